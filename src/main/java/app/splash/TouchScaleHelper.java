/*
 * Adds a press effect to a view. On touch down it shrinks to 92% in both axes over 50 ms. On
 * release, or on any other action except a move, it goes back to full size.
 */
package app.splash;

import android.view.MotionEvent;
import android.view.View;

public class TouchScaleHelper {
    /**
     * Replaces any touch listener already set on the view.
     */
    public static void setupTouchScale(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        view.clearAnimation();
                        view.animate().scaleX(0.92f).setDuration(50).start();
                        view.animate().scaleY(0.92f).setDuration(50).start();
                        // Returning false leaves the event unconsumed, so the view's own click and
                        // press handling still runs.
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.clearAnimation();
                        view.animate().scaleX(1f).setDuration(50).start();
                        view.animate().scaleY(1f).setDuration(50).start();
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return false;
                    } else {
                        view.clearAnimation();
                        view.animate().scaleX(1f).setDuration(50).start();
                        view.animate().scaleY(1f).setDuration(50).start();
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }
}
