// Stand-in for the MobileCore ad SDK (not served by any registry): no network, no ad is shown. It
// reports its ad units as initialised and loaded, and an interstitial as confirmed at once.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {

    public enum AD_UNITS { INTERSTITIAL }

    public enum AD_UNIT_TRIGGER { APP_START }

    public enum LOG_TYPE { DEBUG }

    private static AdUnitEventListener listener;
    private static AD_UNIT_TRIGGER loadedTrigger;

    public static void setAdUnitEventListener(AdUnitEventListener adUnitEventListener) {
        listener = adUnitEventListener;
    }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        Log.i("MobileCore", "init " + devHash);
        if (listener == null) {
            return;
        }
        for (AD_UNITS adUnit : adUnits) {
            listener.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED);
        }
    }

    public static void loadAdUnit(AD_UNITS adUnit, AD_UNIT_TRIGGER trigger) {
        loadedTrigger = trigger;
        if (listener != null) {
            listener.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY, trigger);
        }
    }

    /** Shows nothing and confirms at once, with the trigger of the last load. */
    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        callback.onConfirmation(loadedTrigger, CallbackResponse.TYPE.INTERSTITIAL_NOT_SHOWN);
    }
}
