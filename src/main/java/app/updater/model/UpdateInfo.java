/*
 * Plain holder filled by AppUtils: the constructor sets the name and code, and the parser sets
 * releaseNotes and url only when the description has them, so url may stay null. isUpdateAvailable
 * reads the same fields for both the installed and the latest version.
 */
package app.updater.model;

import java.net.URL;

/**
 * One version of the app: name, code (may be null), release notes and download address.
 */
public class UpdateInfo {
    public String latestVersion;
    public Integer latestVersionCode;
    // "" rather than null: UpdateCheckTask logs it, and Log refuses a null message
    public String releaseNotes = "";
    public URL url;

    public UpdateInfo(String latestVersion, Integer latestVersionCode) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
    }
}
