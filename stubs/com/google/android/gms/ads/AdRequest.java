// Stand-in for the mobile ads SDK's AdRequest, and the test switch of all the mobile ads
// stand-ins. Nothing goes to the network.
//
// Test switch:
//   AdRequest.fill (static boolean, default false): false = every load answers "no fill"
//   (InterstitialAd: onAdFailedToLoad(ERROR_CODE_NO_FILL); AdView and AdLoader show nothing, as
//   no failure listener is set on them); true = every load fills (AdView shows a TextView holding
//   the ad unit id; AdLoader hands a UnifiedNativeAd to its listener; InterstitialAd calls
//   onAdLoaded). Tests that set it reset it afterwards.
//   To close a shown interstitial: InterstitialAd.closeShownAd().
// Answers are posted to the main looper, as the SDK delivers them.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static boolean fill;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
