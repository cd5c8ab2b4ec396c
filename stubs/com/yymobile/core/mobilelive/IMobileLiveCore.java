// Stand-in for the host's mobile-live core interface; the host hands in its implementation.
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    boolean isLoginUserMobileLive();
}
