/*
 * Displays the PK bar using its own layout while keeping the PkBarView behaviour it inherits. It
 * fills the inherited view fields from that layout, sets both score texts to bold, and keeps the
 * separator image centred on the left bar's right edge, both at initial positioning and on every
 * animation frame.
 */
package com.teldafen.mobile.heytap.pk.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import com.teldafen.mobile.heytap.pk.R
import com.teldafen.mobile.heytap.pk.util.OPFontUtil
import com.yy.mobile.channelpk.ui.view.CropImageView
import com.yy.mobile.channelpk.ui.view.PkBarView
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView

class OPPKBarView : PkBarView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Every inherited field is filled from op_layout_pkbar, so each of these ids must exist in
     * that layout.
     */
    override fun initialize(context: Context?) {
        LayoutInflater.from(context).inflate(
                R.layout.op_layout_pkbar, this)

        mRootView = findViewById<YYRelativeLayout>(R.id.rl_pk_bar_root)
        mImgLeft = findViewById<CropImageView>(R.id.img_left_bar)
        mImgRight = findViewById<CropImageView>(R.id.img_right_bar)
        mPkProgressImg = findViewById<ImageView>(R.id.img_pk_progress)
        mSpaceReady = findViewById<Space>(R.id.space_pk_ready)
        mTvLeftScore = findViewById<YYTextView>(R.id.tv_pk_bar_left_score)
        mTvRightScore = findViewById<YYTextView>(R.id.tv_pk_bar_right_score)

        OPFontUtil.setFont(mTvLeftScore, true)
        OPFontUtil.setFont(mTvRightScore, true)
    }

    //修正下中线位置，使其居中于左侧进度条的右边缘
    override fun onValueAnimationUpdate(animation: ValueAnimator) {
        super.onValueAnimationUpdate(animation)
        // The separator is recomputed after super has handled the frame. For example, if the left
        // bar's right edge is at 300px and the separator is 20px wide, x = 300 − 10 = 290, so its
        // centre sits at 300.
        val tx = mImgLeft.right.toFloat() - findViewById<ImageView>(R.id.img_pk_separator).getWidth() * 0.5f
        findViewById<ImageView>(R.id.img_pk_separator).setX(tx)
    }


    override fun initPosition() {
        super.initPosition()
        // Posting defers the work until after layout, when right and width hold measured values
        // rather than possibly zero.
        mImgLeft.post {
            findViewById<ImageView>(R.id.img_pk_separator).x = mImgLeft.right.toFloat() - findViewById<ImageView>(R.id.img_pk_separator).getWidth() * 0.5f
            // The separator is made visible only after its x has been set, so it first appears
            // already centred.
            if (findViewById<ImageView>(R.id.img_pk_separator).visibility != View.VISIBLE) {
                findViewById<ImageView>(R.id.img_pk_separator).visibility = View.VISIBLE
            }
        }
    }
}
