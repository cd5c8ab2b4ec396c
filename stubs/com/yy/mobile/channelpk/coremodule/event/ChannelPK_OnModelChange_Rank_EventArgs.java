// Stand-in for the host's rank-model change event.
package com.yy.mobile.channelpk.coremodule.event;

public class ChannelPK_OnModelChange_Rank_EventArgs {
}
