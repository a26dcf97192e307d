/*
 * Robolectric tests for ad ids and ad loading. Before each test the ids from the stub file are
 * stored under Admob_Ids in MyPrefsFile, and afterwards both fake networks are set back to no
 * fill. The tests drive real screens, GuideActivity, SkipActivity and SplashActivity, and check
 * what each ad slot shows, which screen starts next and how long an interstitial holds it.
 * AudienceNetworkAds.fill and AdRequest.fill switch whether Facebook and AdMob ads load.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.DetailActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.GuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.SkipActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.StartActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.ads.SplashActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

/** Ad ids (stored, read back) and the ad loaders as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Context context;

    @Before
    public void storeServedIds() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The path is relative to the working directory, so the tests must run from the project
        // folder.
        storeIds(new String(Files.readAllBytes(new File("stubs/server/ad_ids.json").toPath()), "UTF-8"));
    }

    @After
    public void resetFill() {
        // The fill flags are static, so leaving them set would carry over into the next test.
        AudienceNetworkAds.fill = false;
        AdRequest.fill = false;
    }

    @Test
    public void splashKeepsStoredIdsWhenTheRequestFails() throws Exception {
        // A known old value is stored first, so the test can see whether the splash overwrote it.
        storeIds("{\"FB_Banner\": \"old\"}");
        StubServer server = new StubServer();
        try {
            // The first pass points the request at a file the stub server lacks, giving an HTTP
            // error; the second clears the property. Both must leave the old ids in place.
            System.setProperty(SplashActivity.AD_IDS_URL_PROPERTY, server.start() + "/missing.json");
            assertKeptAfterSplash();
            System.clearProperty(SplashActivity.AD_IDS_URL_PROPERTY);
            Activity splash = assertKeptAfterSplash();
            // Moving the main looper three seconds ahead fires the splash timer, which must start
            // SkipActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(SkipActivity.class.getName(), TestScreens.target(shadowOf(splash).getNextStartedActivity()));
        } finally {
            System.clearProperty(SplashActivity.AD_IDS_URL_PROPERTY);
            // The property and the server are cleaned up even when an assertion fails, so later
            // tests see no leftover address.
            server.stop();
        }
    }

    @Test
    public void loadAdIdsStopsAtTheFirstMissingKey() throws Exception {
        // With the full stub file every id is read, listed in the field order that ids() joins.
        AdConfig all = AdConfigLoader.loadAdIds(context);
        assertEquals("test-google-banner|test-google-interstitial|test-google-native|test-google-native-banner|"
                + "test-fb-banner|test-fb-interstitial|test-fb-interstitial-1|test-fb-native|test-fb-native-banner",
                ids(all));

        // Google_Native_Banner is the first key missing, so only the three ids before it are read;
        // FB_Banner and FB_Native stay empty although they are present.
        storeIds("{\"Google_Banner\": \"gb\", \"Google_Intertitial\": \"gi\", \"Google_Native\": \"gn\","
                + " \"FB_Banner\": \"fb\", \"FB_Native\": \"fn\"}");
        assertEquals("gb|gi|gn||||||", ids(AdConfigLoader.loadAdIds(context)));
    }

    @Test
    public void isNetworkAvailableFollowsTheActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network, so the first check is true.
        assertTrue(AdConfigLoader.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // A network that is still connecting counts as available; a disconnected one, or none at
        // all, gives false.
        assertTrue(AdConfigLoader.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AdConfigLoader.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(AdConfigLoader.isNetworkAvailable(context));
    }

    @Test
    public void facebookAdsFillTheirSlotsFirst() {
        // Both networks would fill, so this checks the order: each slot must show its Facebook id
        // and the AdMob frames stay empty. The fake ads show their unit id as text, which findText
        // reads back.
        AudienceNetworkAds.fill = true;
        AdRequest.fill = true;
        Activity guide = startGuide();
        assertShows(guide, R.id.nativeAd, "test-fb-native");
        assertShows(guide, R.id.fb_native_banner, "test-fb-native-banner");
        assertShows(guide, R.id.banner_container, "test-fb-banner");
        assertShows(guide, R.id.banner_container1, "test-fb-banner");
        assertEquals(0, ((ViewGroup) guide.findViewById(R.id.frame)).getChildCount());
        assertEquals(0, ((ViewGroup) guide.findViewById(R.id.google_native_banner)).getChildCount());
    }

    @Test
    public void adMobFillsTheSlotsWhenFacebookFails() {
        // Facebook doesn't fill, so every onError path runs the AdMob fallback.
        AdRequest.fill = true;
        // The stored ads are cleared so the checks below see only ads loaded by this start.
        AdConfigLoader.nativeAd = null;
        AdConfigLoader.nativeBannerAd = null;
        Activity guide = startGuide();
        assertShows(guide, R.id.frame, "test-google-native");
        assertShows(guide, R.id.google_native_banner, "test-google-native-banner");
        assertEquals("test-google-native", AdConfigLoader.nativeAd.getHeadline());
        assertEquals("test-google-native-banner", AdConfigLoader.nativeBannerAd.getHeadline());
        assertShows(guide, R.id.banner_container, "test-google-banner");
        // The Facebook native layout stays GONE because its ad never loaded.
        assertEquals(View.GONE, guide.findViewById(R.id.nativeAd).getVisibility());

        UnifiedNativeAd nativeBefore = AdConfigLoader.nativeAd;
        UnifiedNativeAd bannerBefore = AdConfigLoader.nativeBannerAd;
        // A second start loads new AdMob ads; each loader must destroy its previous ad and keep
        // the new one alive.
        startGuide();
        assertTrue(nativeBefore.isDestroyed() && bannerBefore.isDestroyed());
        assertFalse(AdConfigLoader.nativeAd.isDestroyed() || AdConfigLoader.nativeBannerAd.isDestroyed());
    }

    @Test
    public void shownInterstitialHoldsTheScreenUntilClosed() throws Exception {
        AudienceNetworkAds.fill = true;
        Activity guide = startGuide();
        // The click shows the Facebook interstitial, and nothing may start until it is closed.
        guide.findViewById(R.id.guide1).performClick();
        assertNothingStarted(guide);
        // Closing the fake ad sets adFinished, which releases the screen to DetailActivity.
        InterstitialAd.closeShownAd();
        assertEquals(DetailActivity.class.getName(), TestScreens.target(TestScreens.nextStarted(guide)));

        AudienceNetworkAds.fill = false;
        AdRequest.fill = true;
        // Second case: Facebook fails, so the AdMob interstitial shown from the skip screen must
        // hold it until closed.
        Activity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        skip.findViewById(R.id.skip).performClick();
        assertNothingStarted(skip);
        com.google.android.gms.ads.InterstitialAd.closeShownAd();
        assertEquals(StartActivity.class.getName(), TestScreens.target(TestScreens.nextStarted(skip)));

        // With neither network filling, the AdMob failure clears adInProgress and the click goes
        // straight on to DetailActivity.
        AdRequest.fill = false;
        guide.findViewById(R.id.guide1).performClick();
        assertEquals(DetailActivity.class.getName(), TestScreens.target(TestScreens.nextStarted(guide)));
    }

    private void storeIds(String json) {
        // commit writes synchronously, unlike apply, so the value is in place before the activity
        // under test reads it.
        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("Admob_Ids", json).commit();
    }

    private Activity assertKeptAfterSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Volley answers on a worker thread and delivers through the main looper.
        for (int n = 0; n < 50; n++) {
            // Fifty 20 ms sleeps give the request about a second in all, with the main looper
            // drained after each.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The stored JSON must be exactly the old value, whatever the request did.
        assertEquals("{\"FB_Banner\": \"old\"}",
                context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("Admob_Ids", null));
        return splash;
    }

    private static String ids(AdConfig c) {
        // The field order matches the expected strings in loadAdIdsStopsAtTheFirstMissingKey; an
        // empty id shows as nothing between two bars.
        return String.join("|", c.googleBanner, c.googleInterstitial, c.googleNative, c.googleNativeBanner,
                c.fbBanner, c.fbInterstitial, c.fbInterstitial1, c.fbNative, c.fbNativeBanner);
    }

    private static Activity startGuide() {
        // setup takes the activity through create, start and resume; the idle then delivers the ad
        // callbacks posted to the main looper.
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    /**
     * A slot counts as showing an ad when it is VISIBLE and the first text under it is the
     * expected unit id.
     */
    private static void assertShows(Activity activity, int slotId, String adId) {
        ViewGroup slot = activity.findViewById(slotId);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(adId, findText(slot));
    }

    /** The text of the first TextView under the group, or null. */
    private static String findText(ViewGroup group) {
        // Depth-first: a TextView child is returned at once, otherwise its subtree is searched
        // before the next sibling.
        for (int n = 0; n < group.getChildCount(); n++) {
            View child = group.getChildAt(n);
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
            String text = child instanceof ViewGroup ? findText((ViewGroup) child) : null;
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static void assertNothingStarted(Activity activity) throws InterruptedException {
        // Ten rounds of 20 ms, about 200 ms, with the main looper drained each time, before
        // checking that no activity was started.
        for (int n = 0; n < 10; n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
