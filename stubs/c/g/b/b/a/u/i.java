// Stand-in for the mobile ads SDK's UnifiedNativeAd (shrunk name u.i; i.a is its
// OnUnifiedNativeAdLoadedListener). The headline is the ad unit id it was loaded for;
// isDestroyed() lets tests see that destroy() was called.
package c.g.b.b.a.u;

public class i {
    private final String headline;
    private boolean destroyed;

    public i(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface a {
        void onUnifiedNativeAdLoaded(i ad);
    }
}
