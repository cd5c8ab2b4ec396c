// Stand-in for the host's wire unpacker: reads what Pack wrote, in the same order.
package com.yy.mobile.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class Unpack {
    private final ByteBuffer in;

    public Unpack(byte[] bytes) {
        in = ByteBuffer.wrap(bytes);
    }

    public Uint32 popUint32() {
        return new Uint32(in.getInt());
    }

    public String popString() {
        byte[] utf8 = new byte[popUint32().intValue()];
        in.get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
