// Stand-in for the SVGA renderer's view: shows its drawable, plays `loops` times (a second each;
// 0 plays on) and then stops, clearing the drawable when clearsAfterStop, and calls onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public static final long LOOP_MILLIS = 1000;

    public enum FillMode {
        Backward, Forward
    }

    public int loops;
    public FillMode fillMode = FillMode.Forward;
    public boolean clearsAfterStop = true;
    public SVGACallback callback;
    private final Runnable finish = () -> {
        stopAnimation();
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        removeCallbacks(finish);
        if (loops > 0) {
            // Finishes after a fixed second per loop, whatever the file holds, whereas the library
            // times playback by the animation's own frames.
            postDelayed(finish, loops * LOOP_MILLIS);
        }
    }

    public void stopAnimation() {
        removeCallbacks(finish);
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
    }
}
