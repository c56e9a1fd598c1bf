// Stand-in for the MobileCore ad SDK's ad unit listener (not served by any registry).
package com.ironsource.mobilcore;

public interface AdUnitEventListener {

    enum EVENT_TYPE { AD_UNIT_INIT_SUCCEEDED, AD_UNIT_READY }

    void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE event, MobileCore.AD_UNIT_TRIGGER... trigger);
}
