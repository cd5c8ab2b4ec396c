/*
 * Plays the PK opening animation once. startPlay fills the dynamic texts and images, fetches the
 * file for the PK type on the io scheduler, sets it as the drawable on the main thread and starts
 * it. The playback callback then runs the caller's onEnd. Fetches still pending are held in a
 * CompositeDisposable and disposed when the view leaves the window, so a result that arrives
 * afterwards sets nothing.
 */
package com.teldafen.mobile.heytap.pk.view

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.teldafen.mobile.heytap.pk.util.SVGAUtil
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * PK 开始的 logo 动画，带双方昵称和头像
 */
class OPPKLogoView(context: Context, attrs: AttributeSet?) : SVGAImageView(context, attrs) {

    private val mDisposables = CompositeDisposable()

    /**
     * Loads the logo for this PK type, puts both nicknames and head URLs in as dynamic items and
     * plays it once; onEnd runs when it has finished.
     */
    fun startPlay(type: Int, lnick: String, rnick: String, lhead_url: String, rhead_url: String, onEnd: () -> Unit) {
        val dynamicItem = SVGADynamicEntity()
        dynamicItem.setDynamicText(lnick, "lnick")
        dynamicItem.setDynamicText(rnick, "rnick")
        dynamicItem.setDynamicImage(lhead_url, "lhead")
        dynamicItem.setDynamicImage(rhead_url, "rhead")
        // With one loop, onFinished, and so onEnd, follows a single play.
        loops = 1
        // Replaced on every call, so only the latest onEnd runs.
        callback = object : SVGACallback {
            override fun onFinished() {
                onEnd()
            }
        }
        mDisposables.add(
            SVGAUtil.loadSVGADynamicEntity("http://cdn.example/svga/pk_logo.svga?type=$type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setImageDrawable(SVGADrawable(it, dynamicItem))
                    startAnimation()
                }, {
                    // A failed fetch is only logged: no drawable is set and onEnd never runs.
                    MLog.error(TAG, "load logo error:$it")
                })
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes fetches still pending but keeps the container usable if startPlay is
        // called again.
        mDisposables.clear()
    }

    companion object {
        private const val TAG = "OPPKLogoView"
    }
}
