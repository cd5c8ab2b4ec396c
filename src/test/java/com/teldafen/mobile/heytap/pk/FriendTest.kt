/*
 * Checks following the other side. The friend core's query and subscribe calls are checked on
 * their own, through the loopback server. The follow button is tried for a streamer, a viewer, a
 * logged-out user and an unknown uid, and errors are logged under the focus module's tag. The
 * personal card test checks that it is shown unless a registered controller core intercepts it.
 */
package com.teldafen.mobile.heytap.pk

import android.support.v4.app.FragmentManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.teldafen.mobile.heytap.pk.core.OPPKFriendCore
import com.teldafen.mobile.heytap.pk.module.OPPKFocusModule
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.channel.core.AbsChannelControllerCore
import com.yymobile.core.CoreFactory
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FriendTest {

    /**
     * Messages that ShadowLog captured for a tag, in order.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun followThenQueryGoesOverTheWire() {
        // Built only for its side effects: the cores and the proxy properties that reach the
        // loopback server.
        Host(streamer = false)
        assertFalse(OPPKFriendCore.querySubscribe(7).blockingGet())
        OPPKFriendCore.subscribePK(7).blockingAwait()
        assertTrue(OPPKFriendCore.querySubscribe(7).blockingGet())
        // Subscribing to 7 does not affect 8.
        assertFalse(OPPKFriendCore.querySubscribe(8).blockingGet())
        // Completable.blockingGet returns the error instead of throwing, or null on success.
        val failure = OPPKFriendCore.subscribePK(0).blockingGet()
        assertEquals("errorcode:1, error msg:no user with uid 0", failure!!.message)
    }

    @Test
    fun streamerFollowsTheRightSideWithOneTap() {
        val host = Host(streamer = true)
        val container = host.root.findViewById<ViewGroup>(R.id.module_pk_focus)
        val follow = container.getChildAt(0)
        // The follow button's state is queried at attach and is known only after the looper is
        // idled.
        host.idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertFalse(follow.isSelected)
        follow.performClick()
        host.idle()
        assertTrue(follow.isSelected)
        assertEquals(listOf("关注成功，以后可以和TA进行好友PK"), logs("Toast"))
        // The follow goes to ruid 2002 from Host's info.
        assertTrue(OPPKFriendCore.querySubscribe(host.info.ruid).blockingGet())

        host.proxy.onOrientationChanged(false)
        val params = container.layoutParams as RelativeLayout.LayoutParams
        assertEquals(165, params.topMargin)
        // Half the screen width plus 10, e.g. 170 for a 320 px wide display.
        assertEquals(host.activity.resources.displayMetrics.widthPixels / 2 + 10, params.leftMargin)
    }

    @Test
    fun followIsForTheStreamerWhenLoggedInAndFailuresAreLogged() {
        val viewer = Host(streamer = false)
        val viewerContainer = viewer.root.findViewById<ViewGroup>(R.id.module_pk_focus)
        assertEquals(View.GONE, viewerContainer.visibility)
        // For a viewer the button is hidden and has no click listener.
        assertFalse(viewerContainer.getChildAt(0).hasOnClickListeners())

        val host = Host(streamer = true)
        // Set after construction because every Host sets it back to true; the tap then subscribes
        // nothing.
        LoginUtil.logined = false
        host.root.findViewById<ViewGroup>(R.id.module_pk_focus).getChildAt(0).performClick()
        host.idle()
        assertFalse(OPPKFriendCore.querySubscribe(host.info.ruid).blockingGet())

        val unknown = Host(streamer = true, info = Host.pkInfo().apply { ruid = 0 })
        unknown.root.findViewById<ViewGroup>(R.id.module_pk_focus).getChildAt(0).performClick()
        unknown.idle()
        // With ruid 0 both the state query and the subscribe fail, and both errors are logged.
        assertTrue(logs(OPPKFocusModule.TAG).any { it.startsWith("querySubscribe error:") })
        assertTrue(logs(OPPKFocusModule.TAG).any { it.startsWith("subscribePK error:") })
    }

    @Test
    fun personalCardIsShownUnlessTheControllerInterceptsIt() {
        val module = Host(streamer = true).module(OPPKFocusModule::class.java)
        module.onShowPersonalCard()
        // Without a controller core that intercepts it, the card is shown for ruid 2002.
        assertEquals(listOf("show uid 2002"), logs("PersonalInfoCard"))
        CoreFactory.registerCore(AbsChannelControllerCore::class.java, object : AbsChannelControllerCore() {
            override fun isInterceptShowPersonalCard(uid: Long, isAnchor: Boolean?, from: Int, fragmentManager: FragmentManager?, fromChat: Boolean?) = uid == 2002L
        })
        module.onShowPersonalCard()
        // The intercepting core answers true for 2002, so no second card is logged.
        assertEquals(1, logs("PersonalInfoCard").size)
    }
}
