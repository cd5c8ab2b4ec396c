// Stand-in for the host's toast helper: the toast's text goes to the log.
package com.yy.mobile.ui.utils;

import com.yy.mobile.util.log.MLog;

public final class SingleToastUtil {
    public static void showToast(String text) {
        MLog.info("Toast", text);
    }
}
