/*
 * Loops an animated image decoded once from a bundled resource, and sizes the view to exactly that
 * image's width and height, whatever the measure specs ask. Each onDraw picks the frame from the
 * uptime elapsed since the first draw, draws it, then invalidates, so onDraw runs again and the
 * animation keeps advancing.
 */
package com.pelnotra.electricscreenprank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    private Movie movie;
    private long movieDuration;
    private long startTime;
    private int movieWidth;
    private int movieHeight;

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Decode the looping GIF from the app's resources
        movie = Movie.decodeStream(context.getResources().openRawResource(R.drawable.i1));
        movieWidth = movie.width();
        movieHeight = movie.height();
        movieDuration = movie.duration();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set measured dimensions
        setMeasuredDimension(movieWidth, movieHeight);
    }


    public int getMovieHeight() {
        return movieHeight;
    }


    public int getMovieWidth() {
        return movieWidth;
    }


    public long getMovieDuration() {
        return movieDuration;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        long now = SystemClock.uptimeMillis();

        // Set startTime
        if (startTime == 0) {
            startTime = now;
        }

        if (movie != null) {

            // Get the duration of the animation
            int duration = movie.duration();
            // A zero duration falls back to one second so the modulo below never divides by zero;
            // e.g. with 1200 ms and 3500 ms elapsed, the frame time is 3500 % 1200 = 1100.
            if (duration == 0) {
                duration = 1000;
            }

            // Compute the time
            int relTime = (int) ((now - startTime) % duration);

            // Set the time
            movie.setTime(relTime);

            // Draw
            movie.draw(canvas, 0, 0);

            // Invalidate
            invalidate();
        }
    }
}
