// Stand-in for the host's Darts entry: hands the host the instance that its InnerClass builds.
package com.yy.android.sniper.api.darts;

public class Darts {
    public interface InnerClass {
        Object getImplInstance();
    }

    private final InnerClass innerClass;

    public Darts(boolean singleton, InnerClass innerClass) {
        this.innerClass = innerClass;
    }

    public Object getInstance() {
        return innerClass.getImplInstance();
    }
}
