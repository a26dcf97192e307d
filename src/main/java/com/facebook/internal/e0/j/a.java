package com.facebook.internal.e0.j;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error log entry: a timestamp in seconds and a message. It is named after its timestamp and
 * turned into JSON by toString.
 */
public final class a {

    public String a_4;

    public Long c;
    public String b;

    public a(String errorMessage) {
        // The value is in seconds, not milliseconds. For example, 1700000000123 ms becomes
        // 1700000000, and this same value goes into the file name.
        c = System.currentTimeMillis() / 1000;
        this.b = errorMessage;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("error_log_");
        stringBuffer.append(c);
        stringBuffer.append(".json");
        // For example, a timestamp of 1700000000 gives "error_log_1700000000.json".
        a_4 = stringBuffer.toString();
    }

    public a(File file) {
        a_4 = file.getName();

        JSONObject jsonObject = com.facebook.common.a.B(a_4, true);
        // If the file can't be read as JSON, both c and b stay null.
        if (jsonObject != null) {
            c = jsonObject.optLong("timestamp", 0);
            b = jsonObject.optString("error_message", null);
        }
    }

    @Override
    public String toString() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The timestamp key is left out when c is null. A null message also leaves its key
            // out, because JSONObject.put drops null values.
            if (c != null) {
                jsonObject.put("timestamp", c);
            }

            jsonObject.put("error_message", b);

        } catch (JSONException e) {
            // On failure this returns null instead of throwing.
            jsonObject = null;
        }
        return jsonObject == null ? null : jsonObject.toString();
    }

}
