package app.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class AdBannerLoader {
    /**
     * Static, so the Audience Network SDK is initialized at most once per process, however many
     * banners are loaded.
     */
    public static boolean adsInitialized;

    public static void loadBannerAd(Context context, final LinearLayout container, final String fbBannerId, final String adUnitId) {

        // Initialize Audience Network SDK
        if (!adsInitialized) {
            AudienceNetworkAds.initialize(context);
            adsInitialized = true;
        }

        // Create a new Facebook AdView
        final AdView adView = new AdView(context, fbBannerId, AdSize.BANNER_HEIGHT_50);
        // Added before loading. The container is made visible once the Audience Network ad has
        // loaded, or when the AdMob banner takes its place.
        container.addView(adView);

        // Request a Facebook Ad
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // If Facebook Ad fails to load, load Admob Ad
                        com.google.android.gms.ads.AdView adMobView = new com.google.android.gms.ads.AdView(context);
                        adMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                        adMobView.setAdUnitId(adUnitId);
                        container.addView(adMobView);
                        container.setVisibility(View.VISIBLE);

                        // Load the Admob Ad
                        adMobView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                })
                .build();

        adView.loadAd(loadAdConfig);
    }
}
