// Stand-in for the mobile ads SDK's AdRequest (shrunk name e_2; e_2.a is its Builder), and the
// test switch of all c.g.b.b.a stand-ins. Nothing goes to the network.
//
// Test switch:
//   e_2.fill (static boolean, default false): false = every load answers "no fill"
//   (interstitial k_2: onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL); banner h_2 and native loader d_2
//   show nothing, as no failure listener is set on them); true = every load fills (banner h_2
//   shows a TextView holding the ad unit id; d_2 hands a u.i ad to its listener; interstitial
//   k_2 calls onAdLoaded). Tests that set it reset it afterwards.
//   To close a shown interstitial: k_2.closeShownAd() (see k_2).
// Answers are posted to the main looper, as the SDK delivers them.
package c.g.b.b.a;

public class e_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static boolean fill;

    public e_2(a builder) {
    }

    public static class a {
        public a() {
        }
    }
}
