/*
 * Extends PKBarModule to mount the op_module_pk_bar layout into module_pk_bar and bind view_pk_bar
 * to the inherited mPkBarView as an OPPKBarView; rank model change events do nothing here.
 */
package com.teldafen.mobile.heytap.pk.module

import android.view.View
import com.teldafen.mobile.heytap.pk.R
import com.teldafen.mobile.heytap.pk.view.OPPKBarView
import com.yy.mobile.channelpk.coremodule.event.ChannelPK_OnModelChange_Rank_EventArgs
import com.yy.mobile.channelpk.ui.module.PKBarModule.PKBarModule

class OPPKBarModule : PKBarModule() {


    override fun onViewAttach(): Int {
        return R.id.module_pk_bar
    }

    override fun onGetLayoutResId(): Int {
        return R.layout.op_module_pk_bar
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // The nullable cast yields null when view is null, but throws ClassCastException if
        // view_pk_bar is some other view type.
        this.mPkBarView = view?.findViewById<View>(R.id.view_pk_bar) as OPPKBarView?
    }

    override fun onModelChange(eventArgs: ChannelPK_OnModelChange_Rank_EventArgs?) {
    }

}
