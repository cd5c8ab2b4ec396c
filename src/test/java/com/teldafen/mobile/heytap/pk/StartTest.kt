/*
 * Checks how the PK view starts. The registered getter is one shared instance that builds a new
 * proxy on every call. Attach puts each module from the module factory into its own container, in
 * the factory's order. The PK bar margin keeps the status-bar amount only for a streamer. Showing
 * the chat input hides the root view, and dismissing it shows the root again.
 */
package com.teldafen.mobile.heytap.pk

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.teldafen.mobile.heytap.pk.module.OPPKGiftIconModule
import com.yy.android.sniper.apt.darts.`mellevex$$$DartsFactory$$$proxy`
import com.yy.mobile.channelpk.ui.module.base.LayoutModule
import com.yy.mobile.channelpk.ui.pkproxy.IPKViewProxyGetter
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs
import com.yy.mobile.util.SafeDispatchHandler
import com.yy.mobile.channelpk.presenter.PkComponentPresenter
import host.Host
import mellevex.ModuleFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startGivesOneGetterAndANewProxyEachCall() {
        val host = Host(streamer = false)
        // A new factory object still hands out the getter Host already holds.
        val darts = `mellevex$$$DartsFactory$$$proxy`().dartsMap[IPKViewProxyGetter::class.java]!!
        assertSame(host.getter, darts.instance)
        assertSame(OPPKViewProxyGetter::class.java, host.getter.javaClass)
        // Every getPKViewProxy call builds a new proxy.
        val another = host.getter.getPKViewProxy(host.activity, SafeDispatchHandler(), PkComponentPresenter())
        assertNotSame(host.proxy, another)
        assertEquals(View.VISIBLE, host.root.findViewById<View>(R.id.pk_layout).visibility)
    }

    @Test
    fun moduleSetIsAttachedToItsContainers() {
        val host = Host(streamer = false)
        val manager = host.proxy.moduleManager
        // Compared as lists, so the module order must match the factory's order as well.
        assertEquals(ModuleFactory.INSTANCE.addOppoModule(), manager.moduleMap.keys.toList())
        assertEquals(listOf("2"), manager.currentModel)
        for (module in manager.moduleMap.values) {
            module as LayoutModule
            val container = host.root.findViewById<ViewGroup>(module.onViewAttach())
            // Each container holds exactly the one view its module attached.
            assertEquals(module.javaClass.name, 1, container.childCount)
        }
        val giftIcon = host.module(OPPKGiftIconModule::class.java)
        assertEquals(R.id.module_pk_gift_icon, giftIcon.onViewAttach())
    }

    @Test
    fun pkBarMarginLeavesOutTheStatusBarForAViewerOnly() {
        // A viewer's margin is 24 less than a streamer's 52.
        for ((streamer, margin) in listOf(false to 52 - 24, true to 52)) {
            val host = Host(streamer)
            host.proxy.onPkBarOrientationChanged()
            val params = host.root.findViewById<View>(R.id.pk_layout).layoutParams as RelativeLayout.LayoutParams
            assertEquals(margin, params.topMargin)
        }
    }

    @Test
    fun chatInputHidesThePkViewAndItsDismissShowsIt() {
        val host = Host(streamer = false)
        host.proxy.onShowChatInputBroadcast(IChatEmotionClient_onShowChatInputBroadcast_EventArgs())
        assertEquals(View.INVISIBLE, host.root.visibility)
        host.proxy.onChatEmotionComponentDismiss(IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs())
        assertEquals(View.VISIBLE, host.root.visibility)
    }
}
