// Stand-in for the host's core registry: the host registers its cores, the plug-in gets them by class.
package com.yymobile.core;

import java.util.HashMap;
import java.util.Map;

public final class CoreFactory {
    private static final Map<Class<?>, Object> cores = new HashMap<>();

    public static <T> T getCore(Class<T> coreClass) {
        return coreClass.cast(cores.get(coreClass));
    }

    public static <T> void registerCore(Class<T> coreClass, T core) {
        cores.put(coreClass, core);
    }
}
