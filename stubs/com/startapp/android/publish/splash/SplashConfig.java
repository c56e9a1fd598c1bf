// Stand-in for the StartApp ad SDK's splash settings (not served by any registry): no splash is
// shown, so the settings are not kept.
package com.startapp.android.publish.splash;

public class SplashConfig {

    public enum Theme { BLAZE }

    public enum Orientation { PORTRAIT }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
