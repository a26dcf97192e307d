/*
 * Update sources; AppUtils.getLatestAppVersion parses XML as XML and treats every other value as
 * JSON.
 */
package app.updater.enums;

public enum UpdateSource {
    XML,
    JSON,
    GITHUB,
    GOOGLE_PLAY
}
