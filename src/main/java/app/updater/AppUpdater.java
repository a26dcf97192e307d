/*
 * Holds the context and listener that UpdateCheckTask reaches through UpdateErrorListener.
 */
package app.updater;

import android.content.Context;

public class AppUpdater {
    public Context context;
    public UpdateListener listener;
    public UpdateCheckTask updateTask;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public interface UpdateListener {}
}
