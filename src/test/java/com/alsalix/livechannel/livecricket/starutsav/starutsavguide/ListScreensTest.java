/*
 * Drives each list screen under Robolectric by clicking its entries and checking the intent each
 * click starts, which is read through TestScreens. Each entry is an array built by detail() or
 * opens(). It holds the view id, the expected target class, and the title and description string
 * ids, where zero means the target gets no title or desc to check. check() walks these arrays in
 * order on one activity. It then verifies the back press and, on screens that have one, the header
 * arrow on a fresh activity. checkCustomTab() finds a button by its visible text and checks the
 * Chrome custom-tab intent it starts; the last test also covers a browser opening the page
 * instead.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.ChannelGuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.DetailActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.GuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.LiveTVGuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.MoviesActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.OreoTvAllDataActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.SubGuideActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.WebSeriesActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.otvInnerTipsActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The list screens: each entry opens its screen (DetailActivity with its title and desc), back and
 * the header arrow close the screen; Detail shows what it was sent; play/qureka open custom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void oreoTvEntries() throws Exception {
        // The second entry opens a screen directly. From the third entry on, the title string lags
        // the description string by one, so oreotv3 pairs title_otv2 with des_otv3.
        check(OreoTvAllDataActivity.class, true,
                detail(R.id.oreotv1, R.string.title_otv1, R.string.des_otv1),
                opens(R.id.oreotv2, otvInnerTipsActivity.class),
                detail(R.id.oreotv3, R.string.title_otv2, R.string.des_otv3),
                detail(R.id.oreotv4, R.string.title_otv3, R.string.des_otv4),
                detail(R.id.oreotv5, R.string.title_otv4, R.string.des_otv5),
                detail(R.id.oreotv6, R.string.title_otv5, R.string.des_otv6),
                detail(R.id.oreotv7, R.string.title_otv6, R.string.des_otv7),
                detail(R.id.oreotv8, R.string.title_otv7, R.string.des_otv8));
    }

    @Test
    public void otvInnerTipsTiles() throws Exception {
        // No header arrow on this screen.
        check(otvInnerTipsActivity.class, false,
                opens(R.id.ivMovies, MoviesActivity.class),
                opens(R.id.ivTvshow, WebSeriesActivity.class),
                opens(R.id.ivLivetv, LiveTVGuideActivity.class),
                opens(R.id.ivGuide, GuideActivity.class));
    }

    @Test
    public void guideEntries() throws Exception {
        check(GuideActivity.class, true,
                detail(R.id.guide1, R.string.title_guide1, R.string.des_guide1),
                detail(R.id.guide2, R.string.title_guide2, R.string.des_guide2),
                detail(R.id.guide3, R.string.title_guide3, R.string.des_guide3),
                detail(R.id.guide4, R.string.title_guide4, R.string.des_guide4),
                detail(R.id.guide5, R.string.title_guide5, R.string.des_guide5),
                detail(R.id.guide6, R.string.title_guide6, R.string.des_guide6),
                detail(R.id.guide7, R.string.title_guide7, R.string.des_guide7),
                detail(R.id.guide8, R.string.title_guide8, R.string.des_guide8),
                detail(R.id.guide9, R.string.title_guide9, R.string.des_guide9));
    }

    @Test
    public void channelGuideEntries() throws Exception {
        // The first two entries open other list screens, and only the last three send a title and
        // desc to Detail.
        check(ChannelGuideActivity.class, true,
                opens(R.id.thop1, MoviesActivity.class),
                opens(R.id.thop2, WebSeriesActivity.class),
                detail(R.id.thop3, R.string.t_cricket, R.string.des_cricket),
                detail(R.id.thop4, R.string.t_news, R.string.des_news),
                detail(R.id.thop5, R.string.t_wwe, R.string.des_wwe));
    }

    @Test
    public void liveTvGuideEntries() throws Exception {
        // The same guide1 id that opens Detail on GuideActivity leads to SubGuideActivity on this
        // screen, so ids are checked per layout.
        check(LiveTVGuideActivity.class, true,
                opens(R.id.guide1, SubGuideActivity.class),
                detail(R.id.guide2, R.string.guide2, R.string.guide_des2),
                detail(R.id.guide3, R.string.guide3, R.string.guide_des3),
                detail(R.id.guide4, R.string.guide4, R.string.guide_des4),
                detail(R.id.guide5, R.string.guide5, R.string.guide_des5),
                detail(R.id.guide6, R.string.guide6, R.string.guide_des6));
    }

    @Test
    public void subGuideEntries() throws Exception {
        check(SubGuideActivity.class, true,
                detail(R.id.f_channel1, R.string.f_channel1, R.string.f_chan_des1),
                detail(R.id.f_channel2, R.string.f_channel2, R.string.f_chan_des2),
                detail(R.id.f_channel3, R.string.f_channel3, R.string.f_chan_des3),
                detail(R.id.f_channel4, R.string.f_channel4, R.string.f_chan_des4),
                detail(R.id.f_channel5, R.string.f_channel5, R.string.f_chan_des5),
                detail(R.id.f_channel6, R.string.f_channel6, R.string.f_chan_des6));
    }

    @Test
    public void moviesEntries() throws Exception {
        check(MoviesActivity.class, true,
                detail(R.id.bollywood, R.string.t_bollywood, R.string.des_bollywood),
                detail(R.id.hollywood, R.string.t_hollywood, R.string.des_hollywood));
    }

    @Test
    public void webSeriesEntries() throws Exception {
        check(WebSeriesActivity.class, true,
                detail(R.id.webseries1, R.string.t_all_web_series, R.string.des_all_series),
                detail(R.id.webseries2, R.string.t_all_mx_series, R.string.des_all_mx),
                detail(R.id.webseries3, R.string.t_all_balaji_series, R.string.des_alt_balaji),
                detail(R.id.webseries4, R.string.t_all_netflix_series, R.string.des_netflix));
    }

    @Test
    public void detailShowsWhatItWasSent() {
        // Extras use the same keys that check() reads back from started intents: title and desc.
        Intent sent = new Intent().putExtra("title", "Match day").putExtra("desc", "All the channels");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, sent).setup().get();
        assertEquals("Match day", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("All the channels", ((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
        // Clicking the header arrow must finish Detail.
        detail.findViewById(R.id.img_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void playAndQurekaOpenChromeCustomTabs() {
        // DetailActivity wraps its intent in a CustomTabsIntent; LiveTVGuideActivity starts its own intent.
        Intent sent = new Intent().putExtra("title", "t").putExtra("desc", "d");
        Activity detail = Robolectric.buildActivity(DetailActivity.class, sent).setup().get();
        // URLs are compared as whole strings, so any change in path, query or trailing slash fails
        // the check.
        checkCustomTab(detail, R.string.play_games, "https://www.gamezop.com/g/HJP4afkvqJQ?id=YOUR_PARTNER_ID");
        checkCustomTab(detail, R.string.play_quiz, "https://1000.win.qureka.com/");
        Activity liveTv = Robolectric.buildActivity(LiveTVGuideActivity.class).setup().get();
        // The same play_games label leads to a different URL on LiveTVGuideActivity, so each
        // expectation is tied to its screen.
        checkCustomTab(liveTv, R.string.play_games, "https://1000.win.qureka.com/");

        // Without Chrome, any browser opens the page.
        String url = "https://1000.win.qureka.com/";
        // With checkActivities(true), Robolectric refuses to start intents that nothing resolves.
        // Registering a resolver only for the plain VIEW intent therefore leaves any
        // Chrome-targeted intent without a handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        ((LiveTVGuideActivity) liveTv).play(null);
        Intent page = shadowOf(liveTv).getNextStartedActivity();
        // A null package shows that the intent that actually started is not pinned to Chrome,
        // leaving the registered browser to open the page.
        assertNull(page.getPackage());
        assertEquals(url, page.getDataString());
    }

    /**
     * Array layout shared with opens(): view id, expected target class, title string id, desc
     * string id.
     */
    private static Object[] detail(int view, int title, int desc) {
        return new Object[] {view, DetailActivity.class, title, desc};
    }

    /**
     * Zero title and desc ids tell check() to skip the extras, which works because Android never
     * assigns zero as a resource id.
     */
    private static Object[] opens(int view, Class<?> target) {
        return new Object[] {view, target, 0, 0};
    }

    /** Clicks every entry in turn, then checks back and (if the screen has one) the header arrow. */
    private static void check(Class<? extends Activity> screen, boolean backArrow, Object[]... entries)
            throws InterruptedException {
        // A single instance takes every click, and the back press is checked on it only after all
        // entries.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (Object[] entry : entries) {
            int view = (Integer) entry[0];
            // Failure messages name the screen and the view's resource entry, for example
            // "GuideActivity guide3".
            String where = screen.getSimpleName() + " " + activity.getResources().getResourceEntryName(view);
            activity.findViewById(view).performClick();
            Intent next = TestScreens.nextStarted(activity);
            assertEquals(where, ((Class<?>) entry[1]).getName(), TestScreens.target(next));
            // Only detail() entries have non-zero ids; for opens() entries, the target class is
            // the only thing checked.
            if ((Integer) entry[2] != 0) {
                assertEquals(where, activity.getString((Integer) entry[2]), next.getStringExtra("title"));
                assertEquals(where, activity.getString((Integer) entry[3]), next.getStringExtra("desc"));
            }
        }
        activity.onBackPressed();
        assertTrue(screen.getSimpleName() + " back", activity.isFinishing());
        if (backArrow) {
            // A fresh activity is needed for the arrow because the first one is already finishing
            // after the back press.
            Activity other = Robolectric.buildActivity(screen).setup().get();
            other.findViewById(R.id.img_back).performClick();
            assertTrue(screen.getSimpleName() + " arrow", other.isFinishing());
        }
    }

    /** Clicks the button showing the given text and checks the custom-tab intent it starts. */
    private static void checkCustomTab(Activity activity, int text, String url) {
        ArrayList<View> buttons = new ArrayList<>();
        // Matching is by visible text, so exactly one view must carry the label; a missing or
        // duplicated label fails the size check.
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, buttons.size());
        buttons.get(0).performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The session extra is one that CustomTabsIntent adds itself, so with the Chrome package
        // it shows the page was opened as a custom tab.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(url, tab.getDataString());
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }
}
