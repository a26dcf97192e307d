/*
 * Robolectric tests that build StartActivity, click its views or press back, and check the intents
 * it starts, the toasts and dialogs it shows and the ad views it fills. Time moves through the
 * main looper's shadow, and work the screen starts from its Timer thread is awaited through
 * TestScreens. setUp and tearDown reset the store-details system property and the static
 * AudienceNetworkAds.fill flag, both of which outlive a single test. Network changes go through
 * the ConnectivityManager shadow: goOffline saves the default network infos into fields that
 * goOnline puts back, so goOnline must follow goOffline in the same test.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import app.util.AppUtils;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.ExitActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.LanguageActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.QurekaActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.StartActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The start screen: its four buttons, the promo screen after 2 s, the offline dialog and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Application id that the expected store links end with; it must match the package the app
     * runs as.
     */
    private static final String PKG = "com.alsalix.livechannel.livecricket.starutsav.starutsavguide";
    /**
     * The application the built activities run in, so shadow settings on its package manager,
     * connectivity manager and receivers reach them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by goOffline and restored by goOnline; JUnit makes a new instance per test, so they
     * are null until goOffline runs.
     */
    private NetworkInfo wifi;
    private NetworkInfo mobile;

    /**
     * With the store unreachable the screen shows no update dialog (UpdateCheckTest checks this),
     * so the latest dialog in these tests is always one the screen opened itself.
     */
    @Before
    public void setUp() {
        // The screen's own update check gets a closed port instead of the real store.
        System.setProperty(AppUtils.STORE_DETAILS_URL_PROPERTY, "http://127.0.0.1:1/details?id=");
    }

    @After
    public void tearDown() {
        System.clearProperty(AppUtils.STORE_DETAILS_URL_PROPERTY);
        // fill is static and shared by every test in the JVM; leaving it true would make a later
        // test's ads load.
        AudienceNetworkAds.fill = false;
    }

    @Test
    public void startShowsInterstitialThenOpensLanguage() throws Exception {
        // With fill on the interstitial loads, so the click shows it instead of navigating at
        // once.
        AudienceNetworkAds.fill = true;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.ivStart).performClick();
        // The pause gives the Timer thread time to poll; after idling, no activity has started
        // while the ad is open.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());
        InterstitialAd.closeShownAd();
        // nextStarted polls for up to two seconds because this start comes from the Timer thread
        // after the ad is closed.
        assertEquals(LanguageActivity.class.getName(), TestScreens.target(TestScreens.nextStarted(start)));
    }

    @Test
    public void rateOpensStoreOrWebListing() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.ivRate).performClick();
        // By default Robolectric starts any intent, so the market link goes through as it is.
        assertEquals("market://details?id=" + PKG, shadowOf(start).getNextStartedActivity().getDataString());

        // No store app: only a browser answers.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, an intent that nothing resolves throws
        // ActivityNotFoundException, so the market link fails and the app has to fall back to the
        // web listing.
        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        // The resolve info is matched against the intent the app builds, so its action and URI
        // must be the same as the app's.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        start.findViewById(R.id.ivRate).performClick();
        assertEquals(web, shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersChooserWithBannerAndText() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The image the app inserts is Robolectric's first insert into the media store.
        Uri image = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // Captures what the app writes to the image URI; a non-empty result proves the banner
        // image was saved before sharing.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(image, written);
        start.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(written.size() > 0);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with a newline and the app name in asterisks, and ends with the store
        // link for PKG.
        assertTrue(text.startsWith("\n*" + start.getString(R.string.app_name) + "*"));
        assertTrue(text.endsWith("details?id=" + PKG));
    }

    @Test
    public void moreOpensDeveloperPageOrToasts() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.ivMore).performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/developer?id="));

        // Now nothing resolves the developer page, so the click starts nothing and the app shows a
        // toast instead.
        shadowOf(app).checkActivities(true);
        start.findViewById(R.id.ivMore).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qurekaOpensAfterTwoSecondsAndItsCardOpensQuizTab() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 1900 ms plus the next 100 ms brackets the 2 s delay: nothing has started at 1.9 s, and
        // QurekaActivity has started at 2.0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(QurekaActivity.class.getName(), TestScreens.target(next));

        // Built from the captured intent so the activity starts the way StartActivity launched it.
        QurekaActivity qureka = Robolectric.buildActivity(QurekaActivity.class, next).setup().get();
        qureka.findViewById(R.id.card).performClick();
        Intent tab = shadowOf(qureka).getNextStartedActivity();
        assertEquals("https://1000.win.qureka.com/", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // The session extra, the Chrome package and the URL are what make this a custom tab for
        // that page.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void offlineDialogClosesAndAdsLoadWhenNetworkReturns() {
        // With fill on, ads loaded after reconnecting each add one child; the empty nativeAd
        // container below shows that no load ran while offline.
        AudienceNetworkAds.fill = true;
        goOffline();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(StartActivity.internetDialog.isShowing());
        ViewGroup nativeAd = (ViewGroup) start.findViewById(R.id.nativeAd);
        assertEquals(0, nativeAd.getChildCount());

        // No mobile radio and wifi off: the dialog stays.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is still null from goOffline and neither type is connected, so the
        // broadcast leaves the app offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartActivity.internetDialog.isShowing());

        goOnline();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // This idle runs both the receiver and the ad answers, which AdView posts to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(StartActivity.internetDialog.isShowing());
        // One child each: the ads loaded exactly once, after the network came back.
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(1, ((ViewGroup) start.findViewById(R.id.fb_native_banner)).getChildCount());
    }

    @Test
    public void offlineReceiverIsUnregisteredWhenTheScreenGoes() {
        goOffline();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // While offline the screen registers a connectivity receiver; zero receivers after destroy
        // proves that it unregisters it then.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size() > 0);
        controller.destroy();
        assertEquals(0, shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size());
    }

    @Test
    public void offlineRetryToastsThenRecreatesWhenOnline() {
        goOffline();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity first = controller.get();
        // Kept in a local because the retry recreates the activity and the test must still reach
        // this dialog.
        Dialog dialog = StartActivity.internetDialog;
        dialog.findViewById(R.id.img_views).performClick();
        // Retry while offline only shows a toast; the dialog stays open.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        goOnline();
        dialog.findViewById(R.id.img_views).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The controller holds a new instance after the recreate, so the two differ.
        assertNotSame(first, controller.get());
    }

    @Test
    public void backShowsExitDialogWithHomeRateExit() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(start).getNextStartedActivity().getDataString());

        start.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        // ExitActivity is started directly from the click, so no wait through TestScreens is
        // needed.
        assertEquals(ExitActivity.class.getName(), TestScreens.target(shadowOf(start).getNextStartedActivity()));
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The defaults are saved before only the active network is set to null; the per-type infos
        // stay as they were.
        wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    // Robolectric's default networks again: wifi available, mobile connected and active.
    private void goOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(mobile);
    }
}
