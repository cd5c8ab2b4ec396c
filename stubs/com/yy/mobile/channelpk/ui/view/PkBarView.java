// Stand-in for the host's PK bar view: the left bar takes the left side's share of the width,
// animated frame by frame through onValueAnimationUpdate when the scores change.
package com.yy.mobile.channelpk.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout;
import com.yy.mobile.memoryrecycle.views.YYTextView;

public class PkBarView extends FrameLayout {
    protected YYRelativeLayout mRootView;
    protected CropImageView mImgLeft;
    protected CropImageView mImgRight;
    protected ImageView mPkProgressImg;
    protected Space mSpaceReady;
    protected YYTextView mTvLeftScore;
    protected YYTextView mTvRightScore;
    private float leftShare = 0.5f;

    public PkBarView(Context context) {
        super(context);
        initialize(context);
    }

    public PkBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PkBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    protected void initialize(Context context) {
    }

    public void initPosition() {
        setLeftShare(0.5f);
    }

    public void setScores(int leftScore, int rightScore) {
        mTvLeftScore.setText(String.valueOf(leftScore));
        mTvRightScore.setText(String.valueOf(rightScore));
        float share = leftScore + rightScore == 0 ? 0.5f : (float) leftScore / (leftScore + rightScore);
        ValueAnimator animator = ValueAnimator.ofFloat(leftShare, share);
        animator.addUpdateListener(this::onValueAnimationUpdate);
        animator.start();
    }

    protected void onValueAnimationUpdate(ValueAnimator animation) {
        setLeftShare((Float) animation.getAnimatedValue());
    }

    private void setLeftShare(float share) {
        leftShare = share;
        int width = (int) (mRootView.getWidth() * share);
        mImgLeft.getLayoutParams().width = width;
        mImgLeft.setRight(mImgLeft.getLeft() + width);
        mImgLeft.requestLayout();
    }
}
