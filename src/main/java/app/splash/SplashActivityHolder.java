package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;

/**
 * Stores the ad-id JSON the splash screen's request receives.
 */
public class SplashActivityHolder implements Response.Listener<String> {
    public final SplashActivity splashActivity;

    public SplashActivityHolder(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    /**
     * Stores the ad-id JSON where AdConfigLoader reads it.
     */
    @Override
    public void onResponse(String response) {
        SharedPreferences.Editor editor = splashActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString("Admob_Ids", response);
        editor.apply();
    }
}
