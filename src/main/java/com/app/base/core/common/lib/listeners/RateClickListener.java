/*
 * Rate button of a dialog: closes the dialog and opens this app's store listing, found by package
 * name.
 */
package com.app.base.core.common.lib.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Exit dialog's Rate: closes the dialog and opens the store listing, or the web listing when no
 * store app handles it.
 */
public class RateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public RateClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            // When no app handles the market: scheme, the caught ActivityNotFoundException opens
            // the same listing in a browser as a web address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
