/*
 * Drives the PK title bar through three phases: the start phase shows the "准备阶段" title, the going
 * phase shows the icon instead, and the end phase shows the "惩罚时间" title. Each phase restarts one
 * countdown, seeded from channelPkInfo.ltime, and sets the end button's visibility. onViewCreated
 * must bind the views first; until then the nullable fields make every view update a no-op.
 * onDestroy clears the ticker.
 */
package com.teldafen.mobile.heytap.pk.module

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teldafen.mobile.heytap.pk.R
import com.yy.mobile.channelpk.coremodule.core.IChannelPKCore
import com.yy.mobile.channelpk.ui.module.base.LayoutModule
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.IMobileLiveCore
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * oppk title module
 */
class OPPKTitleModule : LayoutModule() {
    private var iv_pk_title_icon: ImageView? = null
    private var tv_title: TextView? = null
    private var tv_count_down: TextView? = null
    private var tv_end_pk: TextView? = null
    /**
     * Holds at most one countdown subscription, because startCountDown clears it before adding a
     * new one.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Remaining seconds. The interval's map step decrements it off the main thread, and each new
     * phase overwrites it.
     */
    private var countDown = 0

    override fun onViewAttach(): Int = R.id.module_pk_title

    override fun onGetLayoutResId() = R.layout.op_module_pk_title

    override fun onPkStart() {
        changeToReady()
    }

    override fun onPkGoing() {
        changeToPK()
    }

    override fun onPkEnd() {
        changeToEnd()
    }

    /**
     * The end button is shown only when the logged-in user is mobile live and the PK type is 5 or
     * 6.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        view?.let { initView(it) }
        tv_end_pk?.apply {
            //仅主播在类型 5、6 的 PK 中显示结束按钮
            if (isLoginUserMobileLive && isEndablePkType) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        tv_end_pk?.setOnClickListener {
            MLog.info(TAG, "主播主动结束欢乐斗")
            CoreFactory.getCore(IChannelPKCore::class.java).reqCrossPKstopPk(0)
        }
    }

    fun initView(view: View) {
        iv_pk_title_icon = view.findViewById(R.id.iv_pk_title_icon)
        tv_title = view.findViewById(R.id.tv_title)
        tv_count_down = view.findViewById(R.id.tv_count_down)
        tv_end_pk = view.findViewById(R.id.tv_end_pk)
    }

    fun changeToReady() {
        iv_pk_title_icon?.visibility = View.GONE
        tv_title?.visibility = View.VISIBLE
        startCountDown()
        tv_title?.text = "准备阶段"
        tv_end_pk?.visibility = View.GONE
    }

    fun changeToPK() {
        startCountDown()
        iv_pk_title_icon?.visibility = View.VISIBLE
        tv_title?.visibility = View.GONE
        // In the PK and punishment phases the streamer sees the end button in PKs of type 5 and 6.
        tv_end_pk?.apply {
            if (isLoginUserMobileLive && isEndablePkType) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun changeToEnd() {
        iv_pk_title_icon?.visibility = View.GONE
        tv_title?.visibility = View.VISIBLE
        startCountDown()
        tv_title?.text = "惩罚时间"
        tv_end_pk?.apply {
            if (isLoginUserMobileLive && isEndablePkType) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Splits the seconds into minute and second digits. For example, 125 gives m=0, ms=2, s=0,
     * ss=5, shown as "02:05". Two minute digits fit only values below 6000.
     */
    private fun countDownFormat(countDown: Int): String {
        val ss = countDown % 60 % 10
        val s = countDown % 60 / 10
        val ms = countDown / 60 % 10
        val m = countDown / 60 / 10
        return "$m$ms:$s$ss"
    }

    private fun startCountDown() {
        // Disposing the previous ticker keeps two phases from decrementing the same counter at
        // once.
        mDisposables.clear()
        countDown = ICoreManagerBase.getCore(IChannelPKCore::class.java).channelPkInfo.ltime
        tv_count_down?.text = countDownFormat(countDown)
        // The first tick arrives one second after the start. takeUntil still passes the value that
        // meets its condition, so 0 is shown before the stream completes.
        mDisposables.add(Flowable.interval(1L, TimeUnit.SECONDS)
                .map { t ->
                    --countDown
                    countDown
                }
                .takeUntil { secondsLeft -> secondsLeft <= 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ secondsLeft -> tv_count_down?.text = countDownFormat(secondsLeft) },
                        { throwable -> MLog.error(TAG, "startCountDown error:" + throwable) })
        )
    }

    override fun onDestroy() {
        mDisposables.clear()
        super.onDestroy()
    }

    /**
     * Re-read from the core on each access, so each phase sees the current state.
     */
    private val isLoginUserMobileLive: Boolean
        get() = CoreFactory.getCore(IMobileLiveCore::class.java).isLoginUserMobileLive

    private val isEndablePkType: Boolean
        get() = ICoreManagerBase.getCore(IChannelPKCore::class.java).channelPkInfo.type.let { it == 5 || it == 6 }

    companion object {
        private const val TAG = "OPPKTitleModule"
    }
}
