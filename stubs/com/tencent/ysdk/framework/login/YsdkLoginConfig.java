package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.framework.common.ePlatform;

/** Stand-in for YSDK's login settings. */
public class YsdkLoginConfig {
    public ePlatform[] platforms;

    public enum YsdkLoginUiOrientation { LANDSCAPE }

    public static class Builder {
        private final YsdkLoginConfig config = new YsdkLoginConfig();

        public Builder configPhoneLoginPlatform(boolean on) { return this; }
        public Builder configCouponViewShownInActivityClassName(String className) { return this; }
        public Builder configYsdkAutoLogin(boolean on) { return this; }

        public Builder configLoginPlatform(ePlatform... platforms) {
            config.platforms = platforms;
            return this;
        }

        public Builder configShowCloseButton(boolean on) { return this; }
        public Builder configShowLoginFailToast(boolean on) { return this; }
        public Builder configYsdkAntiAddictionDialog(boolean on) { return this; }
        public Builder configLoginUiOrientation(YsdkLoginUiOrientation orientation) { return this; }

        public YsdkLoginConfig create() {
            return config;
        }
    }
}
