// Stand-in for the host's PK view proxy getter interface, which a plug-in registers through Darts.
package com.yy.mobile.channelpk.ui.pkproxy;

import android.support.v4.app.FragmentActivity;
import com.yy.mobile.channelpk.presenter.PkComponentPresenter;
import com.yy.mobile.util.SafeDispatchHandler;

public interface IPKViewProxyGetter {
    IPKViewProxy getPKViewProxy(FragmentActivity context, SafeDispatchHandler handler, PkComponentPresenter presenter);
}
