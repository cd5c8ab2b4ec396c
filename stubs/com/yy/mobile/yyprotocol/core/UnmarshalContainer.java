// Stand-in for the host's container unpacker: reads a map that MarshalContainer wrote.
package com.yy.mobile.yyprotocol.core;

import java.util.Map;

public final class UnmarshalContainer {
    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> map) {
        for (int i = unpack.popUint32().intValue(); i > 0; i--) {
            map.put(unpack.popString(), unpack.popString());
        }
    }
}
