// Stand-in for the host's PK bar module: resets the bar at PK start, gives it the PK info's scores
// in the PK and punishment phases, and resets it on a rank-model change.
package com.yy.mobile.channelpk.ui.module.PKBarModule;

import com.yy.mobile.channelpk.coremodule.core.IChannelPKCore;
import com.yy.mobile.channelpk.coremodule.event.ChannelPK_OnModelChange_Rank_EventArgs;
import com.yy.mobile.channelpk.coremodule.model.ChannelPkNotifyInfo;
import com.yy.mobile.channelpk.ui.module.base.LayoutModule;
import com.yy.mobile.channelpk.ui.view.PkBarView;
import com.yymobile.core.CoreFactory;

public abstract class PKBarModule extends LayoutModule {
    protected PkBarView mPkBarView;

    @Override
    public void onPkStart() {
        mPkBarView.initPosition();
    }

    @Override
    public void onPkGoing() {
        showScores();
    }

    @Override
    public void onPkEnd() {
        showScores();
    }

    private void showScores() {
        ChannelPkNotifyInfo info = CoreFactory.getCore(IChannelPKCore.class).getChannelPkInfo();
        mPkBarView.setScores(info.lnum, info.rnum);
    }

    public void onModelChange(ChannelPK_OnModelChange_Rank_EventArgs eventArgs) {
        mPkBarView.initPosition();
    }
}
