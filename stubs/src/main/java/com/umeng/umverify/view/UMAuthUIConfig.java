// Stand-in for the Umeng one-key sign-in SDK (com.umeng.umverify): the look of the authorization
// page, kept as given (the stand-in draws no page).
package com.umeng.umverify.view;

/**
 * Keeps five settings and draws nothing, unlike the SDK, whose many builder settings style its
 * real page.
 */
public class UMAuthUIConfig {
    public String logoImgPath;
    public int statusBarColor;
    public int statusBarUIFlag;
    public boolean navHidden;
    public boolean statusBarHidden;

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            config.statusBarUIFlag = flag;
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            config.navHidden = hidden;
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            config.statusBarHidden = hidden;
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
