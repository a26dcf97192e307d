/*
 * Opens the private preferences file named AppUpdater once, in the constructor, and exposes it
 * through a public field.
 */
package app.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The updater's own preferences file.
 */
public class PreferencesHelper {
    public SharedPreferences sharedPreferences;

    public PreferencesHelper(Context context) {
        this.sharedPreferences = context.getSharedPreferences("AppUpdater", Context.MODE_PRIVATE);
    }
}
