// Stand-in for the Audience Network SDK's InterstitialAd. No network, no ad screen. As with the
// banner and native stand-ins, the answer to a load is posted to the main looper; show() calls
// onInterstitialDisplayed synchronously.
//
// Test switches:
//   AudienceNetworkAds.fill (static boolean, default false): false = loadAd answers onError with
//   AdError.NO_FILL; true = loadAd answers onAdLoaded.
//   InterstitialAd.closeShownAd() (static): closes the interstitial currently shown (calls its
//   onInterstitialDismissed on the caller's thread); does nothing when none is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private static InterstitialAd shownAd;

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void closeShownAd() {
        InterstitialAd ad = shownAd;
        if (ad != null) {
            shownAd = null;
            ad.listener.onInterstitialDismissed(ad);
        }
    }

    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AudienceNetworkAds.fill) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Always returns true here, even before any load or after NO_FILL; the SDK's show() returns
     * false when no ad is loaded.
     */
    public boolean show() {
        shownAd = this;
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
