// Stand-in for the mobile ads SDK's banner AdView. No network: the answer to loadAd is posted
// to the main looper; with AdRequest.fill a TextView holding the ad unit id is added to this
// view, without it nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK needs a size set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AdRequest.fill) {
                    TextView text = new TextView(getContext());
                    text.setText(adUnitId);
                    addView(text);
                }
            }
        });
    }
}
