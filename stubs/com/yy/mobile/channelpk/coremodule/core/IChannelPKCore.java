// Stand-in for the host's channel PK core interface; the host hands in its implementation.
package com.yy.mobile.channelpk.coremodule.core;

import com.yy.mobile.channelpk.coremodule.model.ChannelPkNotifyInfo;

public interface IChannelPKCore {
    ChannelPkNotifyInfo getChannelPkInfo();

    void reqCrossPKstopPk(int reason);
}
