// Stand-in for the Audience Network SDK's AudienceNetworkAds (SDK setup), and the test switch of
// all com.facebook.ads stand-ins. Nothing goes to the network.
//
// Test switch:
//   AudienceNetworkAds.fill (static boolean, default false): false = every load answers
//   AdError.NO_FILL through onError; true = every load answers onAdLoaded (a banner or native ad
//   then shows a TextView holding its placement id). Tests that set it reset it afterwards.
//   To close a shown interstitial: InterstitialAd.closeShownAd() (see InterstitialAd).
// Answers are posted to the main looper, as the SDK delivers them.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean fill;

    /**
     * Empty in this stub; the SDK sets itself up here.
     */
    public static void initialize(Context context) {
    }
}
