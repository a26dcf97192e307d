// Stand-in for the mobile ads SDK's AdLoader (shrunk name d_2; d_2.a is its Builder, a(e_2) is
// loadAd). No network: the answer is posted to the main looper; with e_2.fill the unified native
// ad listener gets a new u.i ad; without it nothing is answered (no failure listener is kept).
package c.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.b.a.u.i;

public class d_2 {
    private final String adUnitId;
    private final i.a nativeAdListener;

    private d_2(a builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (e_2.fill) {
                    nativeAdListener.onUnifiedNativeAdLoaded(new i(adUnitId));
                }
            }
        });
    }

    public static class a {
        private final String adUnitId;
        private i.a nativeAdListener;

        public a(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a forUnifiedNativeAd(i.a listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public d_2 build() {
            return new d_2(this);
        }
    }
}
