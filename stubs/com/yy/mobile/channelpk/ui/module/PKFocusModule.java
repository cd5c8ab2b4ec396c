// Stand-in for the host's follow module: a follow image made in code in its container, the right
// side's uid from the PK info, the two follow states, and the personal card that the host opens.
package com.yy.mobile.channelpk.ui.module;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.yy.mobile.channelpk.coremodule.core.IChannelPKCore;
import com.yy.mobile.channelpk.ui.module.base.LayoutModule;
import com.yy.mobile.ui.utils.DimensUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yymobile.core.CoreFactory;

public abstract class PKFocusModule extends LayoutModule {
    protected ImageView guanzhuImageView;
    protected int screenWith;
    protected FragmentManager fragmentManager;

    @Override
    public void onViewCreated(View view) {
        screenWith = ResolutionUtils.getScreenWidth(activity);
        fragmentManager = activity.getSupportFragmentManager();
        guanzhuImageView = new ImageView(activity);
        ((ViewGroup) view).addView(guanzhuImageView, DimensUtils.dip2pixel(activity, 48f), DimensUtils.dip2pixel(activity, 24f));
        doOnUnSubscribed();
    }

    protected long getRightUid() {
        return CoreFactory.getCore(IChannelPKCore.class).getChannelPkInfo().ruid;
    }

    protected void doOnSubscribed() {
        guanzhuImageView.setSelected(true);
        guanzhuImageView.setBackgroundColor(Color.GRAY);
    }

    protected void doOnUnSubscribed() {
        guanzhuImageView.setSelected(false);
        guanzhuImageView.setBackgroundColor(Color.RED);
    }

    public void onShowPersonalCard() {
    }
}
