// Stand-in for the host's channel link core interface; the host hands in its implementation.
package com.yymobile.core.basechannel;

public interface IChannelLinkCore {
    ChannelInfo getCurrentChannelInfo();

    class ChannelInfo {
        public final long topSid;
        public final long subSid;

        public ChannelInfo(long topSid, long subSid) {
            this.topSid = topSid;
            this.subSid = subSid;
        }
    }
}
