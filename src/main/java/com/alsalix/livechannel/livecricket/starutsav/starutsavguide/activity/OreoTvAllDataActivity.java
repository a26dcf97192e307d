/*
 * Shows eight tappable image tiles and several ad slots, and sends each tap through an
 * interstitial ad before opening the screen that tile leads to. onCreate reads the ad ids once
 * into adConfig, loads the native, native banner and two banner ads only when a network is
 * available, then gives every tile a touch-scale effect and makes this activity its click
 * listener. onClick asks FB_Google_Intertitial to show an interstitial, then polls that class's
 * static flags adInProgress and adFinished on a Timer thread. The next screen opens when no ad is
 * in progress, or once the ad reports finished, and both flags are cleared first. play opens a
 * fixed web page in a Custom Tab and falls back to any browser.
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

import androidx.appcompat.app.AppCompatActivity;

import app.splash.TouchScaleHelper;
import app.util.AppUtils;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;
import androidx.browser.customtabs.CustomTabsIntent;

import androidx.core.app.BundleCompat;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener itself, so onClick below handles the back icon and all eight
 * tiles in one switch on the view id.
 */
public class OreoTvAllDataActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tile views bound in onCreate from R.id.oreotv1 to R.id.oreotv8; the numbers in the field
     * names match the numbers in those ids.
     */
    public ImageView oreoTv1Image, oreoTv2Image, oreoTv3Image, oreoTv4Image, oreoTv5Image, oreoTv6Image, oreoTv7Image, oreoTv8Image;
    /**
     * Set in onCreate whether or not a network is available, because onClick reads its
     * interstitial ids on every tile tap, including offline.
     */
    public AdConfig adConfig;
    @Override
    public void onBackPressed() {
        finish();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oreo_tv_all_data);
         // Loaded before the network check, so adConfig is never left unset when a tile is tapped
         // offline.
         adConfig = AdConfigLoader.loadAdIds(this);

        // Check if ads are enabled
        if (AdConfigLoader.isNetworkAvailable(this)) {

            // The native ad helper gets two containers, a FrameLayout and a NativeAdLayout, along
            // with the matching pair of ids from adConfig, and decides which container to fill.
            FrameLayout googleNativeLayout = findViewById(R.id.frame);
            NativeAdLayout fbNativeLayout = findViewById(R.id.nativeAd);

            // Passes both fbNative and googleNative ids; how the helper chooses between them is
            // decided inside FB_Google_Native.
            FB_Google_Native.loadNativeAd(
                    this,
                    googleNativeLayout,
                    fbNativeLayout,
                    adConfig.fbNative,
                    adConfig.googleNative
            );

            // Same pattern as the native ad above, but with the native-banner containers and the
            // fbNativeBanner and googleNativeBanner ids.
            FrameLayout googleNativeBannerLayout = findViewById(R.id.google_native_banner);
            NativeAdLayout fbNativeBannerLayout = findViewById(R.id.fb_native_banner);

            FB_Google_Native_Banner.loadNativeBannerAd(
                    this,
                    googleNativeBannerLayout,
                    fbNativeBannerLayout,
                    adConfig.fbNativeBanner,
                    adConfig.googleNativeBanner
            );

            // Banner ads
            LinearLayout container = findViewById(R.id.banner_container);
            // The two banner containers receive the same fbBanner and googleBanner ids, so both
            // slots request the same banner units.
            AdBannerLoader.loadBannerAd(
                    this,
                    container,
                    adConfig.fbBanner,
                    adConfig.googleBanner
            );

            // Banner ads
            LinearLayout container1 = findViewById(R.id.banner_container1);
            AdBannerLoader.loadBannerAd(
                    this,
                    container1,
                    adConfig.fbBanner,
                    adConfig.googleBanner
            );
        }
        // The back icon shares the onClick listener; its case simply finishes the activity.
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        // These lookups run even with no network, so the tiles stay usable without ads.
        oreoTv1Image = findViewById(R.id.oreotv1);
        oreoTv2Image = findViewById(R.id.oreotv2);
        oreoTv3Image = findViewById(R.id.oreotv3);
        oreoTv4Image = findViewById(R.id.oreotv4);
        oreoTv5Image = findViewById(R.id.oreotv5);
        oreoTv6Image = findViewById(R.id.oreotv6);
        oreoTv7Image = findViewById(R.id.oreotv7);
        oreoTv8Image = findViewById(R.id.oreotv8);

        // Touch scaling is added before the click listeners; both are applied to all eight tiles.
        TouchScaleHelper.setupTouchScale(oreoTv1Image);
        TouchScaleHelper.setupTouchScale(oreoTv2Image);
        TouchScaleHelper.setupTouchScale(oreoTv3Image);
        TouchScaleHelper.setupTouchScale(oreoTv4Image);
        TouchScaleHelper.setupTouchScale(oreoTv5Image);
        TouchScaleHelper.setupTouchScale(oreoTv6Image);
        TouchScaleHelper.setupTouchScale(oreoTv7Image);
        TouchScaleHelper.setupTouchScale(oreoTv8Image);

        // All eight tiles share this activity as their listener, and the switch in onClick tells
        // them apart by view id.
        oreoTv1Image.setOnClickListener(this);
        oreoTv2Image.setOnClickListener(this);
        oreoTv3Image.setOnClickListener(this);
        oreoTv4Image.setOnClickListener(this);
        oreoTv5Image.setOnClickListener(this);
        oreoTv6Image.setOnClickListener(this);
        oreoTv7Image.setOnClickListener(this);
        oreoTv8Image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tile case follows the same steps: request an interstitial, start a Timer that
        // polls the shared ad flags, then open the target screen from the timer thread once the
        // flags allow it.
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.oreotv1:
                // Called before the timer starts, so showInterstitial gets the first chance to set
                // adInProgress before the first poll at 0 ms.
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                // A new Timer per tap; it is referenced by name inside its own task so the task
                // can cancel it once navigation happens.
                Timer timer1 = new Timer();
                // scheduleAtFixedRate with delay 0 and period 3 runs the task at once and then
                // every 3 ms on the Timer's background thread. For example, if an ad is showing,
                // ticks at 0, 3, 6 and 9 ms keep polling until adFinished turns true.
                timer1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // If no ad is showing by the first check, the else branch navigates at
                        // once. Navigation waits for the ad only when showInterstitial has set
                        // adInProgress before this check runs.
                        if (FB_Google_Intertitial.adInProgress) {
                            // While an ad is in progress, this inner check decides between
                            // navigating now and waiting for another tick.
                            if (FB_Google_Intertitial.adFinished) {
                                // Passes the current adFinished value to AppUtils.appendAndLog
                                // before the flags are reset.
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                // Both flags are cleared before launching. Otherwise a leftover
                                // adInProgress and adFinished pair from this tap would let the
                                // next tap's first tick navigate before its own ad appears.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // Cancelling from inside run lets this run finish but stops any
                                // further ticks, so startActivity happens once per tap.
                                timer1.cancel();
                                // Tile 1 opens DetailActivity with "title" and "desc" extras
                                // filled by AppUtils.putStringExtra from the string resources
                                // title_otv1 and des_otv1.
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv1, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv1, intent, "desc");
                                startActivity(intent);
                            } else {
                                // The ad is still on screen, so the timer keeps running; the only
                                // work done on this tick is a call to AppUtils.appendAndLog.
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            // With no ad in progress, the flags are still reset here so a stale
                            // adFinished value can't carry over into the next tap.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer1.cancel();
                            // Uses the same destination and the same extras as the ad-finished
                            // branch above, so the user reaches the same screen whether or not an
                            // ad was shown.
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv1, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv1, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;


            // Tile 2 follows the same polling as tile 1, but opens otvInnerTipsActivity and adds
            // no extras.
            case R.id.oreotv2:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                // This timer is named timer rather than timer2; the task must cancel this same
                // instance once it navigates.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer.cancel();
                                // No string extras are added here, unlike the DetailActivity
                                // tiles.
                                Intent intent = new Intent(OreoTvAllDataActivity.this, otvInnerTipsActivity.class);
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, otvInnerTipsActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;

            // Tile 3 opens DetailActivity with the title from title_otv2 and the desc from
            // des_otv3.
            case R.id.oreotv3:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                Timer timer3 = new Timer();
                timer3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer3.cancel();
                                // The same resource pair is repeated in the no-ad branch below;
                                // any change has to be made in both branches.
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv2, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv3, intent, "desc");
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer3.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv2, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv3, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;

            // Tile 4 opens DetailActivity with title_otv3 as the title and des_otv4 as the desc.
            case R.id.oreotv4:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                Timer timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer4.cancel();
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv3, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv4, intent, "desc");
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer4.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv3, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv4, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;


            // Tile 5 opens DetailActivity with title_otv4 as the title and des_otv5 as the desc.
            case R.id.oreotv5:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                Timer timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer5.cancel();
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv4, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv5, intent, "desc");
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer5.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv4, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv5, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;


            // Tile 6 opens DetailActivity with title_otv5 as the title and des_otv6 as the desc.
            case R.id.oreotv6:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                Timer timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer6.cancel();
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv5, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv6, intent, "desc");
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer6.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv5, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv6, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;


            // Tile 7 opens DetailActivity with title_otv6 as the title and des_otv7 as the desc.
            case R.id.oreotv7:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                Timer timer7 = new Timer();
                timer7.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer7.cancel();
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv6, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv7, intent, "desc");
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer7.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv6, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv7, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;


            // Tile 8 opens DetailActivity with title_otv7 as the title and des_otv8 as the desc,
            // following the same polling and flag reset as the other tiles.
            case R.id.oreotv8:
                FB_Google_Intertitial.showInterstitial(OreoTvAllDataActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                Timer timer8 = new Timer();
                timer8.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer8.cancel();
                                Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv7, intent, "title");
                                AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv8, intent, "desc");
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer8.cancel();
                            Intent intent = new Intent(OreoTvAllDataActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.title_otv7, intent, "title");
                            AppUtils.putStringExtra(OreoTvAllDataActivity.this, R.string.des_otv8, intent, "desc");
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
        }
    }


    /**
     * Builds a Custom Tabs intent by hand from raw extras, then wraps it in CustomTabsIntent; the
     * View argument is not read.
     */
    public void play(View v) {
        // ACTION_VIEW together with the data URI set below lets a browser handle the intent,
        // whether or not the pinned package is present.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, the session extra key marks a Custom Tab request even
        // when its binder is null; without it the browser opens a normal page.
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // Parses the colorPrimary resource read as a string; Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it accepts.
        int color = Color.parseColor(getString(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        // The value 1 asks for the page title to be shown in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Allows the browser to open the link as an instant app where it supports that.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The null second argument means no start-animation bundle, which matches the null options
        // passed to startActivity below.
        CustomTabsIntent customTabs = new CustomTabsIntent(intent, null);
        Intent customTabsIntent = customTabs.intent;
        // Pinning the package means startActivity throws ActivityNotFoundException when that
        // browser is not installed; the page then opens in any browser.
        customTabsIntent.setPackage("com.android.chrome");
        // The destination page is fixed in code; changing it means editing this URI.
        customTabsIntent.setData(Uri.parse("https://1000.win.qureka.com/"));
        try {
            // The first attempt targets the pinned browser package; the catch below handles the
            // case where it is not installed.
            startActivity(customTabsIntent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            customTabsIntent.setPackage(null);
            // Clearing the package turns this into an ordinary ACTION_VIEW intent, so the system
            // picks any installed browser.
            startActivity(customTabsIntent, null);
        }
    }
}
