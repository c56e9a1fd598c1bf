/*
 * Robolectric tests drive MainActivity through its lifecycle, through touch events on its layout
 * and through the back key, then check log lines, the bitmap in the drawing view, the vibrator
 * shadow and a static random helper. Each test builds a fresh activity with setup(), which runs
 * create, start and resume, so the kits have logged and the touch listener is set before any
 * assertion. Helpers send synthetic touches to the layout and read back the bitmap the image view
 * holds.
 */
package com.pelnotra.electricscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The ten colours the draw test accepts at the touched point; the pixel under the finger may
     * match any of them.
     */
    private static final List<Integer> PALETTE = Arrays.asList(
            Color.rgb(7, 59, 148), Color.rgb(153, 242, 165), Color.rgb(224, 242, 153),
            Color.rgb(242, 215, 153), Color.rgb(138, 109, 94), Color.rgb(224, 20, 20),
            Color.rgb(163, 3, 94), Color.rgb(111, 54, 138), Color.rgb(130, 230, 250),
            Color.rgb(247, 232, 20));

    /**
     * A prefix match, because the kits log "init " followed by a key, so the check never depends
     * on the key's value.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(message));
    }

    private static void touch(MainActivity activity, int action, float x, float y) {
        // Down time, event time and meta state are all zero; sending the event to the layout lets
        // it reach the touch listener that the launch test checks for.
        activity.findViewById(R.id.relLay).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static Bitmap shownBitmap(MainActivity activity) {
        ImageView imageView = activity.findViewById(R.id.DrawingImageView);
        // The cast is unchecked, so a test fails with ClassCastException if the view holds
        // anything but a BitmapDrawable.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Test
    public void launchStartsTheKitsShowsTheLayoutAndListensForTouches() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Fabric.with starts each kit it is given, and Crashlytics.start installs itself as the
        // default handler, so this shows the kit was started.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof Crashlytics);
        assertTrue(logged("StartAppSDK", "init"));
        assertTrue(logged("MobileCore", "init"));
        assertTrue(logged("FlurryAgent", "init"));

        assertNotNull(activity.findViewById(R.id.DrawingImageView));
        View layout = activity.findViewById(R.id.relLay);
        assertNotNull(shadowOf(layout).getOnTouchListener());
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, activity.screenWidth);
        assertEquals(size.y, activity.screenHeight);

        // Clearing first ensures the pause and resume lines come from this cycle and not from
        // setup, which has already resumed once.
        ShadowLog.clear();
        controller.pause().resume();
        assertTrue(logged("StartAppAd", "onPause"));
        assertTrue(logged("StartAppAd", "onResume"));
    }

    @Test
    public void touchDrawsLightningToTheFingerAndVibrates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        touch(activity, MotionEvent.ACTION_DOWN, 200, 300);

        Bitmap bitmap = shownBitmap(activity);
        // The bitmap must span the whole display, so the touch at (200, 300) lies inside it on any
        // display at least 201 by 301 pixels.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth(), bitmap.getWidth());
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight(), bitmap.getHeight());
        assertTrue(PALETTE.contains(bitmap.getPixel(200, 300)));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void liftWipesTheBitmap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        touch(activity, MotionEvent.ACTION_DOWN, 200, 300);
        Bitmap bitmap = shownBitmap(activity);

        // The bitmap read after the press is kept, so this checks that the same object is wiped to
        // transparent on lift, not swapped for a new one.
        touch(activity, MotionEvent.ACTION_UP, 200, 300);

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertTrue(Arrays.stream(pixels).allMatch(pixel -> pixel == Color.TRANSPARENT));
    }

    @Test
    public void backClosesTheAppOnceTheInterstitialConfirms() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        // showInterstitial calls back at once with the trigger of the last load, so finishing can
        // happen within this call.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void randomIntIncludesBothBoundsAndRejectsAReversedRange() {
        assertEquals(7, MainActivity.randomInt(7, 7));
        boolean sawMin = false;
        boolean sawMax = false;
        // A miss is rare: with 1000 draws over three values, the chance that one end never appears
        // is about 2·(2/3)^1000.
        for (int i = 0; i < 1000; i++) {
            int value = MainActivity.randomInt(2, 4);
            assertTrue(value >= 2 && value <= 4);
            sawMin |= value == 2;
            sawMax |= value == 4;
        }
        assertTrue(sawMin && sawMax);
        // If no exception is thrown, the AssertionError below escapes, because the catch takes
        // only IllegalArgumentException.
        try {
            MainActivity.randomInt(5, 4);
            throw new AssertionError("max < min must throw");
        } catch (IllegalArgumentException expected) {
        }
    }
}
