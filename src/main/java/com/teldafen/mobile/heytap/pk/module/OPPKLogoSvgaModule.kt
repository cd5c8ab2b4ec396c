/*
 * Plays a PK logo animation at most once per PK round. onPkStart clears the isShowed flag. The
 * first onPkGoing or onPkEnd after that starts playback on the OPPKLogoView, using the PK type,
 * both nicknames and both avatar URLs from IChannelPKCore. When playback calls back, the view
 * reference is cleared. On rotation, the root view's top margin is recomputed from the video top
 * constant, the screen width and, for non-anchors, the status bar height.
 */
package com.teldafen.mobile.heytap.pk.module

import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.teldafen.mobile.heytap.pk.R
import com.teldafen.mobile.heytap.pk.view.OPPKLogoView
import com.yy.mobile.channelpk.coremodule.core.IChannelPKCore
import com.yy.mobile.channelpk.ui.module.base.LayoutModule
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.mobilelive.IMobileLiveCore

/**
 * Description:
 * pk logo的svga动画组件
 */
class OPPKLogoSvgaModule : LayoutModule() {

    private var svga_view: OPPKLogoView? = null

    /**
     * Set true on the first show and reset only in onPkStart; it blocks repeat plays within a
     * round.
     */
    private var isShowed: Boolean = false


    override fun onViewAttach(): Int {
        return R.id.module_pk_logo_svga
    }

    override fun onGetLayoutResId(): Int {
        return R.layout.op_layout_pklogo_svga_component
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        svga_view = view?.findViewById(R.id.svga_view)

    }

    override fun onPkEnd() {
        showLogoSvga()
    }

    override fun onPkGoing() {
        showLogoSvga()
    }

    override fun onPkStart() {
        isShowed = false
    }

    private fun showLogoSvga() {
        MLog.info(TAG, "isShowed = $isShowed, svga_view = null? ${svga_view == null}")
        if (!isShowed) {
            // The flag flips before playback, so a later onPkGoing or onPkEnd in the same round
            // does nothing.
            isShowed = true
            val pkCore = CoreFactory.getCore(IChannelPKCore::class.java)
            val channelPkNotifyInfo = pkCore?.channelPkInfo
            // The !! throws if the PK core has no info, unless svga_view is null, in which case
            // the whole call is skipped.
            svga_view?.startPlay(channelPkNotifyInfo!!.type, channelPkNotifyInfo.lnick, channelPkNotifyInfo.rnick, channelPkNotifyInfo.lhead_url, channelPkNotifyInfo.rhead_url)
                    {
                        // This is the completion lambda passed to startPlay; it drops the module's
                        // reference to the view.
                        svga_view = null//todo 释放必要对象。
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        super.onOrientationChanged(isLandscape)
        changeLayoutParam()
    }

    private fun changeLayoutParam() {
        val layoutParam = mRootView.layoutParams as RelativeLayout.LayoutParams
        val imAnchor = CoreFactory.getCore(IMobileLiveCore::class.java)?.isLoginUserMobileLive
        // The margin is (DEFAULT_VIDEO_TOP − 116) dp at system density, plus three quarters of the
        // screen width. For non-anchors, the status bar height is subtracted. With density 3 and
        // width 1080, that is 3·(DEFAULT_VIDEO_TOP − 116) + 810 px; the !! throws if there is no
        // mobile live core.
        layoutParam.topMargin =
                ((VideoLayoutConstants.DEFAULT_VIDEO_TOP - 104 - 12) * Resources.getSystem().displayMetrics.density).toInt() +
                (ResolutionUtils.getScreenWidth(mContext.get()) * 3 / 4f).toInt() -
                if (!imAnchor!!) ImmersionBar.getStatusBarHeight(activity) else 0
        mRootView.layoutParams = layoutParam
    }

    companion object {
        private const val TAG = "OPPKLogoSvgaModule"
    }


}
