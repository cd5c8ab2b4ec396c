// Stand-in for the host's wire packer: big-endian uint32s and uint32-length-prefixed UTF-8 strings,
// in push order; Unpack reads the same layout.
package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Pack {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Pack push(Uint32 value) {
        int v = value.intValue();
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
        return this;
    }

    public Pack push(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        push(new Uint32(utf8.length));
        out.write(utf8, 0, utf8.length);
        return this;
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
