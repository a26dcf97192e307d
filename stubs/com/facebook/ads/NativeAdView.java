// Stand-in for the Audience Network SDK's NativeAdView template: renders a loaded native ad as a
// TextView holding its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView text = new TextView(context);
        text.setText(nativeAd.getPlacementId());
        return text;
    }
}
