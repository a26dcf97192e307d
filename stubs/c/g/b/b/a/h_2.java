// Stand-in for the mobile ads SDK's banner AdView (shrunk name h_2; a(e_2) is loadAd). No
// network: the answer is posted to the main looper; with e_2.fill a TextView holding the ad unit
// id is added to this view, without it nothing is shown.
package c.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
    private String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (e_2.fill) {
                    TextView text = new TextView(getContext());
                    text.setText(adUnitId);
                    addView(text);
                }
            }
        });
    }
}
