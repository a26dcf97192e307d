/*
 * Polling helpers for screens that navigate or finish from a java.util.Timer thread: each retries
 * every 10 ms up to 200 times, about two seconds in all.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

/**
 * The screens navigate from a java.util.Timer thread after polling the interstitial flags: these
 * helpers wait for what they start.
 */
public final class TestScreens {
    private TestScreens() {
    }

    /** The next activity the given one started, waiting up to two seconds; null if none. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Idling first runs whatever the Timer thread has posted to the main looper before the
            // started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Whether the activity is finishing, waiting up to two seconds for the Timer thread to finish it. */
    public static boolean finishing(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
        }
        return activity.isFinishing();
    }

    /** The class name the intent opens. */
    public static String target(Intent intent) {
        // A null intent gives null, so the caller's assertEquals fails with a message; a non-null
        // intent must name a component.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
