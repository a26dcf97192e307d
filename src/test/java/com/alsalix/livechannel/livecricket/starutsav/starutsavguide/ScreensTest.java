/*
 * Starts the app's activities one at a time under Robolectric and checks the screen each click
 * leads to, reading the started intent through TestScreens. Shared helpers build an activity,
 * click a view and return the next target's class name, or find a view by its displayed string.
 * The tests cover the slider pager's card binding and its custom-tab link, the Skip, Main, Flag,
 * server, Video and Thankyou navigation, and the language dialog's saved locale. They also cover
 * localized labels, the rating links with and without a store app, and a tile's press animation.
 * The language test changes the JVM default locale, so restoreLocale() puts back the one captured
 * when the test instance was built.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.ChannelGuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.ExitActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.FlagActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.GuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.LanguageActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.LiveTVGuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.MainActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.OreoTvAllDataActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.Select_ServerAct;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.SkipActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.StartActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.ThankyouActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.Video_Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens' navigation, slider, language choice, rating and touch feedback. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Card background colours, indexed by pager position modulo six in checkCard().
     */
    private static final String[] COLOURS = {"#E91E63", "#25ca2d", "#00B8D4", "#560A86", "#FE53BB", "#FF6600"};
    /**
     * JUnit builds a new instance for each test, so this holds the locale that was in effect
     * before that test ran.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String clickAndWait(Activity activity, View view) throws InterruptedException {
        view.performClick();
        return TestScreens.target(TestScreens.nextStarted(activity));
    }

    private static View withText(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used, and a label that no view shows throws
        // IndexOutOfBoundsException here.
        return found.get(0);
    }

    // Card bound for pager position p: title and image wrap over the four slides, colour over six.
    private static void checkCard(View card, int p, String[] titles) {
        // Titles repeat every four positions and colours every six, so position 5 shows titles[1]
        // on COLOURS[5], and position 6 shows titles[2] on COLOURS[0].
        assertEquals(titles[p % 4], ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.ivBannner)).getDrawable());
        assertEquals(android.graphics.Color.parseColor(COLOURS[p % 6]),
                ((CardView) card.findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void sliderCardsCycleAndOpenQuizInCustomTab() {
        // Both screens host the same slider, so the same checks run on each.
        for (Class<? extends Activity> screen : new Class[] {SkipActivity.class, ExitActivity.class}) {
            Activity activity = start(screen);
            String[] titles = activity.getResources().getStringArray(R.array.slider_titles);
            ViewPager pager = activity.findViewById(R.id.viewpager);
            // At the start the pager holds position 0 and its one neighbour, read here as children
            // 0 and 1.
            checkCard(pager.getChildAt(0), 0, titles);
            checkCard(pager.getChildAt(1), 1, titles);
            for (int p = 2; p <= 6; p++) {
                // Jumping to p - 1 without smooth scrolling makes the pager bind page p as the
                // newly added right neighbour, read as the last child. The loop reaches position
                // 6, past the four titles, to prove the wrap-around.
                pager.setCurrentItem(p - 1, false);
                checkCard(pager.getChildAt(pager.getChildCount() - 1), p, titles);
            }

            // Whichever card is now first is clicked; the test expects the same quiz URL from any
            // card's banner.
            pager.getChildAt(0).findViewById(R.id.ivBannner).performClick();
            Intent tab = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(Uri.parse("https://1000.win.qureka.com/"), tab.getData());
            assertEquals("com.android.chrome", tab.getPackage());
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        }
    }

    @Test
    public void skipOpensStartAndExitSkipOpensThankyou() throws Exception {
        SkipActivity skip = start(SkipActivity.class);
        // The same skip id leads to StartActivity on SkipActivity but to ThankyouActivity on
        // ExitActivity.
        assertEquals(StartActivity.class.getName(), clickAndWait(skip, skip.findViewById(R.id.skip)));
        ExitActivity exit = start(ExitActivity.class);
        assertEquals(ThankyouActivity.class.getName(), clickAndWait(exit, exit.findViewById(R.id.skip)));
    }

    @Test
    public void choosingHindiSavesLocaleAndOpensMain() {
        LanguageActivity activity = start(LanguageActivity.class);
        activity.findViewById(R.id.mLanguage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The looper is idled before the list is read so its rows have been laid out and
        // getChildAt(1) returns a row.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dialog.getListView();
        // Position 1 is the row the assertions below take to be Hindi, so reordering the dialog's
        // items breaks this test.
        list.performItemClick(list.getChildAt(1), 1, 1);

        assertFalse(dialog.isShowing());
        // The choice must reach three places: the settings preferences, the JVM default locale and
        // the activity's resource configuration.
        assertEquals("hi", activity.getSharedPreferences("settings", 0).getString("My Language", null));
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(MainActivity.class.getName(), TestScreens.target(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void mainLabelsFollowHindiAndGujarati() {
        String[] qualifiers = {"hi", "gu"};
        Character.UnicodeBlock[] scripts = {Character.UnicodeBlock.DEVANAGARI, Character.UnicodeBlock.GUJARATI};
        for (int i = 0; i < qualifiers.length; i++) {
            // Qualifiers switch the resource configuration before each MainActivity is built. The
            // label's first character must then fall in that language's Unicode script block,
            // Devanagari for hi and Gujarati for gu.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            MainActivity main = start(MainActivity.class);
            String label = ((TextView) ((ViewGroup) main.findViewById(R.id.cvLiveTV)).getChildAt(0)).getText().toString();
            assertEquals(label, scripts[i], Character.UnicodeBlock.of(label.charAt(0)));
        }
    }

    @Test
    public void mainTilesOpenTheirScreens() throws Exception {
        int[] tiles = {R.id.cvLiveTV, R.id.mThopTv, R.id.mGuide, R.id.mChannels, R.id.mLiveTvGuide};
        Class<?>[] targets = {FlagActivity.class, OreoTvAllDataActivity.class, GuideActivity.class,
                ChannelGuideActivity.class, LiveTVGuideActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile gets a new MainActivity, so every click's started intent comes from a
            // fresh screen.
            MainActivity main = start(MainActivity.class);
            assertEquals(targets[i].getName(), clickAndWait(main, main.findViewById(tiles[i])));
        }
    }

    @Test
    public void flagCardsAndServersLeadToVideo() throws Exception {
        for (int i = 1; i <= 14; i++) {
            FlagActivity flag = start(FlagActivity.class);
            // Cards c1 to c14 are looked up by name; a missing one makes getIdentifier return 0
            // and the click fail on a null view.
            int card = flag.getResources().getIdentifier("c" + i, "id", flag.getPackageName());
            assertEquals("c" + i, Select_ServerAct.class.getName(), clickAndWait(flag, flag.findViewById(card)));
            assertTrue(TestScreens.finishing(flag));
        }
        // Each of the three server buttons must start Video_Activity and also finish the selection
        // screen.
        for (int server : new int[] {R.id.s1, R.id.s2, R.id.s3}) {
            Select_ServerAct select = start(Select_ServerAct.class);
            assertEquals(Video_Activity.class.getName(), clickAndWait(select, select.findViewById(server)));
            assertTrue(TestScreens.finishing(select));
        }
    }

    @Test
    public void videoPlaysClipAndButtonsReopenOrGoToFlags() throws Exception {
        Video_Activity video = start(Video_Activity.class);
        VideoView view = video.findViewById(R.id.videoView);
        // The clip is expected as an android.resource URI built from the package name and the raw
        // resource id.
        assertEquals("android.resource://" + video.getPackageName() + "/" + R.raw.clip, shadowOf(view).getVideoURIString());

        // Watch offline restarts Video_Activity itself and finishes the current one, so a fresh
        // instance is started before testing the other button.
        assertEquals(Video_Activity.class.getName(), clickAndWait(video, withText(video, R.string.watch_offline)));
        assertTrue(TestScreens.finishing(video));
        video = start(Video_Activity.class);
        assertEquals(FlagActivity.class.getName(), clickAndWait(video, withText(video, R.string.watch_online)));
        assertTrue(TestScreens.finishing(video));
    }

    @Test
    public void thankyouExitNoBackAndRating() throws Exception {
        ThankyouActivity thanks = start(ThankyouActivity.class);
        // Exit only finishes the screen; no next activity is checked.
        withText(thanks, R.string.exit).performClick();
        assertTrue(thanks.isFinishing());

        thanks = start(ThankyouActivity.class);
        assertEquals(StartActivity.class.getName(), clickAndWait(thanks, thanks.findViewById(R.id.no)));
        // The back press on the same instance must also lead to StartActivity instead of just
        // finishing it.
        thanks.onBackPressed();
        assertEquals(StartActivity.class.getName(), TestScreens.target(TestScreens.nextStarted(thanks)));

        String pkg = thanks.getPackageName();
        // Both the rating bar and the rate-now text start a market: URI for this package. Without
        // activity checking, the intent is recorded even though no store app resolves it.
        for (int id : new int[] {R.id.rating, R.id.txtratenow}) {
            thanks.findViewById(id).performClick();
            assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(thanks).getNextStartedActivity().getData());
        }

        // No store app: only a browser handles the web listing.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(thanks.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Once checking is on, the market intent has no handler. The rating click is then expected
        // to fall back to the web listing, which the registered browser resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        thanks.findViewById(R.id.rating).performClick();
        assertEquals(web.getData(), shadowOf(thanks).getNextStartedActivity().getData());
    }

    @Test
    public void pressedTileShrinksAndComesBack() {
        View tile = start(MainActivity.class).findViewById(R.id.mGuide);
        // A touch down at (5, 5) followed by 100 ms of simulated time must leave the tile at 0.92
        // scale on both axes.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0.92f, tile.getScaleX(), 0.001f);
        assertEquals(0.92f, tile.getScaleY(), 0.001f);
        // The release comes 60 ms after the press, and another 100 ms must bring both scales back
        // to 1.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1f, tile.getScaleX(), 0.001f);
        assertEquals(1f, tile.getScaleY(), 0.001f);
    }
}
