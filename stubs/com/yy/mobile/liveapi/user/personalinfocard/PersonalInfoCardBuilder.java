// Stand-in for the host's personal info card: showing it logs the uid.
package com.yy.mobile.liveapi.user.personalinfocard;

import com.yy.mobile.util.log.MLog;

public class PersonalInfoCardBuilder {
    private final long uid;

    public PersonalInfoCardBuilder(long uid) {
        this.uid = uid;
    }

    public PersonalInfoCardBuilder setCanCheckAnchorMicOrder(boolean canCheck) {
        return this;
    }

    public PersonalInfoCardBuilder setHasDimBehind(boolean hasDimBehind) {
        return this;
    }

    public void show() {
        MLog.info("PersonalInfoCard", "show uid " + uid);
    }
}
