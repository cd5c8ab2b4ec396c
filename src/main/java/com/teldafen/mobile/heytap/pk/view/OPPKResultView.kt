/*
 * Shows a PK result (win, lost or same score) as an SVGA animation that plays once and is loaded
 * from a remote file. initialize inflates the layout and hides the animation view, so it stays
 * hidden until showResult makes it visible. showResult then sets up single playback that holds the
 * last frame and passes the chosen file to playSvga. playSvga loads the file on an io thread and
 * starts the animation on the main thread. Pending loads live in a CompositeDisposable that is
 * cleared on detach.
 */
package com.teldafen.mobile.heytap.pk.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.teldafen.mobile.heytap.pk.R
import com.teldafen.mobile.heytap.pk.util.SVGAUtil
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * All three constructors chain to the three-argument one, so initialize runs exactly once
 * whichever is used.
 */
class OPPKResultView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    var position: Position = Position.LEFT

    /**
     * Holds each pending load; clear rather than dispose keeps it usable if the view is attached
     * again.
     */
    private val mDisposables = CompositeDisposable()

    enum class PKResult{
        WIN, LOST, SAMESCORE
    }

    enum class Position {
        LEFT,
        RIGHT
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.op_view_pk_result, this)
        findViewById<SVGAImageView>(R.id.result_svga).apply{
            if(visibility != View.GONE){
                visibility = View.GONE
            }
        }
    }

    private fun getPKResultDrawable(result: PKResult): Int {
        return when(result){
            PKResult.WIN -> R.drawable.op_pk_victory
            PKResult.LOST -> R.drawable.op_pk_lost
            PKResult.SAMESCORE -> R.drawable.op_pk_samescore
        }
    }
    /**
     * The when is exhaustive, so adding a PKResult value requires a matching branch here.
     */
    private fun getPKResultSVGA(result: PKResult): String {
        val win = "http://cdn.example/svga/pk_victory.svga?id=8414"
        val lost = "http://cdn.example/svga/pk_lost.svga?id=8415"
        val sameScore = "http://cdn.example/svga/pk_samescore.svga?id=8416"
        return when(result){
            PKResult.WIN -> win
            PKResult.LOST -> lost
            PKResult.SAMESCORE -> sameScore
        }
    }

    fun showResult(pkResult: PKResult) {
        MLog.info("ScreenRotateUtil", "showResult $pkResult")

        findViewById<SVGAImageView>(R.id.result_svga)?.apply{
            if(visibility != View.VISIBLE){
                visibility = View.VISIBLE
            }
            // With one loop, Forward fill and clearsAfterStop false, the animation plays once and
            // its final frame stays on screen.
            loops = 1
            fillMode = SVGAImageView.FillMode.Forward
            clearsAfterStop = false
            callback = object : SVGACallback {
                override fun onPause() {
                }

                // Stopping here leaves the final frame shown, because clearsAfterStop is false;
                // each showResult installs a fresh callback.
                override fun onFinished() {
                    findViewById<SVGAImageView>(R.id.result_svga)?.stopAnimation()
                    findViewById<SVGAImageView>(R.id.result_svga)?.callback = null
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }
            }
            playSvga(this, getPKResultSVGA(pkResult))
        }
    }

    /**
     *   加载动画
     */
    private fun playSvga(svgaImageview: SVGAImageView, svgaUrl: String) {
        // The drawable and animation calls touch the view, which is why results are observed on
        // the main thread.
        mDisposables.add(
            SVGAUtil.loadSVGADynamicEntity(svgaUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    MLog.info("ScreenRotateUtil", "onLoadSvga success")
                    val drawable = SVGADrawable(it)
                    svgaImageview.setImageDrawable(drawable)
                    svgaImageview.startAnimation()
                },{
                    // A failed load is only logged, so the view stays visible but shows nothing.
                    Log.i("ScreenRotateUtil", "onLoadSvga success error = $it")
                })
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels loads still in flight, so one finishing later cannot start an animation on a
        // detached view.
        mDisposables.clear()
    }

}
