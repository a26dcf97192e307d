// Stand-in for the Audience Network SDK's NativeBannerAdView template: renders a loaded native
// banner ad as a TextView holding its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /**
     * Type is ignored here, unlike in the SDK.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        TextView text = new TextView(context);
        text.setText(nativeBannerAd.getPlacementId());
        return text;
    }
}
