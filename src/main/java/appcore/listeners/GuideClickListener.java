/*
 * Click listener that starts GuideActivity from the activity given at construction; the clicked
 * view is not used, so one instance can serve several buttons.
 */
package appcore.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.GuideActivity;

/**
 * Opens GuideActivity.
 */
public class GuideClickListener implements View.OnClickListener {
    public final Activity activity;

    public GuideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }
}
