package app.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class MarketOpenListener implements View.OnClickListener {
    public final Activity activity;

    public MarketOpenListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        StringBuilder uriBuilder = new StringBuilder("market://details?id=");
        uriBuilder.append(activity.getPackageName());

        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uriBuilder.toString())));

    }
}
