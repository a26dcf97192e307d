/*
 * Two update error kinds, one named for each text format that AppUtils.getLatestAppVersion parses.
 */
package app.updater.enums;

public enum UpdateErrorType {
    XML_ERROR,
    JSON_ERROR
}
