package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.views.AdConfigLoader;

import c.g.b.b.a.d_2;
import c.g.b.b.a.e_2;
import c.g.b.b.a.u.i;
import c.g.b.b.a.u.j;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FB_Google_Native {

    // Facebook native ad into fbLayout; on its error, an AdMob native ad into googleFrame.
    public static void loadNativeAd(final Activity activity, final FrameLayout googleFrame, final NativeAdLayout fbLayout, String fbId, final String googleId) {
        final NativeAd nativeAd = new NativeAd(activity, fbId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                loadGoogleNativeAd(activity, googleFrame, googleId);
            }

            public void onAdLoaded(Ad ad) {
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
        new d_2.a(activity, googleId).forUnifiedNativeAd(new i.a() {
            public void onUnifiedNativeAdLoaded(i ad) {
                if (AdConfigLoader.primaryAdConfig != null) {
                    AdConfigLoader.primaryAdConfig.destroy();
                }
                AdConfigLoader.primaryAdConfig = ad;
                showGoogleNativeAd(activity, googleFrame, ad);
            }
        }).build().a(new e_2(new e_2.a()));
    }

    // Renders an AdMob native ad into googleFrame and makes it visible.
    static void showGoogleNativeAd(Activity activity, FrameLayout googleFrame, i ad) {
        j adView = new j(activity);
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(ad);
        googleFrame.removeAllViews();
        googleFrame.addView(adView);
        googleFrame.setVisibility(View.VISIBLE);
    }
}
