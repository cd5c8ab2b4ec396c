/*
 * Checks the PK bar, the title and the end button. The left bar's right edge is placed in
 * proportion to the scores, and the separator is centred on that edge. Each phase sets its own
 * title and restarts a single countdown from ltime; onDestroy stops it. The end button appears
 * only for a streamer on type 5. The countdown test puts a TestScheduler in for the computation
 * scheduler, so time moves only when tick() advances it.
 */
package com.teldafen.mobile.heytap.pk

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.teldafen.mobile.heytap.pk.module.OPPKBarModule
import com.yy.mobile.channelpk.coremodule.event.ChannelPK_OnModelChange_Rank_EventArgs
import host.Host
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BarAndTitleTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun Host.view(id: Int): View = root.findViewById(id)

    private fun Host.text(id: Int) = (view(id) as TextView).text.toString()

    private fun Host.assertSeparatorOnLeftEdge() {
        val separator = view(R.id.img_pk_separator)
        assertEquals(View.VISIBLE, separator.visibility)
        // Centred on the edge: with the left bar ending at 240 and a separator 20 wide, x is 230.
        assertEquals(view(R.id.img_left_bar).right - separator.width / 2f, separator.x, 0f)
    }

    @Test
    fun barScoresAndSeparatorFollowTheLeftBar() {
        val host = Host(streamer = false)
        host.proxy.onPkStart()
        host.idle()
        // Before scores arrive, the bar is split evenly.
        assertEquals(host.view(R.id.rl_pk_bar_root).width / 2, host.view(R.id.img_left_bar).right)
        host.assertSeparatorOnLeftEdge()

        host.proxy.onPkGoing()
        // 1000 ms lets the bar finish moving; 300 / (300 + 100) puts the edge at three quarters.
        host.idle(1000)
        assertEquals(host.view(R.id.rl_pk_bar_root).width * 3 / 4, host.view(R.id.img_left_bar).right)
        host.assertSeparatorOnLeftEdge()
        assertEquals("300", host.text(R.id.tv_pk_bar_left_score))
        assertEquals("100", host.text(R.id.tv_pk_bar_right_score))
        // Bold comes through the font action Host registers, which maps bold to DEFAULT_BOLD.
        assertEquals(Typeface.DEFAULT_BOLD, (host.view(R.id.tv_pk_bar_right_score) as TextView).typeface)

        // A rank model change leaves the bar where the scores put it.
        host.module(OPPKBarModule::class.java).onModelChange(ChannelPK_OnModelChange_Rank_EventArgs())
        host.idle()
        assertEquals(host.view(R.id.rl_pk_bar_root).width * 3 / 4, host.view(R.id.img_left_bar).right)
    }

    @Test
    fun titleShowsEachPhaseWithOneCountdown() {
        val time = TestScheduler()
        // Set before the Host is built, so the countdown runs on this scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val host = Host(streamer = true)
        // Advances virtual time, then idles so the ticks reach the views.
        fun tick(seconds: Long) {
            time.advanceTimeBy(seconds, TimeUnit.SECONDS)
            host.idle()
        }
        host.proxy.onPkStart()
        assertEquals("准备阶段", host.text(R.id.tv_title))
        assertEquals(View.GONE, host.view(R.id.iv_pk_title_icon).visibility)
        // ltime 125 seconds is shown as minutes and seconds, 02:05.
        assertEquals("02:05", host.text(R.id.tv_count_down))
        tick(1)
        assertEquals("02:04", host.text(R.id.tv_count_down))

        host.proxy.onPkGoing()
        assertEquals(View.VISIBLE, host.view(R.id.iv_pk_title_icon).visibility)
        assertEquals(View.GONE, host.view(R.id.tv_title).visibility)
        tick(1)
        // onPkGoing restarted the countdown from 125, so one second later it reads 02:04 again,
        // not 02:03.
        assertEquals("02:04", host.text(R.id.tv_count_down))

        host.proxy.onPkEnd()
        assertEquals("惩罚时间", host.text(R.id.tv_title))
        tick(200)
        // The countdown stops at 00:00 rather than going below zero.
        assertEquals("00:00", host.text(R.id.tv_count_down))

        // Host hands out this same info object, so the next onPkEnd restarts the countdown from 3.
        host.info.ltime = 3
        host.proxy.onPkEnd()
        host.proxy.onDestroy()
        tick(1)
        // onDestroy stopped the countdown, so the tick leaves 00:03.
        assertEquals("00:03", host.text(R.id.tv_count_down))
    }

    @Test
    fun endButtonIsTheStreamersAndStopsThePk() {
        fun endButton(host: Host) = host.view(R.id.tv_end_pk).visibility
        val streamer = Host(streamer = true)
        assertEquals(View.VISIBLE, endButton(streamer))
        streamer.view(R.id.tv_end_pk).performClick()
        // A tap asks the core to stop with reason 0.
        assertEquals(listOf(0), streamer.stopRequests)
        streamer.proxy.onPkStart()
        // Hidden while the preparation phase runs and shown again after onPkEnd.
        assertEquals(View.GONE, endButton(streamer))
        streamer.proxy.onPkEnd()
        assertEquals(View.VISIBLE, endButton(streamer))

        // With type 1 the streamer never gets the button, whatever the phase.
        val otherType = Host(streamer = true, info = Host.pkInfo().apply { type = 1 })
        assertEquals(View.GONE, endButton(otherType))
        otherType.proxy.onPkGoing()
        assertEquals(View.GONE, endButton(otherType))
        otherType.proxy.onPkStart()
        otherType.proxy.onPkEnd()
        assertEquals(View.GONE, endButton(otherType))

        val viewer = Host(streamer = false)
        assertEquals(View.GONE, endButton(viewer))
        viewer.proxy.onPkGoing()
        assertEquals(View.GONE, endButton(viewer))
        viewer.proxy.onPkEnd()
        assertEquals(View.GONE, endButton(viewer))
    }
}
