/*
 * Robolectric tests of the update check. The first two set the store-details system property to a
 * local StubServer or a closed port, build StartActivity and look for an update dialog. The rest
 * build UpdateCheckTask directly through check for XML, JSON and GitHub sources and assert whether
 * each task was cancelled. Every test that checks an outcome first waits with
 * finishBackgroundTasks, which relies on AsyncTask running tasks one at a time and then idles the
 * main looper where results land. tearDown clears the property and stops whichever server the test
 * started.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import app.updater.AppUpdater;
import app.updater.UpdateCheckTask;
import app.updater.UpdateErrorListener;
import app.updater.enums.UpdateErrorType;
import app.updater.enums.UpdateSource;
import app.util.AppUtils;
import app.views.UpdateDialogConfig;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.StartActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The update check: from the start screen against the store stand-in, and UpdateCheckTask's other sources.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static final String PKG = "com.alsalix.livechannel.livecricket.starutsav.starutsavguide";

    /**
     * A fresh folder per test; the StubServer serves its files by path.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null in tests that start no server; tearDown checks for that.
     */
    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty(AppUtils.STORE_DETAILS_URL_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void newerStoreVersionShowsUpdateDialog() throws Exception {
        server = new StubServer();
        // start returns the base URL that the details path is added to.
        System.setProperty(AppUtils.STORE_DETAILS_URL_PROPERTY, server.start() + "/store/details?id=");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        finishBackgroundTasks();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test expects the page from the no-argument server to announce a version newer than
        // the app's, so the dialog shows.
        assertTrue(dialog.isShowing());
        ImageView logo = (ImageView) dialog.findViewById(R.id.logo);
        // The dialog's logo must be built from R.drawable.logo_android.
        assertEquals(R.drawable.logo_android, shadowOf(logo.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.update).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(start).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameOrUnreachableStoreVersionShowsNoDialog() throws Exception {
        File store = new File(folder.getRoot(), "store");
        store.mkdir();
        // 1.0 with spaces around it must count as the app's own 1.0, so no dialog appears.
        Files.write(new File(store, "details").toPath(),
                "<div itemprop=\"softwareVersion\"> 1.0 </div>".getBytes("UTF-8"));
        server = new StubServer(folder.getRoot());
        System.setProperty(AppUtils.STORE_DETAILS_URL_PROPERTY, server.start() + "/store/details?id=");
        Robolectric.buildActivity(StartActivity.class).setup();
        finishBackgroundTasks();
        // Robolectric resets the latest dialog between tests, so null here means this check opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());

        // Port 1 on the loopback address is closed, so the connection fails and still no dialog
        // opens.
        System.setProperty(AppUtils.STORE_DETAILS_URL_PROPERTY, "http://127.0.0.1:1/details?id=");
        Robolectric.buildActivity(StartActivity.class).setup();
        finishBackgroundTasks();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void xmlAndJsonSourcesShowUpdateDialog() throws Exception {
        String base = serveUpdateFiles();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // force is TRUE; an uncancelled task with a showing dialog means 2.0 was read as newer
        // than 1.0.
        UpdateCheckTask xml = check(activity, Boolean.TRUE, UpdateSource.XML, base + "/update.xml");
        finishBackgroundTasks();
        Dialog xmlDialog = ShadowDialog.getLatestDialog();
        assertTrue(xmlDialog.isShowing());
        assertFalse(xml.isCancelled());

        UpdateCheckTask json = check(activity, Boolean.TRUE, UpdateSource.JSON, base + "/update.json");
        finishBackgroundTasks();
        // A different dialog proves the JSON check opened its own, rather than the test seeing the
        // XML one again.
        assertNotSame(xmlDialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(json.isCancelled());
    }

    @Test
    public void badUrlsOfflinePromptOffAndGithubCancel() throws Exception {
        String base = serveUpdateFiles();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Four ways to fail before a version is read: no URL, a string that is not a URL, a file
        // the server does not have, and a GitHub source given no URL.
        UpdateCheckTask missing = check(activity, Boolean.TRUE, UpdateSource.XML, null);
        UpdateCheckTask malformed = check(activity, Boolean.TRUE, UpdateSource.JSON, "no url");
        UpdateCheckTask notServed = check(activity, Boolean.TRUE, UpdateSource.XML, base + "/none.xml");
        UpdateCheckTask github = check(activity, Boolean.TRUE, UpdateSource.GITHUB, null);
        // commit writes the preference at once, so the next check already sees the prompt turned
        // off.
        activity.getSharedPreferences("AppUpdater", Context.MODE_PRIVATE).edit()
                .putBoolean("prefAppUpdaterShow", false).commit();
        UpdateCheckTask promptOff = check(activity, Boolean.FALSE, UpdateSource.XML, base + "/update.xml");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the last check finds the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        UpdateCheckTask offline = check(activity, Boolean.TRUE, UpdateSource.XML, base + "/update.xml");
        // One wait covers all six tasks because they run in order.
        finishBackgroundTasks();
        for (UpdateCheckTask task : new UpdateCheckTask[] {missing, malformed, notServed, github, promptOff, offline}) {
            assertTrue(task.isCancelled());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test(expected = RuntimeException.class)
    public void errorWithoutUpdateListenerThrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This updater has no listener, unlike those made in check, and an error then ends in a
        // RuntimeException.
        new UpdateErrorListener(new AppUpdater(activity)).onError(UpdateErrorType.XML_ERROR);
    }

    // Starts a check the way a caller does, with the update dialog as the updater's listener.
    private static UpdateCheckTask check(Activity activity, Boolean force, UpdateSource source, String url) {
        AppUpdater updater = new AppUpdater(activity);
        updater.listener = new UpdateDialogConfig(activity, R.drawable.logo_android);
        UpdateCheckTask task = new UpdateCheckTask(activity, force, source, url, new UpdateErrorListener(updater));
        // execute queues the task on AsyncTask's serial executor; its result arrives only after
        // finishBackgroundTasks idles the main looper.
        task.execute();
        return task;
    }

    // Serves an XML and a JSON update description announcing version 2.0 (the manifest has 1.0).
    private String serveUpdateFiles() throws Exception {
        Files.write(new File(folder.getRoot(), "update.xml").toPath(),
                "<update><latestVersion>2.0</latestVersion></update>".getBytes("UTF-8"));
        Files.write(new File(folder.getRoot(), "update.json").toPath(),
                "{\"latestVersion\": \"2.0\"}".getBytes("UTF-8"));
        server = new StubServer(folder.getRoot());
        return server.start();
    }

    // AsyncTask runs tasks one at a time: once a later task has run, the earlier ones have too;
    // their results are then delivered on the main looper.
    private static void finishBackgroundTasks() throws Exception {
        // An empty task queued after the others; get waits up to 10 s for it and throws
        // TimeoutException rather than letting the test hang.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
