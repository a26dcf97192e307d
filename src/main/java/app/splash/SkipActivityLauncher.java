/*
 * Runnable that opens SkipActivity from the splash screen and then finishes the splash activity,
 * so pressing Back from SkipActivity does not return to the splash.
 */
package app.splash;

import android.content.Intent;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.SkipActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;

public class SkipActivityLauncher implements Runnable {
    public final SplashActivity splashActivity;

    public SkipActivityLauncher(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        splashActivity.startActivity(new Intent(splashActivity, SkipActivity.class));
        splashActivity.finish();
    }
}
