package app.updater.callbacks;

/**
 * Marker for the update check's callback; UpdateCheckTask casts it to UpdateErrorListener.
 */
public interface UpdateCallback {
}
