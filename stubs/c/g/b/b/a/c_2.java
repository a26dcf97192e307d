// Stand-in for the mobile ads SDK's AdListener (shrunk name c_2).
package c.g.b.b.a;

public abstract class c_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
