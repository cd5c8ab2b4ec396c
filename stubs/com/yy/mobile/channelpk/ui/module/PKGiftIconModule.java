// Stand-in for the host's PK gift-icon module: a plain icon in the container named module_pk_gift_icon.
package com.yy.mobile.channelpk.ui.module;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.yy.mobile.channelpk.ui.module.base.LayoutModule;
import com.yy.mobile.ui.utils.DimensUtils;

public class PKGiftIconModule extends LayoutModule {
    @Override
    public int onViewAttach() {
        return activity.getResources().getIdentifier("module_pk_gift_icon", "id", activity.getPackageName());
    }

    @Override
    public void onViewCreated(View view) {
        ImageView icon = new ImageView(activity);
        icon.setBackgroundColor(Color.MAGENTA);
        int size = DimensUtils.dip2pixel(activity, 32f);
        ((ViewGroup) view).addView(icon, size, size);
    }
}
