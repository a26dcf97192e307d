/*
 * Exit button of a dialog: closes the dialog, then starts ExitActivity from the activity; the
 * activity itself is not finished here.
 */
package com.app.base.core.common.lib.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.ExitActivity;

/**
 * Exit dialog's Exit: closes the dialog and opens the exit screen.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is gone before ExitActivity opens.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }
}
