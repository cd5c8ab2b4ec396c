// Stand-in for the host's container packer: a map as its size, then each key and value.
package com.yy.mobile.yyprotocol.core;

import java.util.Map;

public final class MarshalContainer {
    public static void marshalMapStringString(Pack pack, Map<String, String> map) {
        pack.push(new Uint32(map.size()));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            pack.push(entry.getKey()).push(entry.getValue());
        }
    }
}
