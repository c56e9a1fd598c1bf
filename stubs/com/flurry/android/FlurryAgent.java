// Stand-in for the Flurry analytics SDK (the served com.flurry.android:analytics versions, 12 and
// later, no longer have init(Context, String)): no network, nothing is recorded.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

    public static void init(Context context, String apiKey) {
        Log.i("FlurryAgent", "init " + apiKey);
    }
}
