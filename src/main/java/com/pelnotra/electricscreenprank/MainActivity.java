/*
 * Shows a full-screen prank in which each touch draws colored lightning bolts converging on the
 * finger. onCreate starts crash reporting, analytics and the ad SDKs, inflates the layout, caches
 * the screen size and installs a touch listener on the root layout. Each press or move rebuilds a
 * screen-sized bitmap, stores the touch point in touchX and touchY, and calls drawLightning, which
 * reads that point and the shared linePaint; lifting the finger clears the bitmap. Back shows an
 * interstitial and closes the activity from its callback.
 */
package com.pelnotra.electricscreenprank;

import io.fabric.sdk.android.Fabric;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.splash.SplashConfig;
import com.startapp.android.publish.splash.SplashHideListener;

import java.util.Random;

public class MainActivity extends Activity {

    /**
     * Replaced on every touch event other than a release; drawingCanvas draws into it and
     * drawingImageView displays it.
     */
    Bitmap drawingBitmap;
    Canvas drawingCanvas;
    ImageView drawingImageView;
    RelativeLayout drawingLayout;
    Paint linePaint;
    Paint bitmapPaint;
    Drawable drawable;
    /**
     * Target of every bolt: each walk in drawLightning stops near this point and ends with a line
     * to it, so it must be set before that call.
     */
    float touchX;
    float touchY;
    /**
     * Scratch position of the current walk in drawLightning; each walk overwrites all four values
     * before using them.
     */
    int currentX;
    int currentY;
    int nextX;
    int nextY;

