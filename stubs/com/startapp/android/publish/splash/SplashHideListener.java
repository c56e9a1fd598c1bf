// Stand-in for the StartApp ad SDK's splash listener (not served by any registry).
package com.startapp.android.publish.splash;

public interface SplashHideListener {

    void splashHidden();
}
