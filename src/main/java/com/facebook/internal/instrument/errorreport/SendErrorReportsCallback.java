/*
 * Completion handler for one upload of error entries: when the response has no error and its JSON
 * has success set to true, each entry's file is deleted by name; otherwise every file stays.
 */
package com.facebook.internal.instrument.errorreport;

import app.util.AppUtils;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Callback for one upload request. It holds the entries that request sent.
 */
public final class SendErrorReportsCallback implements GraphRequest.Callback {

    /**
     * The list passed in is kept as it is, so any change the caller makes before completion
     * changes which files are deleted.
     */
    public final ArrayList<ErrorReportData> reports;

    public SendErrorReportsCallback(ArrayList<ErrorReportData> reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            // Delete the uploaded error log files once the server confirms success
            if (response.getError() == null && response.getJSONObject().getBoolean("success")) {
                // Each entry is deleted by its file name. If "success" is missing, a
                // JSONException is swallowed and no file is deleted.
                for (int i = 0; reports.size() > i ; i++)
                    AppUtils.deleteErrorReportFile(reports.get(i).filename);
            }
        } catch (JSONException e) {

        }
    }

}
