package app.splash;

import c.a.c.p;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;

/**
 * Only keeps the splash activity it was built with.
 */
public class SplashActivityHolder implements p.b_2<String> {
    public final SplashActivity splashActivity;

    public SplashActivityHolder(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
