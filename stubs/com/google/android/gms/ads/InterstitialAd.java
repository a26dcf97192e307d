// Stand-in for the mobile ads SDK's InterstitialAd. No network, no ad screen. As with the banner
// and native stand-ins, the answer to a load is posted to the main looper; show() calls
// onAdOpened synchronously.
//
// Test switches:
//   AdRequest.fill (static boolean, default false): false = loadAd answers
//   onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL); true = loadAd answers onAdLoaded.
//   InterstitialAd.closeShownAd() (static): closes the interstitial currently shown (calls its onAdClosed
//   on the caller's thread); does nothing when none is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static InterstitialAd shownAd;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public static void closeShownAd() {
        InterstitialAd ad = shownAd;
        if (ad != null) {
            shownAd = null;
            ad.adListener.onAdClosed();
        }
    }

    /**
     * The id is dropped here; the SDK needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AdRequest.fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        shownAd = this;
        adListener.onAdOpened();
    }
}
