package app.splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;

public class NoOpCallback implements Response.ErrorListener {
    /**
     * The activity argument is accepted but neither stored nor used.
     */
    public NoOpCallback(SplashActivity param) { }

    /**
     * Does nothing, so the ids stored last time stay.
     */
    @Override
    public void onErrorResponse(VolleyError error) { }
}
