// Stand-in for the Flurry analytics SDK (com.flurry.android:analytics is not served here): no
// network, nothing is recorded.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

    public static void init(Context context, String apiKey) {
        Log.i("FlurryAgent", "init " + apiKey);
    }
}
