// Stand-in for the host's PK view proxy interface: what the host drives during a PK.
package com.yy.mobile.channelpk.ui.pkproxy;

import android.view.ViewGroup;

public interface IPKViewProxy {
    void attach(ViewGroup root);

    void onPkStart();

    void onPkGoing();

    void onPkEnd();

    void onOrientationChanged(boolean isLandscape);

    void onDestroy();
}
