// Stand-in for the host's layout module: takes the container whose id onViewAttach() gives,
// inflates onGetLayoutResId() there (none for 0) and calls onViewCreated with the container.
package com.yy.mobile.channelpk.ui.module.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.yy.mobile.channelpk.ui.PKModule;
import java.lang.ref.WeakReference;

public abstract class LayoutModule implements PKModule {
    protected View mRootView;
    protected WeakReference<Context> mContext;
    protected FragmentActivity activity;

    public abstract int onViewAttach();

    public int onGetLayoutResId() {
        return 0;
    }

    @Override
    public void attach(FragmentActivity activity, View componentView) {
        this.activity = activity;
        mContext = new WeakReference<>(activity);
        mRootView = componentView.findViewById(onViewAttach());
        if (onGetLayoutResId() != 0) {
            LayoutInflater.from(activity).inflate(onGetLayoutResId(), (ViewGroup) mRootView, true);
        }
        onViewCreated(mRootView);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onPkStart() {
    }

    @Override
    public void onPkGoing() {
    }

    @Override
    public void onPkEnd() {
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
    }

    @Override
    public void onDestroy() {
    }
}
