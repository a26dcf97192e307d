/*
 * Launches SplashActivity under Robolectric with native graphics, while StubServer serves the ad
 * ids at a URL passed through a system property. The test polls until the splash screen has stored
 * the served ad_ids.json text in its preferences. It then advances the main looper past the splash
 * delay and checks that SkipActivity starts next. screenshot() lays out each screen it reaches at
 * a fixed 480 by 800 size and saves it as a PNG under target/screens.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.SkipActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Starts the app the way its host does: the stand-in server serves the ad ids, the launcher runs, and
 * each screen it reaches is written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void splashStoresServedIdsAndOpensSkip() throws Exception {
        StubServer server = new StubServer();
        // The property is set before the activity is built, and the finally block clears it and
        // stops the server whether or not the assertions pass.
        System.setProperty(SplashActivity.AD_IDS_URL_PROPERTY, server.start() + "/ad_ids.json");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            screenshot(splash, "splash");
            // The expected value is the exact file the server serves, read as UTF-8, so the stored
            // string must match it character for character.
            String served = new String(Files.readAllBytes(new File("stubs/server/ad_ids.json").toPath()), "UTF-8");
            String stored = null;
            // Sleeping in real time lets work on other threads progress, and idling the looper
            // runs whatever they post back to the main thread. The loop gives up after 100 rounds
            // of about 50 ms each, roughly five seconds, leaving stored null so that the assertion
            // fails.
            for (int i = 0; i < 100 && stored == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                stored = splash.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("Admob_Ids", null);
            }
            assertEquals(served, stored);

            // Advances simulated time by three seconds so delayed work posted by the splash screen
            // runs before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
            // The started intent is passed on so SkipActivity is built with whatever extras the
            // splash screen put in it.
            screenshot(Robolectric.buildActivity(SkipActivity.class, next).setup().get(), "skip");
        } finally {
            System.clearProperty(SplashActivity.AD_IDS_URL_PROPERTY);
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out by hand with EXACTLY specs gives the decor view the same 480 by
        // 800 size as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless and ignores the quality hint, so 100 only fills the parameter.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
