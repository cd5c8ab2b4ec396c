// Stand-in for the host's login state, which the host sets.
package com.yy.mobile.bizmodel.login;

public final class LoginUtil {
    public static boolean logined;

    public static boolean isLogined() {
        return logined;
    }
}
