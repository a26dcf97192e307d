// Stand-in for the Audience Network SDK's NativeAdBase (what NativeAd and NativeBannerAd share).
// No network: the answer is posted to the main looper; AudienceNetworkAds.fill chooses it
// (false: onError with AdError.NO_FILL; true: onAdLoaded, and NativeAdView / NativeBannerAdView
// render the ad as a TextView holding its placement id).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AudienceNetworkAds.fill) {
                    // On fill only onAdLoaded arrives; onMediaDownloaded, which the SDK sends once
                    // media has downloaded, never comes from this stub.
                    config.listener.onAdLoaded(NativeAdBase.this);
                } else {
                    config.listener.onError(NativeAdBase.this, AdError.NO_FILL);
                }
            }
        });
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
