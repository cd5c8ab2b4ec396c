/*
 * Hands the PK framework the custom view proxy. It is registered through DartsRegister as the
 * IPKViewProxyGetter implementation, and each call builds a new OPPKComponentViewProxy from the
 * given activity, handler and presenter.
 */
package com.teldafen.mobile.heytap.pk

import android.support.v4.app.FragmentActivity

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.channelpk.presenter.PkComponentPresenter
import com.yy.mobile.channelpk.ui.pkproxy.IPKViewProxy
import com.yy.mobile.channelpk.ui.pkproxy.IPKViewProxyGetter
import com.yy.mobile.util.SafeDispatchHandler

@DartsRegister(dependent = IPKViewProxyGetter::class)
class OPPKViewProxyGetter : IPKViewProxyGetter {

    override fun getPKViewProxy(context: FragmentActivity, handler: SafeDispatchHandler, presenter: PkComponentPresenter): IPKViewProxy {
        return OPPKComponentViewProxy(context, handler, presenter)
    }

}
