/*
 * Error-log entry built either from a message, stamped with the current second and given a
 * matching file name, or from an existing file read through AppUtils.readErrorReportFile. toString
 * turns it into JSON with the timestamp and error_message keys that the file constructor reads.
 * SendErrorReportsCallback deletes uploaded entries by their file name.
 */
package com.facebook.internal.instrument.errorreport;

import app.util.AppUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error log entry: a timestamp in seconds and a message. It is named after its timestamp and
 * turned into JSON by toString.
 */
public final class ErrorReportData {

    /**
     * A name only, not a path: AppUtils resolves it inside the report folder.
     */
    public String filename;

    /**
     * Boxed so that a file that can't be read leaves it null.
     */
    public Long timestamp;
    public String errorMessage;

    public ErrorReportData(String errorMessage) {
        // The value is in seconds, not milliseconds. For example, 1700000000123 ms becomes
        // 1700000000, and this same value goes into the file name.
        timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = errorMessage;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("error_log_");
        stringBuffer.append(timestamp);
        stringBuffer.append(".json");
        // For example, a timestamp of 1700000000 gives "error_log_1700000000.json".
        filename = stringBuffer.toString();
    }

    public ErrorReportData(File file) {
        filename = file.getName();

        // Passing true means a file that fails to parse is deleted from disk while this object is
        // built, though filename still names it.
        JSONObject jsonObject = AppUtils.readErrorReportFile(filename, true);
        // If the file can't be read as JSON, both timestamp and errorMessage stay null.
        if (jsonObject != null) {
            // optLong gives 0 when the key is missing, so a readable file always yields a non-null
            // timestamp.
            timestamp = jsonObject.optLong("timestamp", 0);
            errorMessage = jsonObject.optString("error_message", null);
        }
    }

    @Override
    public String toString() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The timestamp key is left out when timestamp is null. A null message also leaves its
            // key out, because JSONObject.put drops null values.
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp);
            }

            jsonObject.put("error_message", errorMessage);

        } catch (JSONException e) {
            // On failure this returns null instead of throwing.
            jsonObject = null;
        }
        return jsonObject == null ? null : jsonObject.toString();
    }

}
