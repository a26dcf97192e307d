/*
 * Fills a native ad slot, trying Facebook first: on success its rendered view replaces the
 * children of fbLayout and the layout is shown; on error an AdMob native ad is requested for
 * googleFrame instead. The AdMob ad is kept in AdConfigLoader.nativeAd, and the ad stored there
 * before is destroyed first, so only the newest stays alive. showGoogleNativeAd is shared with
 * FB_Google_Native_Banner.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.views.AdConfigLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FB_Google_Native {

    // Facebook native ad into fbLayout; on its error, an AdMob native ad into googleFrame.
    public static void loadNativeAd(final Activity activity, final FrameLayout googleFrame, final NativeAdLayout fbLayout, String fbId, final String googleId) {
        // Declared final so the listener can render this same object once it has loaded.
        final NativeAd nativeAd = new NativeAd(activity, fbId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                loadGoogleNativeAd(activity, googleFrame, googleId);
            }

            public void onAdLoaded(Ad ad) {
                // Old children are removed first, so loading again replaces the ad instead of
                // stacking a second one.
                fbLayout.removeAllViews();
                fbLayout.addView(NativeAdView.render(activity, nativeAd));
                fbLayout.setVisibility(View.VISIBLE);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private static void loadGoogleNativeAd(final Activity activity, final FrameLayout googleFrame, String googleId) {
        new AdLoader.Builder(activity, googleId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // The previous AdMob native ad is destroyed before the new one replaces it, so
                // repeated loads don't leave old ads alive.
                if (AdConfigLoader.nativeAd != null) {
                    AdConfigLoader.nativeAd.destroy();
                }
                AdConfigLoader.nativeAd = ad;
                showGoogleNativeAd(activity, googleFrame, ad);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    // Renders an AdMob native ad into googleFrame and makes it visible.
    static void showGoogleNativeAd(Activity activity, FrameLayout googleFrame, UnifiedNativeAd ad) {
        // The ad view holds only a headline TextView, registered as the headline asset before
        // setNativeAd binds the ad to the view.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(ad);
        // As on the Facebook side, the frame is cleared so it holds a single ad view.
        googleFrame.removeAllViews();
        googleFrame.addView(adView);
        googleFrame.setVisibility(View.VISIBLE);
    }
}
