// Stand-in for the host's PK view proxy: builds the PK view in the host's root, attaches the
// modules of its module manager and hands them the host's PK phases, orientation and destroy.
package com.yy.mobile.channelpk.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.yy.mobile.channelpk.presenter.PkComponentPresenter;
import com.yy.mobile.channelpk.ui.pkproxy.BasePKModuleManager;
import com.yy.mobile.channelpk.ui.pkproxy.IPKViewProxy;
import com.yy.mobile.util.SafeDispatchHandler;
import java.lang.ref.WeakReference;

public abstract class PkComponentViewProxy implements IPKViewProxy {
    protected final WeakReference<Context> mContext;
    protected final LayoutInflater inflater;
    protected ViewGroup pkRootView;
    protected View pkComponentView;
    protected RelativeLayout pkBar;
    public BasePKModuleManager moduleManager;

    public PkComponentViewProxy(FragmentActivity context, SafeDispatchHandler handler, PkComponentPresenter presenter) {
        mContext = new WeakReference<>(context);
        inflater = LayoutInflater.from(context);
    }

    protected abstract BasePKModuleManager generatePkModuleManager();

    protected abstract View generatePKComponentView();

    @Override
    public void attach(ViewGroup root) {
        pkRootView = root;
        pkComponentView = generatePKComponentView();
        moduleManager = generatePkModuleManager();
        for (PKModule module : moduleManager.moduleMap.values()) {
            module.attach((FragmentActivity) mContext.get(), pkComponentView);
        }
    }

    @Override
    public void onPkStart() {
        for (PKModule module : moduleManager.moduleMap.values()) module.onPkStart();
    }

    @Override
    public void onPkGoing() {
        for (PKModule module : moduleManager.moduleMap.values()) module.onPkGoing();
    }

    @Override
    public void onPkEnd() {
        for (PKModule module : moduleManager.moduleMap.values()) module.onPkEnd();
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        for (PKModule module : moduleManager.moduleMap.values()) module.onOrientationChanged(isLandscape);
    }

    @Override
    public void onDestroy() {
        for (PKModule module : moduleManager.moduleMap.values()) module.onDestroy();
    }
}
