/*
 * Checks the Facebook SDK's error-report records against real files in a folder under the system
 * temp directory. write() records every file it creates so that cleanUp() can delete them after
 * each test, and cleanUp() removes the folder only if write() created it. The tests cover naming
 * and serialising a new entry and parsing an entry back from its file. They also check that a
 * malformed file is deleted, and that SendErrorReportsCallback removes the sent files only for an
 * error-free response whose success flag is true.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.GraphResponse;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.SendErrorReportsCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * Error-report entries: named and serialised from a message, read back from their file in the
 * error-report folder, and deleted by the upload callback only when the server confirms success.
 */
public class ErrorReportTest {

    /**
     * Folder the entries are written into; write() creates it on first use and leaves it alone if
     * it already exists.
     */
    private final File dir = new File(System.getProperty("java.io.tmpdir"), "instrument");
    private final ArrayList<File> created = new ArrayList<>();
    /**
     * True only when write() itself created the folder, so cleanUp() never tries to remove a
     * folder that was there before the test.
     */
    private boolean madeDir;

    @After
    public void cleanUp() {
        // Files go first because File.delete() will not remove a folder that still holds entries.
        for (File file : created) {
            file.delete();
        }
        if (madeDir) {
            dir.delete();
        }
    }

    private File write(String name, String text) throws Exception {
        if (!dir.exists()) {
            // mkdirs() returns false when creation fails, which leaves madeDir false so the folder
            // is not deleted later.
            madeDir = dir.mkdirs();
        }
        File file = new File(dir, name);
        // The file is recorded before it is opened, so it is queued for cleanup even if the write
        // fails.
        created.add(file);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return file;
    }

    @Test
    public void entryFromMessageIsNamedBySecondsAndSerialised() throws Exception {
        // Both readings are whole seconds, so the entry's timestamp must fall between them, even
        // when construction crosses a second boundary.
        long before = System.currentTimeMillis() / 1000;
        ErrorReportData entry = new ErrorReportData("boom");
        long after = System.currentTimeMillis() / 1000;

        assertTrue(entry.timestamp >= before && entry.timestamp <= after);
        assertEquals("error_log_" + entry.timestamp + ".json", entry.filename);
        JSONObject json = new JSONObject(entry.toString());
        assertEquals(entry.timestamp.longValue(), json.getLong("timestamp"));
        assertEquals("boom", json.getString("error_message"));
    }

    @Test
    public void entryReadsBackFromItsFileAndUnreadableFileIsDeleted() throws Exception {
        ErrorReportData written = new ErrorReportData("disk full");
        File file = write(written.filename, written.toString());
        ErrorReportData read = new ErrorReportData(file);
        assertEquals(written.filename, read.filename);
        assertEquals(written.timestamp, read.timestamp);
        assertEquals("disk full", read.errorMessage);
        // A readable file stays on disk; only a parse failure removes it.
        assertTrue(file.exists());

        // Malformed content makes the file-reading constructor leave both fields null and delete
        // the file.
        File broken = write("error_log_broken.json", "not json");
        ErrorReportData unreadable = new ErrorReportData(broken);
        assertNull(unreadable.timestamp);
        assertNull(unreadable.errorMessage);
        assertFalse(broken.exists());
    }

    @Test
    public void uploadCallbackDeletesSentFilesOnlyOnConfirmedSuccess() throws Exception {
        File first = write("error_log_1.json", "{\"timestamp\":1,\"error_message\":\"one\"}");
        File second = write("error_log_2.json", "{\"timestamp\":2,\"error_message\":\"two\"}");
        ArrayList<ErrorReportData> sent = new ArrayList<>();
        sent.add(new ErrorReportData(first));
        sent.add(new ErrorReportData(second));
        SendErrorReportsCallback callback = new SendErrorReportsCallback(sent);

        // None of these three responses may delete anything: the first carries an error string
        // despite a true flag, the second reports false, and the third has no success key at all.
        callback.onCompleted(new GraphResponse("network error", new JSONObject("{\"success\":true}")));
        callback.onCompleted(new GraphResponse(null, new JSONObject("{\"success\":false}")));
        callback.onCompleted(new GraphResponse(null, new JSONObject("{}")));
        assertTrue(first.exists() && second.exists());

        // Only an error-free response with success true removes the file of every entry passed to
        // the callback.
        callback.onCompleted(new GraphResponse(null, new JSONObject("{\"success\":true}")));
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
