// Stand-in for the host's channel controller core; the host may register one that intercepts cards.
package com.yy.mobile.channel.core;

import android.support.v4.app.FragmentManager;

public abstract class AbsChannelControllerCore {
    public abstract boolean isInterceptShowPersonalCard(long uid, Boolean isAnchor, int from, FragmentManager fragmentManager, Boolean fromChat);
}
