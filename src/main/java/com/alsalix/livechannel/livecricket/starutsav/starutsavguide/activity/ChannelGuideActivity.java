/*
 * Shows five channel entries and a back button, and places native, native banner and banner ads
 * when a network is available. Each channel tap asks FB_Google_Intertitial to show an
 * interstitial. A java.util.Timer then polls that class's static adInProgress and adFinished flags
 * every 3 ms. Once the ad is done or none is running, the task resets both flags to false, stops
 * itself and opens MoviesActivity, WebSeriesActivity or DetailActivity with a title and
 * description. The same static flags are polled by ExitActivity, so each run clears them before it
 * navigates. play opens a fixed web page in a Chrome Custom Tab and retries with any app that
 * handles the link.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.splash.TouchScaleHelper;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;
import androidx.browser.customtabs.CustomTabsIntent;

import androidx.core.app.BundleCompat;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener: onCreate registers this instance on all five channel views and
 * the back image, and onClick dispatches on the view id.
 */
public class ChannelGuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound in onCreate to thop1 through thop5; their ids are the channel cases handled in
     * onClick.
     */
    public TextView channelView1, channelView2, channelView3, channelView4, channelView5;
    public ImageView backButton;

    /**
     * Ad unit ids, assigned in onCreate before any listener is attached, so onClick can read the
     * interstitial ids from it on any tap.
     */
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_guide);

        // Load ad configuration
        adConfig = AdConfigLoader.loadAdIds(this);

        // Offline, none of the three ad loaders run and their containers stay as the layout
        // defines them; the channel list is set up either way.
        if (AdConfigLoader.isNetworkAvailable(this)){
            // Load FB Google Native Ad
            FrameLayout nativeAdContainer = findViewById(R.id.frame);
            com.facebook.ads.NativeAdLayout fb_nativeAdLayout = findViewById(R.id.nativeAd);
            // Both the Facebook and the Google id are passed with one view for each network; how
            // the two are chosen between is decided inside FB_Google_Native.
            FB_Google_Native.loadNativeAd(this, nativeAdContainer, fb_nativeAdLayout, adConfig.fbNative, adConfig.googleNative);

            // Load FB Google Native Banner Ad
            FrameLayout nativeBannerContainer = findViewById(R.id.google_native_banner);
            com.facebook.ads.NativeAdLayout fb_nativeBannerLayout = findViewById(R.id.fb_native_banner);
            FB_Google_Native_Banner.loadNativeBannerAd(this, nativeBannerContainer, fb_nativeBannerLayout, adConfig.fbNativeBanner, adConfig.googleNativeBanner);

            // Load banner ad
            LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
            // Of the three screens in this document, only this one also loads a plain banner, into
            // banner_container.
            AdBannerLoader.loadBannerAd(this, bannerAdContainer, adConfig.fbBanner, adConfig.googleBanner);
        }

        backButton = findViewById(R.id.img_back);
        channelView1 = findViewById(R.id.thop1);
        channelView2 = findViewById(R.id.thop2);
        channelView3 = findViewById(R.id.thop3);
        channelView4 = findViewById(R.id.thop4);
        channelView5 = findViewById(R.id.thop5);
        // Each channel view gets the touch helper and then this activity as listener; the back
        // image gets only the listener.
        TouchScaleHelper.setupTouchScale(channelView1);
        TouchScaleHelper.setupTouchScale(channelView2);
        TouchScaleHelper.setupTouchScale(channelView3);
        TouchScaleHelper.setupTouchScale(channelView4);
        TouchScaleHelper.setupTouchScale(channelView5);
        channelView1.setOnClickListener(this);
        channelView2.setOnClickListener(this);
        channelView3.setOnClickListener(this);
        channelView4.setOnClickListener(this);
        channelView5.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen, the same result as the img_back case in onClick.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every channel case follows one pattern. It starts an interstitial load, then polls the
        // static flags in FB_Google_Intertitial until it can open the target screen. thop1, thop3
        // and thop5 use fbInterstitial, while thop2 and thop4 use fbInterstitial1.
        switch (v.getId()) {
            case R.id.thop1:
                FB_Google_Intertitial.showInterstitial(
                        this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial
                );

                // A new Timer is made for each tap and runs its task on its own background thread.
                // With delay 0 and period 3 the first check runs at once and later ones about
                // every 3 ms, roughly 333 checks a second, until cancel is called.
                final Timer timer_1 = new Timer();
                timer_1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // If adInProgress is still false when a tick runs, navigation happens at once.
                        // This includes the very first tick, which runs with no delay.
                        if (FB_Google_Intertitial.adInProgress) {
                            // adInProgress and adFinished both true means this ad run has ended:
                            // clear the flags, stop the timer, then open the screen.
                            if (FB_Google_Intertitial.adFinished) {
                                // Logs the flag value with a marker string; this branch and the
                                // waiting branch below pass different markers.
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjj"
                                );
                                // Both flags are reset before navigating so the next tap, here or
                                // on another screen reading the same static fields, starts from
                                // false rather than seeing this run's finished state.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // cancel lets the current run finish but schedules no more, so the
                                // startActivity below happens only once for this tap.
                                timer_1.cancel();
                                Intent intent_1 = new Intent(ChannelGuideActivity.this, MoviesActivity.class);
                                startActivity(intent_1);
                            } else {
                                // Still showing: log and wait. The timer keeps ticking until
                                // adFinished turns true or adInProgress turns false.
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjjjjj"
                                );
                            }
                        } else {
                            // Clearing adFinished here matters too: a stale true left from an
                            // earlier run would otherwise end the next wait as soon as
                            // adInProgress is seen true.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer_1.cancel();
                            Intent intent_1 = new Intent(ChannelGuideActivity.this, MoviesActivity.class);
                            startActivity(intent_1);
                        }
                    }
                }, 0, 3);

                break;
            case R.id.thop2:
                // googleInterstitial is the same for every channel; only the Facebook id
                // alternates between cases.
                FB_Google_Intertitial.showInterstitial(
                        this,
                        adConfig.fbInterstitial1,
                        adConfig.googleInterstitial
                );

                // Same polling as thop1, except it uses fbInterstitial1 and opens WebSeriesActivity.
                final Timer timer_2 = new Timer();
                timer_2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjj"
                                );
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer_2.cancel();
                                Intent intent_2 = new Intent(ChannelGuideActivity.this, WebSeriesActivity.class);
                                startActivity(intent_2);
                            } else {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjjjjj"
                                );
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer_2.cancel();
                            Intent intent_2 = new Intent(ChannelGuideActivity.this, WebSeriesActivity.class);
                            startActivity(intent_2);
                        }
                    }
                }, 0, 3);

                break;
            case R.id.thop3:
                FB_Google_Intertitial.showInterstitial(
                        this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial
                );

                // Timer and flag handling match thop1; what differs is the target, DetailActivity,
                // and its two extras.
                final Timer timer_3 = new Timer();
                timer_3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjj"
                                );
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer_3.cancel();
                                Intent intent_3 = new Intent(ChannelGuideActivity.this, DetailActivity.class);
                                // DetailActivity reads its text under the keys title and desc, so
                                // these key names must match there; the values come from the
                                // t_cricket and des_cricket string resources.
                                intent_3.putExtra("title", getResources().getString(R.string.t_cricket));
                                intent_3.putExtra("desc", getResources().getString(R.string.des_cricket));
                                startActivity(intent_3);
                            } else {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjjjjj"
                                );
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer_3.cancel();
                            // The no-ad branch puts the same extras, so DetailActivity gets its
                            // text by either path.
                            Intent intent_3 = new Intent(ChannelGuideActivity.this, DetailActivity.class);
                            intent_3.putExtra("title", getResources().getString(R.string.t_cricket));
                            intent_3.putExtra("desc", getResources().getString(R.string.des_cricket));
                            startActivity(intent_3);
                        }
                    }
                }, 0, 3);

                break;
            case R.id.thop4:
                FB_Google_Intertitial.showInterstitial(
                        this,
                        adConfig.fbInterstitial1,
                        adConfig.googleInterstitial
                );

                // Same polling as thop3, except it uses fbInterstitial1 and the news strings.
                final Timer timer_4 = new Timer();
                timer_4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjj"
                                );
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer_4.cancel();
                                Intent intent_4 = new Intent(ChannelGuideActivity.this, DetailActivity.class);
                                // Keys stay title and desc; only the string resources change to
                                // t_news and des_news.
                                intent_4.putExtra("title", getResources().getString(R.string.t_news));
                                intent_4.putExtra("desc", getResources().getString(R.string.des_news));
                                startActivity(intent_4);
                            } else {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjjjjj"
                                );
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer_4.cancel();
                            Intent intent_4 = new Intent(ChannelGuideActivity.this, DetailActivity.class);
                            intent_4.putExtra("title", getResources().getString(R.string.t_news));
                            intent_4.putExtra("desc", getResources().getString(R.string.des_news));
                            startActivity(intent_4);
                        }
                    }
                }, 0, 3);

                break;
            case R.id.thop5:
                FB_Google_Intertitial.showInterstitial(
                        this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial
                );

                // Follows thop3 and thop4, using fbInterstitial and the t_wwe and des_wwe strings.
                final Timer timer_5 = new Timer();
                timer_5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjj"
                                );
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer_5.cancel();
                                Intent intent_5 = new Intent(ChannelGuideActivity.this, DetailActivity.class);
                                intent_5.putExtra("title", getResources().getString(R.string.t_wwe));
                                intent_5.putExtra("desc", getResources().getString(R.string.des_wwe));
                                startActivity(intent_5);
                            } else {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjjjjj"
                                );
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer_5.cancel();
                            Intent intent_5 = new Intent(ChannelGuideActivity.this, DetailActivity.class);
                            intent_5.putExtra("title", getResources().getString(R.string.t_wwe));
                            intent_5.putExtra("desc", getResources().getString(R.string.des_wwe));
                            startActivity(intent_5);
                        }
                    }
                }, 0, 3);

                break;
            case R.id.img_back:
                // The back image closes this screen without requesting any ad or starting a timer.
                finish();
                break;
        }
    }

    /**
     * Builds a Custom Tabs view intent by hand from raw extra keys, pins it to Chrome, and opens a
     * fixed page.
     */
    public void play(View v) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, the presence of the session key, even with a null
        // binder, is what marks the intent as a Custom Tab request.
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        // The color text must be in a form Color.parseColor accepts, such as #RRGGBB, or this
        // throws IllegalArgumentException before anything opens.
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));
        // A value of 1 asks the tab to show the page title.
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // Wraps the prepared intent with no start-animation bundle; the steps below work on
        // customTabs.intent.
        CustomTabsIntent customTabs = new CustomTabsIntent(customTabsIntent, null);
        // Pinning one browser package means startActivity throws ActivityNotFoundException when
        // that package is not installed; the page then opens in any browser.
        customTabs.intent.setPackage("com.android.chrome");
        Intent mIntent = customTabs.intent;
        mIntent.setData(Uri.parse("https://1000.win.qureka.com/"));
        try {
            // Null options means no activity transition bundle is passed.
            startActivity(mIntent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            mIntent.setPackage(null);
            // If no app handles the link either, the ActivityNotFoundException from this second
            // call is not caught here and reaches the caller.
            startActivity(mIntent, null);
        }
    }
}
