package com.tencent.ysdk.framework.common;

/** Stand-in for YSDK's login platforms. */
public enum ePlatform {
    QQ(1), WX(2), Phone(3);

    private final int val;

    ePlatform(int val) {
        this.val = val;
    }

    public int val() {
        return val;
    }
}
