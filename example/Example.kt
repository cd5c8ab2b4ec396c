/*
 * Drives one PK on the streamer's side, from attach to destroy, against a Host and prints what
 * each step changed on screen. Every proxy call that queues main-thread work is followed by
 * host.idle(), because Robolectric's main looper runs only when idled. Without that idle, the
 * printout would still show the views as they were before the call. The local helpers read views
 * by id from the host's root, so the steps must run in this order: orientation, start, going,
 * follow, end, chat input, destroy.
 */
package host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.teldafen.mobile.heytap.pk.R
import com.yy.mobile.channelpk.ui.module.base.LayoutModule
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The example: the host's part for a live streamer's PK, printing what each job did.
 * Run it with `mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val host = Host(streamer = true)
        fun view(id: Int): View = host.root.findViewById(id)
        fun text(id: Int) = (view(id) as TextView).text
        fun shown(v: View) = if (v.visibility == View.VISIBLE) "shown" else "hidden"
        fun visible(id: Int) = shown(view(id))
        fun margins(id: Int) = (view(id).layoutParams as ViewGroup.MarginLayoutParams).run { "top $topMargin, left $leftMargin" }
        // A drawable that was cleared or never set prints "nothing"; otherwise the loaded file's
        // trimmed text names the animation that played.
        fun played(id: Int) = (view(id) as SVGAImageView).drawable.let { if (it is SVGADrawable) String(it.videoItem.bytes).trim() else "nothing" }

        println("Started: ${host.getter.javaClass.simpleName} gave ${host.proxy.javaClass.simpleName}")
        // moduleMap keys are full class names, cut here to the simple name; each module's
        // onViewAttach returns the id of the container it was attached to.
        for ((name, module) in host.proxy.moduleManager.moduleMap) {
            val container = view((module as LayoutModule).onViewAttach())
            println("Attached ${name.substringAfterLast('.')} to ${host.activity.resources.getResourceEntryName(container.id)}")
        }

        host.proxy.onOrientationChanged(false)
        host.proxy.onPkBarOrientationChanged()
        println("Margins: PK bar ${margins(R.id.pk_layout)}; follow ${margins(R.id.module_pk_focus)}; logo ${margins(R.id.module_pk_logo_svga)}")

        host.proxy.onPkStart()
        host.idle()
        // With ltime 125 the countdown reads 02:05; the gift request string is built from channel
        // 11/22, which Host registers.
        println("Ready: title ${text(R.id.tv_title)}, countdown ${text(R.id.tv_count_down)}, end button ${visible(R.id.tv_end_pk)}; gift info asked for ${host.giftRequests}")
        host.proxy.onPkGoing()
        host.idle()
        // The logo is fetched on the io scheduler and delivered on the main looper, so this cast
        // holds only after the idle above.
        val logo = (view(R.id.svga_view) as SVGAImageView).drawable as SVGADrawable
        println("Logo: ${String(logo.videoItem.bytes).trim()} with ${logo.dynamicItem.texts.values}")
        // Here the countdown ticks on the real computation scheduler, so a real second must pass
        // before the next idle can deliver a tick. idle(1000) then also moves the looper clock
        // past the logo's one-second loop and the bar's movement.
        Thread.sleep(1100)
        host.idle(1000)
        println("PK: title icon ${visible(R.id.iv_pk_title_icon)}, countdown ${text(R.id.tv_count_down)}, end button ${visible(R.id.tv_end_pk)}")
        // 300 against 100 puts the left bar's right edge at three quarters of the bar width, with
        // the separator centred on that edge.
        println("Bar: ${text(R.id.tv_pk_bar_left_score)} : ${text(R.id.tv_pk_bar_right_score)}, left bar ends at ${view(R.id.img_left_bar).right}px, separator at x ${view(R.id.img_pk_separator).x}")

        val follow = (view(R.id.module_pk_focus) as ViewGroup).getChildAt(0)
        println("Follow: subscribed ${follow.isSelected}; tap")
        follow.performClick()
        host.idle()
        println("Follow: toast ${ShadowLog.getLogsForTag("Toast").map { it.msg }}, subscribed ${follow.isSelected}")

        host.proxy.onPkEnd()
        host.idle()
        println("Punishment: title ${text(R.id.tv_title)}, countdown ${text(R.id.tv_count_down)}; result ${played(R.id.result_svga)} for ${host.info.lnum} : ${host.info.rnum}")
        // For a streamer the end button shows again after onPkEnd, and a tap records stop reason
        // 0.
        view(R.id.tv_end_pk).performClick()
        println("End button tapped: stop requests ${host.stopRequests}")

        host.proxy.onShowChatInputBroadcast(IChatEmotionClient_onShowChatInputBroadcast_EventArgs())
        println("Chat input shown: PK view ${shown(host.root)}")
        host.proxy.onChatEmotionComponentDismiss(IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs())
        println("Chat input dismissed: PK view ${shown(host.root)}")
        // After onDestroy the countdown stops ticking.
        host.proxy.onDestroy()
        println("Destroyed")
    }
}
