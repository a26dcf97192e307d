/*
 * Same two-step flow as FB_Google_Native, but for a Facebook native banner: rendered at HEIGHT_100
 * into fbLayout or, on error, an AdMob native ad shown in googleFrame. The AdMob ad is kept in
 * AdConfigLoader.nativeBannerAd, separate from nativeAd, so the two slots never destroy each
 * other's ad.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.views.AdConfigLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

public class FB_Google_Native_Banner {

    // Facebook native banner ad into fbLayout; on its error, an AdMob native ad into googleFrame.
    public static void loadNativeBannerAd(final Activity activity, final FrameLayout googleFrame, final NativeAdLayout fbLayout, String fbId, final String googleId) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fbId);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                loadGoogleNativeBannerAd(activity, googleFrame, googleId);
            }

            public void onAdLoaded(Ad ad) {
                // Clearing first keeps one banner in the layout when it loads again.
                fbLayout.removeAllViews();
                fbLayout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
                fbLayout.setVisibility(View.VISIBLE);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private static void loadGoogleNativeBannerAd(final Activity activity, final FrameLayout googleFrame, String googleId) {
        new AdLoader.Builder(activity, googleId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // Only the last AdMob ad for this slot stays alive; the previous one is destroyed
                // before it is replaced.
                if (AdConfigLoader.nativeBannerAd != null) {
                    AdConfigLoader.nativeBannerAd.destroy();
                }
                AdConfigLoader.nativeBannerAd = ad;
                // Rendering reuses the headline-only view built for native ads.
                FB_Google_Native.showGoogleNativeAd(activity, googleFrame, ad);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
