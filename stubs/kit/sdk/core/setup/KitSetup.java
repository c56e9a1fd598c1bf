// Stand-in for the crash-report SDK's setup entry point (not served by any registry): it only starts
// the kits it is given.
package kit.sdk.core.setup;

import android.content.Context;

import com.crash.report.CrashReportKit;

public class KitSetup {

    public static void start(Context context, CrashReportKit... kits) {
        for (CrashReportKit kit : kits) {
            kit.start();
        }
    }
}
