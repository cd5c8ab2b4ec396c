// Stand-in for the host's unsigned 32-bit wire value; it prints its number.
package com.yy.mobile.yyprotocol.core;

public final class Uint32 {
    private final long value;

    public Uint32(int value) {
        this.value = value & 0xFFFFFFFFL;
    }

    public Uint32(long value) {
        this.value = value & 0xFFFFFFFFL;
    }

    public int intValue() {
        return (int) value;
    }

    public long longValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
