/*
 * Reports update errors by logging them when its AppUpdater has a listener set, and throws
 * RuntimeException when it has none. UpdateCheckTask casts its callback to this type to reach the
 * updater.
 */
package app.updater;

import android.util.Log;

import app.updater.callbacks.UpdateCallback;
import app.updater.enums.UpdateErrorType;

public class UpdateErrorListener implements UpdateCallback {
    public final AppUpdater updater;

    public UpdateErrorListener(AppUpdater appUpdater) {
        this.updater = appUpdater;
    }

    public void onError(UpdateErrorType updateErrorType) {
        if (this.updater.listener != null) {
            Log.d("AppUpdater Error", "Something went wrong");
            return;
        }
        throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");
    }
}
