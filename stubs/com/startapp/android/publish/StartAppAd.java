// Stand-in for the StartApp ad SDK's ad object (not served by any registry): no network, no ad is shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.splash.SplashConfig;
import com.startapp.android.publish.splash.SplashHideListener;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onResume() {
        Log.i("StartAppAd", "onResume");
    }

    public void onPause() {
        Log.i("StartAppAd", "onPause");
    }

    /** Shows no splash: the listener is told at once that it is hidden. */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config,
            AdPreferences preferences, SplashHideListener listener) {
        listener.splashHidden();
    }
}
