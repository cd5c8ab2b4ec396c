// Stand-in for the SVGA renderer's dynamic items: texts and image URLs by key.
package com.opensource.svgaplayer;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    public final Map<String, String> texts = new HashMap<>();
    public final Map<String, String> imageUrls = new HashMap<>();

    public void setDynamicText(String text, String forKey) {
        texts.put(forKey, text);
    }

    public void setDynamicImage(String url, String forKey) {
        // Only records the URL, whereas the library downloads the image from it.
        imageUrls.put(forKey, url);
    }
}
