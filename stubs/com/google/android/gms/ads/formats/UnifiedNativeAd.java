// Stand-in for the mobile ads SDK's UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener. The
// headline is the ad unit id it was loaded for; isDestroyed() lets tests see that destroy() was
// called.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;
    private boolean destroyed;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
