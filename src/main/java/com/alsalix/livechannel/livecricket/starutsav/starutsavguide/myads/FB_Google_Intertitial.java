/*
 * Shows one interstitial, trying Facebook first and AdMob second, and reports progress only
 * through two static flags that the screens poll. A call resets both flags and loads a Facebook
 * interstitial whose load error starts the AdMob one; whichever loads is shown at once. As the
 * flags are static, overlapping calls share them.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FB_Google_Intertitial {
    // The screens poll these flags from a Timer thread (hence volatile). adInProgress is set from
    // the request until both networks have failed; adFinished is set when the ad is closed.
    public static volatile boolean adInProgress, adFinished;

    // Facebook interstitial, shown when loaded; on its error the AdMob one. adInProgress is set
    // before either answers, so the polling screen waits for the ad; if both fail it is cleared and
    // the screen moves on.
    public static void showInterstitial(final Activity activity, String fbId, final String googleId) {
        // Both flags are reset before loading starts, so a flag left over from an earlier ad can't
        // release the screen early.
        adInProgress = true;
        adFinished = false;
        final InterstitialAd interstitialAd = new InterstitialAd(activity, fbId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            // Only dismissal counts as finished; being displayed sets nothing.
            public void onInterstitialDismissed(Ad ad) {
                adFinished = true;
            }

            // adInProgress stays true while the AdMob request runs.
            public void onError(Ad ad, AdError adError) {
                showGoogleInterstitial(activity, googleId);
            }

            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * This load failure is the only place adInProgress is cleared; after a shown ad closes it
     * stays true, and adFinished is what signals the end.
     */
    private static void showGoogleInterstitial(Activity activity, String googleId) {
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitialAd.setAdUnitId(googleId);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }

            public void onAdFailedToLoad(int errorCode) {
                adInProgress = false;
            }

            public void onAdClosed() {
                adFinished = true;
            }
        });
        // The listener is attached before loadAd, so no callback can be missed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
