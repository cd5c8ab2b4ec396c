/*
 * Drives the follow-anchor control during a PK, and only when the logged-in user is live
 * streaming. onViewCreated shows the root view and queries on an IO thread whether the right-side
 * uid is already followed. On the main thread it then switches the base class into its followed or
 * unfollowed state, and it wires the follow button to send a follow request. Every Rx subscription
 * goes into one CompositeDisposable that onDestroy clears. Rotation repositions the root view, and
 * a personal-card request first lets the channel controller intercept it.
 */
package com.teldafen.mobile.heytap.pk.module

import android.view.View
import android.widget.RelativeLayout
import com.teldafen.mobile.heytap.pk.R
import com.teldafen.mobile.heytap.pk.core.OPPKFriendCore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.channel.core.AbsChannelControllerCore
import com.yy.mobile.channelpk.ui.module.PKFocusModule
import com.yy.mobile.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import com.yy.mobile.ui.utils.DimensUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.IMobileLiveCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Description:
 * 关注主播模块
 */

class OPPKFocusModule : PKFocusModule() {

    companion object {
        const val TAG = "OPPKFocusModule"
    }

    /**
     * Shared by the initial follow query and by every follow tap, so each tap adds one more
     * subscription until destroy.
     */
    private val mDisposables = CompositeDisposable()

    override fun onViewAttach(): Int {
        return R.id.module_pk_focus
    }


    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        val mobileCore = CoreFactory.getCore(IMobileLiveCore::class.java)
        // The !! throws if no IMobileLiveCore is registered. For viewers nothing here runs, so
        // root visibility and the button stay as the base class left them.
        if (mobileCore!!.isLoginUserMobileLive()) {
            mRootView.visibility = View.VISIBLE
            guanzhuImageView?.setOnClickListener {
                // A tap while logged out is only logged and sends no request.
                if (!LoginUtil.isLogined()) {
                    MLog.info(TAG, "isLogined=false")
                    return@setOnClickListener
                }
                // On success, the toast is shown and the module switches to the followed state. A
                // failure is only logged and leaves the UI unchanged.
                mDisposables.add(OPPKFriendCore.subscribePK(getRightUid()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            SingleToastUtil.showToast("关注成功，以后可以和TA进行好友PK")
                            doOnSubscribed()
                        }, {
                            MLog.error(TAG, "subscribePK error:$it")
                        }))
            }
            mDisposables.add(OPPKFriendCore.querySubscribe(getRightUid()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A true answer means already followed, and a false answer shows the
                        // unfollowed state.
                        if (it) {
                            doOnSubscribed()
                        } else {
                            doOnUnSubscribed()
                        }
                    }, {
                        MLog.error(TAG, "querySubscribe error:$it")
                    }))
        }
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        super.onOrientationChanged(isLandscape)
        // The cast needs the root's parent to be a RelativeLayout, otherwise it throws.
        val focusParams = mRootView.layoutParams as RelativeLayout.LayoutParams
        val mobileCore = CoreFactory.getCore(IMobileLiveCore::class.java)
        if (mobileCore!!.isLoginUserMobileLive()) {
            // Anchors only: with screenWith 1080 and density 3, top is 495 px and left is 540 + 30
            // = 570 px. For others, the params are reassigned unchanged.
            focusParams.topMargin = DimensUtils.dip2pixel(mContext.get(), 165f)
            focusParams.leftMargin = screenWith / 2 + ScreenUtil.getInstance().dip2px(10)
        }
        mRootView.layoutParams = focusParams
    }


    override fun onShowPersonalCard() {
        val controllerCore = ICoreManagerBase.getCore(AbsChannelControllerCore::class.java)
        // Stays false when no controller core exists, so the card is then always shown.
        var intercept = false
        controllerCore?.let {
            intercept = controllerCore.isInterceptShowPersonalCard(getRightUid(),
                    true, 3, fragmentManager, false)
        }
        //如果拦截了则这里不再展示。否则均展示。
        if (!intercept) {
            val builder = PersonalInfoCardBuilder(getRightUid())
            builder.setCanCheckAnchorMicOrder(false).setHasDimBehind(true).show()
        }
    }

    override fun onDestroy() {
        // Disposes pending follow requests so no answer updates the views after destroy.
        mDisposables.clear()
        super.onDestroy()
    }

}
