package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FB_Google_Intertitial {
    // The screens poll these flags, in pairs, under their own names from a Timer thread (hence
    // volatile). Set from the request until both networks have failed: adReady, adLoaded,
    // adInProgress, adPending, isAdShown, isAdShowing. Set when the ad is closed: adDismissed,
    // adShowing, adFinished, adDisplayed, adShown, isAdDismissed, shouldNavigate.
    public static volatile boolean adReady, adLoaded, adInProgress, adPending, isAdShown, isAdShowing;
    public static volatile boolean adDismissed, adShowing, adFinished, adDisplayed, adShown, isAdDismissed, shouldNavigate;

    // Facebook interstitial, shown when loaded; on its error the AdMob one. The first flags are set
    // before either answers, so the polling screen waits for the ad; if both fail they are cleared
    // and it moves on.
    public static void showInterstitial(final Activity activity, String fbId, final String googleId) {
        setShown(true);
        setClosed(false);
        final InterstitialAd interstitialAd = new InterstitialAd(activity, fbId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                setClosed(true);
            }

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

    private static void showGoogleInterstitial(Activity activity, String googleId) {
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitialAd.setAdUnitId(googleId);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }

            public void onAdFailedToLoad(int errorCode) {
                setShown(false);
            }

            public void onAdClosed() {
                setClosed(true);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private static void setShown(boolean value) {
        adReady = value;
        adLoaded = value;
        adInProgress = value;
        adPending = value;
        isAdShown = value;
        isAdShowing = value;
    }

    private static void setClosed(boolean value) {
        adDismissed = value;
        adShowing = value;
        adFinished = value;
        adDisplayed = value;
        adShown = value;
        isAdDismissed = value;
        shouldNavigate = value;
    }
}
