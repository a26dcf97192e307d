/*
 * Carries the activity and icon resource that UpdateCheckTask reads, through a cast of the
 * updater's listener, to build its dialog.
 */
package app.views;

import android.app.Activity;

import app.updater.AppUpdater;

public final class UpdateDialogConfig implements AppUpdater.UpdateListener {
    public final Activity activity;
    public final int iconRes;

    public UpdateDialogConfig(Activity activity, int iconRes) {
        this.activity = activity;
        this.iconRes = iconRes;
    }
}
