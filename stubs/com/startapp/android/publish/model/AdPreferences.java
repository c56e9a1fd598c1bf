// Stand-in for the StartApp ad SDK's ad preferences (not served by any registry).
package com.startapp.android.publish.model;

public class AdPreferences {
}
