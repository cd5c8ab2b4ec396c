// Stand-in for the host's plug-in API bridge: the program that loads the plug-in registers its APIs.
package com.yy.mobile.replugin;

import java.util.HashMap;
import java.util.Map;

public final class ApiBridge {
    private static final Map<Class<?>, Object> apis = new HashMap<>();

    public static Object getApi(Class<?> apiClass) {
        return apis.get(apiClass);
    }

    public static void register(Class<?> apiClass, Object api) {
        apis.put(apiClass, api);
    }
}
