/*
 * Checks the two animations of the PK view. The result animation is chosen by comparing the two
 * scores and is shown only in the punishment phase. The opening logo carries both sides' names and
 * head URLs and plays once per module view. The test also checks where the false orientation
 * places the logo and the result. Each case builds its own Host, and an animation is identified by
 * the text of the file the loopback server served.
 */
package com.teldafen.mobile.heytap.pk

import android.view.View
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.teldafen.mobile.heytap.pk.module.OPPKLogoSvgaModule
import com.teldafen.mobile.heytap.pk.view.OPPKLogoView
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationTest {

    /**
     * A null view or a cleared drawable gives null; a drawable of another type would fail the
     * cast.
     */
    private fun played(view: SVGAImageView?) = (view?.drawable as SVGADrawable?)?.let { String(it.videoItem.bytes).trim() }

    @Test
    fun resultFollowsTheScoresAndStaysHiddenUntilPunishment() {
        // Judged from the left side: higher wins, lower loses, equal gives the same-score file.
        for ((scores, file) in listOf(300 to 100 to "pk_victory", 100 to 300 to "pk_lost", 200 to 200 to "pk_samescore")) {
            val host = Host(streamer = false, info = Host.pkInfo().apply { lnum = scores.first; rnum = scores.second })
            val module = host.root.findViewById<View>(R.id.module_pk_result)
            val result = host.root.findViewById<SVGAImageView>(R.id.result_svga)
            host.proxy.onPkStart()
            assertEquals(View.INVISIBLE, module.visibility)
            // The gift request is made inside onPkStart itself, with no idle needed.
            assertEquals(listOf("11/22 {issupport=1}"), host.giftRequests)
            host.proxy.onPkGoing()
            assertEquals(View.INVISIBLE, module.visibility)
            host.proxy.onPkEnd()
            // Moves the looper clock one loop length on; the result must still be showing after
            // that.
            host.idle(SVGAImageView.LOOP_MILLIS)
            assertEquals(View.VISIBLE, module.visibility)
            assertEquals(View.VISIBLE, result.visibility)
            assertEquals("$file placeholder", played(result))
        }
    }

    @Test
    fun logoPlaysOncePerPkWithBothSides() {
        val host = Host(streamer = false)
        val logo = host.root.findViewById<OPPKLogoView>(R.id.svga_view)
        host.proxy.onPkStart()
        host.proxy.onPkGoing()
        host.idle()
        assertEquals("pk_logo placeholder", played(logo))
        val dynamicItem = (logo!!.drawable as SVGADrawable).dynamicItem
        assertEquals(setOf("Alice", "Bob"), dynamicItem.texts.values.toSet())
        assertEquals(setOf(host.info.lhead_url, host.info.rhead_url), dynamicItem.imageUrls.values.toSet())

        // Cleared by hand, so a later null drawable shows that nothing new was played.
        logo.setImageDrawable(null)
        host.proxy.onPkEnd()
        host.idle()
        assertNull(logo.drawable)
        host.idle(SVGAImageView.LOOP_MILLIS)
        host.proxy.onPkStart()
        host.proxy.onPkGoing()
        host.idle()
        // A second PK on the same module view does not play the logo again.
        assertNull(logo.drawable)

        // After onViewCreated runs again, the logo plays again, here with start followed straight
        // by end.
        host.module(OPPKLogoSvgaModule::class.java).onViewCreated(host.root.findViewById(R.id.module_pk_logo_svga))
        host.proxy.onPkStart()
        host.proxy.onPkEnd()
        host.idle()
        assertEquals("pk_logo placeholder", played(logo))
    }

    @Test
    fun orientationPlacesTheLogoAndTheResultBelowTheVideo() {
        val host = Host(streamer = false)
        host.proxy.onOrientationChanged(false)
        val width = host.activity.resources.displayMetrics.widthPixels
        val result = host.root.findViewById<View>(R.id.module_pk_result).layoutParams as RelativeLayout.LayoutParams
        // The area below the video is three quarters of the screen width high, e.g. 240 for a 320
        // px wide display.
        assertEquals(width * 3 / 4, result.height)
        assertEquals(100 - 24, result.topMargin)
        val logo = host.root.findViewById<View>(R.id.module_pk_logo_svga).layoutParams as RelativeLayout.LayoutParams
        // For a 320 px wide display this is 100 - 116 + 240 - 24 = 200; the 24 is the same amount
        // StartTest takes off a viewer's PK bar margin.
        assertEquals(100 - 116 + width * 3 / 4 - 24, logo.topMargin)
    }
}
