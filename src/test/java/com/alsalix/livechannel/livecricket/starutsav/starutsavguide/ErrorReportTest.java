package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import c.d.q;

import com.facebook.internal.e0.j.a;
import com.facebook.internal.e0.j.c_2;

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

    private final File dir = new File(System.getProperty("java.io.tmpdir"), "instrument");
    private final ArrayList<File> created = new ArrayList<>();
    private boolean madeDir;

    @After
    public void cleanUp() {
        for (File file : created) {
            file.delete();
        }
        if (madeDir) {
            dir.delete();
        }
    }

    private File write(String name, String text) throws Exception {
        if (!dir.exists()) {
            madeDir = dir.mkdirs();
        }
        File file = new File(dir, name);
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
        long before = System.currentTimeMillis() / 1000;
        a entry = new a("boom");
        long after = System.currentTimeMillis() / 1000;

        assertTrue(entry.c >= before && entry.c <= after);
        assertEquals("error_log_" + entry.c + ".json", entry.a_4);
        JSONObject json = new JSONObject(entry.toString());
        assertEquals(entry.c.longValue(), json.getLong("timestamp"));
        assertEquals("boom", json.getString("error_message"));
    }

    @Test
    public void entryReadsBackFromItsFileAndUnreadableFileIsDeleted() throws Exception {
        a written = new a("disk full");
        File file = write(written.a_4, written.toString());
        a read = new a(file);
        assertEquals(written.a_4, read.a_4);
        assertEquals(written.c, read.c);
        assertEquals("disk full", read.b);
        assertTrue(file.exists());

        File broken = write("error_log_broken.json", "not json");
        a unreadable = new a(broken);
        assertNull(unreadable.c);
        assertNull(unreadable.b);
        assertFalse(broken.exists());
    }

    @Test
    public void uploadCallbackDeletesSentFilesOnlyOnConfirmedSuccess() throws Exception {
        File first = write("error_log_1.json", "{\"timestamp\":1,\"error_message\":\"one\"}");
        File second = write("error_log_2.json", "{\"timestamp\":2,\"error_message\":\"two\"}");
        ArrayList<a> sent = new ArrayList<>();
        sent.add(new a(first));
        sent.add(new a(second));
        c_2 callback = new c_2(sent);

        callback.a(new q("network error", new JSONObject("{\"success\":true}")));
        callback.a(new q(null, new JSONObject("{\"success\":false}")));
        callback.a(new q(null, new JSONObject("{}")));
        assertTrue(first.exists() && second.exists());

        callback.a(new q(null, new JSONObject("{\"success\":true}")));
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
