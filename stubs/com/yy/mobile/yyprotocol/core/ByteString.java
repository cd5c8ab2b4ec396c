// Stand-in for the host's byte holder that protocols encode into and decode from.
package com.yy.mobile.yyprotocol.core;

public class ByteString {
    public byte[] bytes;

    public ByteString() {
    }

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
