// Stand-in for the SVGA renderer's animation: holds the loaded file's bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final byte[] bytes;

    public SVGAVideoEntity(byte[] bytes) {
        this.bytes = bytes;
    }
}
