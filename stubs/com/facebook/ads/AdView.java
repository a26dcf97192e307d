// Stand-in for the Audience Network SDK's banner AdView. No network: the answer is posted to the
// main looper; AudienceNetworkAds.fill chooses it (false: onError with AdError.NO_FILL; true: a
// TextView with the placement id is added to this view, then onAdLoaded).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    /**
     * adSize is ignored here, while the SDK's AdView uses it to size the banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Never calls onAdClicked or onLoggingImpression, which the SDK calls when the banner is
     * tapped or seen.
     */
    public void loadAd(final AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AudienceNetworkAds.fill) {
                    TextView text = new TextView(getContext());
                    text.setText(placementId);
                    addView(text);
                    config.listener.onAdLoaded(AdView.this);
                } else {
                    config.listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
