// Stand-in for the host's core manager: the cores of CoreFactory, and the registered ent core.
package com.yymobile.core;

import com.yymobile.core.ent.IEntCore;

public final class ICoreManagerBase {
    public static <T> T getCore(Class<T> coreClass) {
        return CoreFactory.getCore(coreClass);
    }

    public static IEntCore getEntCore() {
        return CoreFactory.getCore(IEntCore.class);
    }
}
