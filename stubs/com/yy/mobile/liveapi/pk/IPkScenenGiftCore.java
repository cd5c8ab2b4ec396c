// Stand-in for the host's PK scene gift core interface; the host hands in its implementation.
package com.yy.mobile.liveapi.pk;

import java.util.Map;

public interface IPkScenenGiftCore {
    void reqPCrossPKArGiftInfo(long topSid, long subSid, Map<String, String> extend);
}
