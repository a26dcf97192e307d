// Stand-in for the mobile ads SDK's InterstitialAd (shrunk name k_2; a(e_2) is loadAd). No
// network, no ad screen. As with the banner and native stand-ins, the answer to a load is posted
// to the main looper; show() calls onAdOpened synchronously.
//
// Test switches:
//   e_2.fill (static boolean, default false): false = a(e_2) answers
//   onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL); true = a(e_2) answers onAdLoaded.
//   k_2.closeShownAd() (static): closes the interstitial currently shown (calls its onAdClosed
//   on the caller's thread); does nothing when none is shown.
package c.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k_2 {
    private static k_2 shownAd;

    private c_2 adListener;

    public k_2(Context context) {
    }

    public static void closeShownAd() {
        k_2 ad = shownAd;
        if (ad != null) {
            shownAd = null;
            ad.adListener.onAdClosed();
        }
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (e_2.fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        shownAd = this;
        adListener.onAdOpened();
    }
}
