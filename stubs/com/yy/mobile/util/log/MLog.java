// Stand-in for the host's logger: writes to Android's log.
package com.yy.mobile.util.log;

import android.util.Log;

public final class MLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
