/*
 * Launcher screen that starts two things at once: a Volley GET of the ad-id JSON, answered by
 * SplashActivityHolder on success or NoOpCallback on error, and a three-second timer that runs
 * SkipActivityLauncher. The timer does not wait for the request to finish.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.NoOpCallback;
import app.splash.SkipActivityLauncher;
import app.splash.SplashActivityHolder;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Launcher. Fetches the ad-id JSON and opens SkipActivity after a few seconds.
 */
public class SplashActivity extends AppCompatActivity {
    // System property holding the address of the ad-id JSON. Unset, the request fails and the
    // ids stored last time stay.
    public static final String AD_IDS_URL_PROPERTY = "adIdsUrl";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String url = System.getProperty(AD_IDS_URL_PROPERTY, "");
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, url,
                new SplashActivityHolder(this), new NoOpCallback(this)));
        // A Handler built without a looper uses the current thread's looper, the main one here, so
        // the launcher runs on the main thread after 3000 ms.
        new Handler().postDelayed(new SkipActivityLauncher(this), 3000);
    }
}
