// Stand-in for the mobile ads SDK's UnifiedNativeAdView (shrunk name u.j): the FrameLayout a
// unified native ad is shown in.
package c.g.b.b.a.u;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    private View headlineView;
    private i nativeAd;

    public j(Context context) {
        super(context);
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public void setNativeAd(i nativeAd) {
        this.nativeAd = nativeAd;
    }
}
