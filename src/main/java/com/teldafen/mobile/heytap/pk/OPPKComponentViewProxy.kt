/*
 * Supplies the PK component's own module manager and layout, and keeps the PK bar placed and shown
 * correctly as the screen changes. The two overrides hand back a new OPPKModuleManager and inflate
 * op_layout_pkcomponent straight into pkRootView. onPkBarOrientationChanged looks up pk_layout
 * inside pkComponentView again, recomputes its top margin and writes the params back, so the
 * component must already be inflated. The two chat handlers toggle the whole component between
 * INVISIBLE and VISIBLE, so it hides while typing and returns when the input closes.
 */
package com.teldafen.mobile.heytap.pk

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.RelativeLayout

import com.gyf.immersionbar.ImmersionBar
import com.yy.mobile.channelpk.presenter.PkComponentPresenter
import com.yy.mobile.channelpk.ui.PkComponentViewProxy
import com.yy.mobile.channelpk.ui.pkproxy.BasePKModuleManager
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants
import com.yy.mobile.ui.utils.DimensUtils
import com.yy.mobile.util.SafeDispatchHandler
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.mobilelive.IMobileLiveCore

class OPPKComponentViewProxy constructor(context: FragmentActivity,
                                         handler: SafeDispatchHandler,
                                         presenter: PkComponentPresenter) : PkComponentViewProxy(context, handler, presenter) {

    companion object {
        private const val TAG = "OPPKComponentViewProxy"
    }

    /**
     * Builds a fresh manager on every call, so each call gets its own module instances rather than
     * shared ones.
     */
    override fun generatePkModuleManager(): BasePKModuleManager {
        return OPPKModuleManager()
    }

    /**
     * pk组建view
     */
    override fun generatePKComponentView(): View {
        //使用自己的布局
        return inflater.inflate(R.layout.op_layout_pkcomponent, pkRootView, true)
    }

    /**
     * 方向变化后重新计算pk条的顶部边距
     */
    fun onPkBarOrientationChanged() {
        MLog.info(TAG, "onPkBarOrientationChanged")
        // pkBar is refreshed from the current view tree, and the cast below only holds while
        // pk_layout sits inside a RelativeLayout.
        pkBar = pkComponentView.findViewById<RelativeLayout>(R.id.pk_layout)
        val layoutParams = pkBar.layoutParams as RelativeLayout.LayoutParams
        changeLayoutParams(layoutParams)
        // Setting the params again is what makes the view lay out again with the new margin, since
        // the margin was changed on the object in place.
        pkBar.setLayoutParams(layoutParams)
    }

    private fun changeLayoutParams(layoutParams: RelativeLayout.LayoutParams) {
        // When the context no longer yields an activity, the margin is left as it was.
        val activity = mContext.get() as FragmentActivity?
        if (activity == null) return
        val isLive = CoreFactory.getCore(IMobileLiveCore::class.java).isLoginUserMobileLive
        // The margin sits 48 dp above the default video top, less the status bar height unless the
        // logged-in user is broadcasting. For example, with a 100 dp default top at density 2,
        // that is 104 px, and a viewer with a 50 px status bar gets 54 px.
        layoutParams.topMargin = DimensUtils.dip2pixel(activity, VideoLayoutConstants.DEFAULT_VIDEO_TOP - 48f) - if (!isLive) ImmersionBar.getStatusBarHeight(activity) else 0
    }

    /**
     * pk游戏中如果输入消息，需要隐藏pk视图
     */
    fun onShowChatInputBroadcast(busEventArgs: IChatEmotionClient_onShowChatInputBroadcast_EventArgs?) {
        val componentView = pkComponentView
        if (componentView != null) {
            // INVISIBLE hides the component but keeps its space, so the layout does not shift
            // while the input is open.
            if (componentView.visibility != View.INVISIBLE) {
                componentView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 弹幕输入框收起来时的通知
     */
    fun onChatEmotionComponentDismiss(busEventArgs: IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs?) {
        val componentView = pkComponentView
        if (componentView != null) {
            if (componentView.visibility != View.VISIBLE) {
                componentView.visibility = View.VISIBLE
            }
        }
    }

}
