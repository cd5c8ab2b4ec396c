// Stand-in for the host's main-thread handler.
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;

public class SafeDispatchHandler extends Handler {
    public SafeDispatchHandler() {
        super(Looper.getMainLooper());
    }
}
