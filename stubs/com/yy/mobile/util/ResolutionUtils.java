// Stand-in for the host's resolution helper.
package com.yy.mobile.util;

import android.content.Context;

public final class ResolutionUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
