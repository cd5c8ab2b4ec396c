/*
 * The cores, the font action and the proxy properties are registered in static registries, so they
 * outlive a Host, and each new Host registers again over them. The order in init matters. Cores
 * and the font action go in before getPKViewProxy and attach, which read them. The content view is
 * set before attach, so that its views are laid out when the looper is idled. After that, the
 * tests drive the proxy's phase callbacks, and the fake cores record what the plugin asked for in
 * stopRequests and giftRequests.
 */
package host

import android.graphics.Typeface
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.FrameLayout
import android.widget.TextView
import cdn.CdnServer
import com.teldafen.mobile.heytap.api.YY2OPFontAction
import com.teldafen.mobile.heytap.pk.OPPKComponentViewProxy
import com.yy.android.sniper.apt.darts.`mellevex$$$DartsFactory$$$proxy`
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.channelpk.coremodule.core.IChannelPKCore
import com.yy.mobile.channelpk.coremodule.model.ChannelPkNotifyInfo
import com.yy.mobile.channelpk.presenter.PkComponentPresenter
import com.yy.mobile.channelpk.ui.PKModule
import com.yy.mobile.channelpk.ui.pkproxy.IPKViewProxyGetter
import com.yy.mobile.liveapi.pk.IPkScenenGiftCore
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.util.SafeDispatchHandler
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.ent.IEntCore
import com.yymobile.core.mobilelive.IMobileLiveCore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Plays the host app's part, shared by the example and the tests: a FragmentActivity with a root
 * view, the host's cores and font action handed in, the getter looked up in the Darts factory and
 * a PK view proxy attached in the root. Background work runs at once; main-thread work on idle().
 */
class Host(streamer: Boolean, val info: ChannelPkNotifyInfo = pkInfo()) {
    /**
     * setup() takes the activity through create, start and resume, so it can take a content view
     * and lay it out.
     */
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val root = FrameLayout(activity)
    val stopRequests = ArrayList<Int>()
    /**
     * Holds one "top/sub extend" string per gift request, e.g. "11/22 {issupport=1}" for the
     * channel registered below.
     */
    val giftRequests = ArrayList<String>()
    /**
     * A fresh factory object is built here, yet StartTest gets the same getter instance through
     * another one; !! fails the constructor if the interface has no entry.
     */
    val getter = `mellevex$$$DartsFactory$$$proxy`().dartsMap[IPKViewProxyGetter::class.java]!!.instance as IPKViewProxyGetter
    val proxy: OPPKComponentViewProxy

    init {
        // These proxy properties send connections for http URLs to the loopback server, which
        // serves local files by path, so the plugin's absolute URLs stay as they are.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", cdnPort.toString())
        // io work then runs on the subscribing thread, so fetches finish inside subscribe; results
        // observed on the main thread still wait for idle().
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        LoginUtil.logined = true
        // The streamer flag decides, among other things, whether the end button and the follow
        // button appear and how large the PK bar margin is.
        CoreFactory.registerCore(IMobileLiveCore::class.java, IMobileLiveCore { streamer })
        CoreFactory.registerCore(IChannelPKCore::class.java, object : IChannelPKCore {
            // The same info object is returned every time, so a test that changes it after
            // construction changes what later phases read.
            override fun getChannelPkInfo() = info
            override fun reqCrossPKstopPk(reason: Int) {
                stopRequests.add(reason)
            }
        })
        CoreFactory.registerCore(IChannelLinkCore::class.java, IChannelLinkCore { IChannelLinkCore.ChannelInfo(11, 22) })
        CoreFactory.registerCore(IPkScenenGiftCore::class.java, IPkScenenGiftCore { top, sub, extend -> giftRequests.add("$top/$sub $extend") })
        CoreFactory.registerCore(IEntCore::class.java, IEntCore())
        ApiBridge.register(YY2OPFontAction::class.java, object : YY2OPFontAction {
            override fun setFont(view: TextView, isBold: Boolean) {
                view.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        })
        // Set before attach so that root's views are in the window and get measured on idle; the
        // bar tests read their widths.
        activity.setContentView(root)
        proxy = getter.getPKViewProxy(activity, SafeDispatchHandler(), PkComponentPresenter()) as OPPKComponentViewProxy
        proxy.attach(root)
        // Runs what attach queued on the main thread, so each Host starts with that work done.
        idle()
    }

    /**
     * Modules are stored under their full class name; if a module of another class sits under that
     * key, cast throws.
     */
    fun <T : PKModule> module(moduleClass: Class<T>): T = moduleClass.cast(proxy.moduleManager.moduleMap[moduleClass.name])

    /**
     * idleFor advances the paused main looper's clock by millis and runs whatever falls due; with
     * 0 it runs only what is already due.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    companion object {
        // Started on first use and shared by every Host in the JVM; the system picks the port.
        val cdnPort by lazy { CdnServer.start() }

        // Values the tests rely on. ltime 125 shows 02:05, and 300 against 100 puts the left bar
        // at three quarters. ruid 2002 is the side the streamer follows, and type 5 is the type
        // for which the streamer gets the end button.
        fun pkInfo() = ChannelPkNotifyInfo().apply {
            type = 5
            lnick = "Alice"
            rnick = "Bob"
            lhead_url = "http://cdn.example/head/alice.png"
            rhead_url = "http://cdn.example/head/bob.png"
            lnum = 300
            rnum = 100
            ltime = 125
            ruid = 2002
        }
    }
}
