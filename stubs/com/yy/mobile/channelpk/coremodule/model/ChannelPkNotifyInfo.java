// Stand-in for the host's PK info: type, both sides' nicknames, heads and scores, the phase's time
// left in seconds, and the right side's uid.
package com.yy.mobile.channelpk.coremodule.model;

public class ChannelPkNotifyInfo {
    public int type;
    public String lnick;
    public String rnick;
    public String lhead_url;
    public String rhead_url;
    public int lnum;
    public int rnum;
    public int ltime;
    public long ruid;
}