    /**
     * Captured once in onCreate; the right and bottom walks start on these edges.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Built with this activity; onResume and onPause forward to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    int phase = 1;
    int flag = 0;
    /** The minimum leg length */
    final int minStep = 2;
    /** The maximum leg length */
    final int maxStep = 80;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        //STARTAPP
        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID", true);
        // Registered before init so it is in place when init reports the interstitial unit ready
        // to load; that event starts loading an interstitial tagged with the app-start trigger.
        MobileCore.setAdUnitEventListener(new AdUnitEventListener(){
            @Override
            public void onAdUnitEvent(MobileCore.AD_UNITS adunit, EVENT_TYPE event, MobileCore.AD_UNIT_TRIGGER... trigger) {
                if (adunit == MobileCore.AD_UNITS.INTERSTITIAL && event == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED) {
                    MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.APP_START);
                } else if (adunit == MobileCore.AD_UNITS.INTERSTITIAL && event == EVENT_TYPE.AD_UNIT_READY) {
                    for (MobileCore.AD_UNIT_TRIGGER trig : trigger) {
                        if (trig.equals(MobileCore.AD_UNIT_TRIGGER.APP_START)) {

                        }
                    }
                }
            }
        });
        MobileCore.init(this,  "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);

        //FLURRY
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_main);

        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.BLAZE)
                        .setLogo(R.drawable.icon)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT),
                new AdPreferences(),
                new SplashHideListener() {
                    @Override
                    public void splashHidden() {
                    }
                });

        // get width and height of the screen
        drawingImageView = this.findViewById(R.id.DrawingImageView);
        // Read once here; drawLightning uses these as the far edges for its right, bottom and
        // center walks.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;


        // get main view
        drawingLayout = this.findViewById(R.id.relLay);
        // set the touch listener
        drawingLayout.setOnTouchListener(new View.OnTouchListener() {
            // Every action except ACTION_UP, so ACTION_DOWN and each ACTION_MOVE, redraws from
            // scratch and ends with a 100 ms vibration; returning true consumes the event so the
            // layout keeps receiving the rest of the gesture.
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clears every pixel to transparent; relies on the canvas made by an earlier
                    // event of the same gesture.
                    drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                }
                else {
                    // Create a new bitmap
                    drawingBitmap = Bitmap.createBitmap(getWindowManager()
                            .getDefaultDisplay().getWidth(), getWindowManager()
                            .getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888);

                    // A fresh bitmap and canvas per event means bolts from the previous event
                    // vanish instead of piling up.
                    drawingCanvas = new Canvas(drawingBitmap);


                    drawingImageView.setImageBitmap(drawingBitmap);

                    // A new paint each event, given a random color and a 10 px stroke before any
                    // line is drawn.
                    linePaint = new Paint();

                    randomizeColor();
                    linePaint.setStrokeWidth(10);

                    bitmapPaint = new Paint();

                    // The drawBitmap below copies the 50x50 region from (100,100) to (150,150) of
                    // this image into the top-left 50x50 corner.
                    Bitmap secondImageBitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.i1);
                    bitmapPaint.setColor(Color.RED);

                    // draw a part of the image into the top left corner
                    drawingCanvas.drawBitmap(
                            secondImageBitmap,
                            new Rect(100,
                                    100, 150, 150),
                            new Rect(0, 0,  50, 50
                            ), null);



                    // record touch coordinates
                    touchX = event.getX();
                    touchY = event.getY();



                    // Corner walks start from (0,0); touchX and touchY were stored just above.
                    drawLightning(0, 0);


                    randomizeDrawable();
                    randomizeColor();
                    randomizeColor();
                    randomizeColor();

                    ((Vibrator) MainActivity.this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);

                }

                return true;
            }
        });
    }


    /**
     * Draws ten random zig-zag walks that each end on the touch point: one from each of the four
     * corners, then all four again, then top center and bottom center. Each step adds 2 to 80 px
     * per axis (2 to 20 for the center walks) and the walk stops once either coordinate passes the
     * touch, then joins its last point to it. Example: from (0,0) with a touch at (100,50), steps
     * reach (30,40) then (70,90); y is now past 50, so the closing line runs from (70,90) back to
     * (100,50).
     */
    void drawLightning(int startX, int startY) {
        currentX = startX;
        currentY = startY;
        nextX = currentX + randomInt(minStep, maxStep);
        nextY = currentY + randomInt(minStep, maxStep);

        // Both coordinates must still be short of the touch point; if the touch is at or before
        // the start on either axis, no step is drawn and only the straight closing line remains.
        while ((currentX < touchX) && (currentY < touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX + randomInt(minStep, maxStep);
            nextY = currentY + randomInt(minStep, maxStep);
        }

        // The last point may overshoot the touch on one axis, so this line bends back to it.
        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from right corner
        currentX = screenWidth;
        currentY = startY;
        nextX = currentX - randomInt(minStep, maxStep);
        nextY = currentY + randomInt(minStep, maxStep);

        while ((currentX > touchX) && (currentY < touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX - randomInt(minStep, maxStep);
            nextY = currentY + randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from left bottom corner
        currentX = startX;
        currentY = screenHeight;
        nextX = currentX + randomInt(minStep, maxStep);
        nextY = currentY - randomInt(minStep, maxStep);

        while ((currentX < touchX) && (currentY > touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX + randomInt(minStep, maxStep);
            nextY = currentY - randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from right bottom corner
        currentX = screenWidth;
        currentY = screenHeight;
        nextX = currentX - randomInt(minStep, maxStep);
        nextY = currentY - randomInt(minStep, maxStep);

        while ((currentX > touchX) && (currentY > touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX - randomInt(minStep, maxStep);
            nextY = currentY - randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from the start point again
        currentX = startX;
        currentY = startY;
        nextX = currentX + randomInt(minStep, maxStep);
        nextY = currentY + randomInt(minStep, maxStep);

        while ((currentX < touchX) && (currentY < touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX + randomInt(minStep, maxStep);
            nextY = currentY + randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from right corner
        currentX = screenWidth;
        currentY = startY;
        nextX = currentX - randomInt(minStep, maxStep);
        nextY = currentY + randomInt(minStep, maxStep);

        while ((currentX > touchX) && (currentY < touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX - randomInt(minStep, maxStep);
            nextY = currentY + randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from left bottom corner
        currentX = startX;
        currentY = screenHeight;
        nextX = currentX + randomInt(minStep, maxStep);
        nextY = currentY - randomInt(minStep, maxStep);

        while ((currentX < touchX) && (currentY > touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX + randomInt(minStep, maxStep);
            nextY = currentY - randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from right bottom corner
        currentX = screenWidth;
        currentY = screenHeight;
        nextX = currentX - randomInt(minStep, maxStep);
        nextY = currentY - randomInt(minStep, maxStep);

        while ((currentX > touchX) && (currentY > touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX - randomInt(minStep, maxStep);
            nextY = currentY - randomInt(minStep, maxStep);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // one from top center
        currentX = screenWidth/2;
        currentY = startY;
        nextX = currentX + randomInt(minStep, 20);
        nextY = currentY + randomInt(minStep, 20);

        while ((currentX < touchX) && (currentY < touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX + randomInt(minStep, 20);
            nextY = currentY + randomInt(minStep, 20);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);

        // from bottom center
        currentX = screenWidth/2;
        currentY = screenHeight;
        nextX = currentX + randomInt(minStep, 20);
        nextY = currentY - randomInt(minStep, 20);

        while ((currentX < touchX) && (currentY > touchY)) {
            drawingCanvas.drawLine(currentX, currentY, nextX, nextY,
                    linePaint);
            currentX = nextX;
            currentY = nextY;
            nextX = currentX + randomInt(minStep, 20);
            nextY = currentY - randomInt(minStep, 20);
        }

        drawingCanvas.drawLine(currentX, currentY, touchX, touchY,
                linePaint);
    }

    /**
     * randomInt(1, 11) yields 1 to 11; values 1, 3, 5, 7, 9, 10 and 11 (via default) pick i1 and
     * 2, 4, 6, 8 pick i2, so i1 comes up 7 times in 11. The result goes into the drawable field.
     */
    void randomizeDrawable() {
        switch (randomInt(1, 11)) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.i2);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.i2);
                break;
            case 5:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
            case 6:
                drawable = getResources().getDrawable(R.drawable.i2);
                break;
            case 7:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
            case 8:
                drawable = getResources().getDrawable(R.drawable.i2);
                break;
            case 9:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
            case 10:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.i1);
                break;
        }
    }

    /**
     * Picks one of ten fixed colors for linePaint, which must already exist; 11 reaches default,
     * which repeats case 2's color, so that color has a 2-in-11 chance and each other color 1 in
     * 11.
     */
    void randomizeColor() {
        switch (randomInt(1, 11)) {
            case 1:
                linePaint.setColor(Color.rgb(7, 59, 148));
                break;
            case 2:
                linePaint.setColor(Color.rgb(153, 242, 165));
                break;
            case 3:
                linePaint.setColor(Color.rgb(224, 242, 153));
                break;
            case 4:
                linePaint.setColor(Color.rgb(242, 215, 153));
                break;
            case 5:
                linePaint.setColor(Color.rgb(138, 109, 94));
                break;
            case 6:
                linePaint.setColor(Color.rgb(224, 20, 20));
                break;
            case 7:
                linePaint.setColor(Color.rgb(163, 3, 94));
                break;
            case 8:
                linePaint.setColor(Color.rgb(111, 54, 138));
                break;
            case 9:
                linePaint.setColor(Color.rgb(130, 230, 250));
                break;
            case 10:
                linePaint.setColor(Color.rgb(247, 232, 20));
                break;
            default:
                linePaint.setColor(Color.rgb(153, 242, 165));
                break;
        }
    }

    /**
     * Returns a value from min to max inclusive, e.g. randomInt(2, 80) calls nextInt(79) for 0..78
     * and adds 2 to get 2..80. A new Random is made on every call; max below min makes the bound
     * zero or negative and nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();

        // nextInt excludes the top value so we have to add 1 to include the top value
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    /**
     * Does not call super; the activity finishes only in the interstitial's confirmation callback.
     */
    @Override
    public void onBackPressed() {
        MobileCore.showInterstitial(this, new CallbackResponse() {
            @Override
            public void onConfirmation(MobileCore.AD_UNIT_TRIGGER trigger, TYPE type) {
                MainActivity.this.finish();
            }
        });
    }

}
