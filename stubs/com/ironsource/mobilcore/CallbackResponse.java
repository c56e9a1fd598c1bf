// Stand-in for the MobileCore ad SDK's interstitial callback (not served by any registry).
package com.ironsource.mobilcore;

public interface CallbackResponse {

    enum TYPE { INTERSTITIAL_NOT_SHOWN }

    void onConfirmation(MobileCore.AD_UNIT_TRIGGER trigger, TYPE type);
}
