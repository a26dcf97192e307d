/*
 * Retry button of the offline dialog: when AdConfigLoader.isNetworkAvailable reports a network, it
 * closes the shared dialog in StartActivity.internetDialog and recreates the activity; otherwise
 * it shows a short toast and leaves the dialog open.
 */
package com.app.base.core.common.lib.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.StartActivity;

/**
 * Offline dialog's retry: when online again, closes the dialog and recreates the activity.
 */
public class InternetRetryListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;

    public InternetRetryListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (AdConfigLoader.isNetworkAvailable(context)) {
            // The dialog is the static one in StartActivity, not a field of this listener, so it
            // must be set before a click arrives.
            StartActivity.internetDialog.dismiss();
            activity.recreate();
        } else {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
