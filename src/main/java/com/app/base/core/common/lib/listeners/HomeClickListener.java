/*
 * Home button of a dialog: dismissing the dialog is all it does, leaving the current screen as it
 * is.
 */
package com.app.base.core.common.lib.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog's Home: closes the dialog and stays on the start screen.
 */
public class HomeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public HomeClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
