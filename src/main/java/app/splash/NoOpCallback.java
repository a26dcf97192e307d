package app.splash;

import c.a.c.p;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;

public class NoOpCallback implements p.a {
    /**
     * The activity argument is accepted but neither stored nor used.
     */
    public NoOpCallback(SplashActivity param) { }

}
