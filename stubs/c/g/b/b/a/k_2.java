// Stand-in for the mobile ads SDK's InterstitialAd (shrunk name k_2; a(e_2) is loadAd). No
// network, no ad screen. Unlike the banner and native stand-ins, a load answers synchronously
// inside a(e_2) (on the caller's thread), and show() calls onAdOpened synchronously: the screens
// start polling the interstitial flags right after asking for an ad, so with fill the ad must be
// up before that call returns; without fill the screen moves on at once.
//
// Test switches:
//   e_2.fill (static boolean, default false): false = a(e_2) answers
//   onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL); true = a(e_2) answers onAdLoaded.
//   k_2.closeShownAd() (static): closes the interstitial currently shown (calls its onAdClosed
//   on the caller's thread); does nothing when none is shown.
package c.g.b.b.a;

import android.content.Context;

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
        if (e_2.fill) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
        shownAd = this;
        adListener.onAdOpened();
    }
}
