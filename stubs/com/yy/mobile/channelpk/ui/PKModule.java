// Stand-in for the host's PK module interface: attached to the PK view, then told the PK phases.
package com.yy.mobile.channelpk.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public interface PKModule {
    void attach(FragmentActivity activity, View componentView);

    void onPkStart();

    void onPkGoing();

    void onPkEnd();

    void onOrientationChanged(boolean isLandscape);

    void onDestroy();
}
