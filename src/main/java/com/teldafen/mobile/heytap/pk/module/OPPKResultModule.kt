/*
 * Shows the PK result animation. The root view is hidden during onPkStart and onPkGoing. onPkEnd
 * makes it visible, compares the left and right scores from IChannelPKCore, and plays WIN, LOST or
 * SAMESCORE on the OPPKResultView. onPkStart also requests cross-PK gift info for the current
 * channel's top and sub ids. On rotation, the root is resized to three quarters of the screen
 * width in height and placed at the video top.
 */
package com.teldafen.mobile.heytap.pk.module

import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.teldafen.mobile.heytap.pk.R
import com.teldafen.mobile.heytap.pk.view.OPPKResultView
import com.yy.mobile.channelpk.coremodule.core.IChannelPKCore
import com.yy.mobile.channelpk.coremodule.model.ChannelPkNotifyInfo
import com.yy.mobile.channelpk.ui.module.base.LayoutModule
import com.yy.mobile.liveapi.pk.IPkScenenGiftCore
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.mobilelive.IMobileLiveCore
import java.util.HashMap

class OPPKResultModule : LayoutModule() {
    /**
     * Stays null if the layout lacks svga_result; each result call uses a safe call, so nothing
     * plays then.
     */
    var resultSvga: OPPKResultView? = null
    override fun onViewAttach(): Int {
        return R.id.module_pk_result
    }

    override fun onGetLayoutResId(): Int {
        return R.layout.op_module_pk_result
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        resultSvga = view.findViewById(R.id.svga_result)
    }

    override fun onPkStart() {
        // INVISIBLE keeps the layout space, so the view does not shift when it is shown at PK end.
        mRootView.visibility = View.INVISIBLE
        // The non-null declared type makes this throw at once if getCore returns null.
        val channelLinkCore: IChannelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
        val currentTopInfo = channelLinkCore.currentChannelInfo
        val extend = HashMap<String, String>()
        // Sent as the extension map of the gift info request; issupport is its only key.
        extend["issupport"] = "1"
        val pkScenenGiftCore = CoreFactory.getCore(IPkScenenGiftCore::class.java)
        pkScenenGiftCore.reqPCrossPKArGiftInfo(currentTopInfo.topSid, currentTopInfo.subSid, extend)

    }

    override fun onPkGoing() {
        mRootView.visibility = View.INVISIBLE
    }

    override fun onPkEnd() {
        updateView()
    }

    protected fun updateView() {
        mRootView.visibility = View.VISIBLE
        // The view is made visible before the score is read. The !! then throws if the PK core
        // holds no info.
        val pkCore = ICoreManagerBase.getCore(IChannelPKCore::class.java)
        val channelPkNotifyInfo: ChannelPkNotifyInfo? = pkCore.channelPkInfo
        val lnum = channelPkNotifyInfo!!.lnum
        val rnum = channelPkNotifyInfo.rnum
        MLog.info(TAG, "onPkEnd lnum = $lnum, rnum = $rnum")
        // Results are from the left side's view: with lnum 120 and rnum 80 it is WIN, 80 against
        // 120 is LOST, and equal scores give SAMESCORE.
        when {
            lnum > rnum -> {
                // 左边赢
                leftWin()
            }
            lnum < rnum -> {
                // 右边赢
                rightWin()
            }
            else -> {
                sameScore()
            }
        }
    }

    /**
     * 左侧胜出
     */
    private fun leftWin() {
        resultSvga?.showResult(OPPKResultView.PKResult.WIN)

    }

    /**
     * 右侧胜出
     */
    private fun rightWin() {
        resultSvga?.showResult(OPPKResultView.PKResult.LOST)
    }

    /**
     * 平局
     */
    private fun sameScore() {
        resultSvga?.showResult(OPPKResultView.PKResult.SAMESCORE)
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        super.onOrientationChanged(isLandscape)
        updateLayoutParam()
    }

    private fun updateLayoutParam() {
        val layoutParam = mRootView.layoutParams as RelativeLayout.LayoutParams
        val mobileCore: IMobileLiveCore? = CoreFactory.getCore(IMobileLiveCore::class.java)
        val imAnchor = mobileCore?.isLoginUserMobileLive
        // For a 1080 px wide screen, this gives a height of 810 px.
        layoutParam.height = (ResolutionUtils.getScreenWidth(mContext.get()) * 3 / 4f).toInt()
        // DEFAULT_VIDEO_TOP is converted with system density, for example ×3 at density 3. For
        // non-anchors, the status bar height is subtracted; the !! throws if the mobile live core
        // is missing.
        layoutParam.topMargin = (VideoLayoutConstants.DEFAULT_VIDEO_TOP * Resources.getSystem().displayMetrics.density).toInt() - if (!imAnchor!!) ImmersionBar.getStatusBarHeight(activity) else 0
        mRootView.layoutParams = layoutParam
    }

    companion object {
        private const val TAG = "OPPKResultModule"
    }

}
