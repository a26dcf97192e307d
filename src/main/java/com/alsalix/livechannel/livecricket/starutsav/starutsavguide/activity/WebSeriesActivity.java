/*
 * Lists four series as tappable images, and the back image closes the screen. A tap on a series
 * shows an interstitial, then opens DetailActivity with a title and description chosen for that
 * series. onCreate stores the ad ids in adConfig, loads native, native-banner and banner ads only
 * when a network is available, and wires every image to this activity's single onClick. Each
 * series branch calls FB_Google_Intertitial.showInterstitial, then starts a Timer that checks that
 * class's static adInProgress and adFinished flags every 3 ms. When the ad has finished, or no ad
 * is pending, the branch clears both flags, cancels its timer and starts DetailActivity; this
 * activity is not finished, so it stays beneath the details screen.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.splash.TouchScaleHelper;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

public class WebSeriesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Four series tiles plus the back button, assigned in onCreate and all sharing this activity
     * as their click listener.
     */
    public ImageView webSeries1,webSeries2,webSeries3,webSeries4,imgBack;
    /**
     * Ad ids filled in onCreate; onClick reads its interstitial ids from here when a series is
     * tapped.
     */
    public AdConfig adConfig;
    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back simply closes the list.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_series);
        // Loaded before any view is wired, so adConfig holds the interstitial ids by the time a
        // tap reaches onClick.
        adConfig = AdConfigLoader.loadAdIds(this);

        // Offline, all three ad loads are skipped; the tiles and their clicks are still set up
        // below.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            // The native ad goes into the frame and nativeAd views; the native banner and the
            // standard banner follow into their own containers.
            FB_Google_Native.loadNativeAd(this,
                    findViewById(R.id.frame),
                    findViewById(R.id.nativeAd),
                    adConfig.fbNative,
                    adConfig.googleNative);

            FB_Google_Native_Banner.loadNativeBannerAd(this,
                    findViewById(R.id.google_native_banner),
                    findViewById(R.id.fb_native_banner),
                    adConfig.fbNativeBanner,
                    adConfig.googleNativeBanner);

            AdBannerLoader.loadBannerAd(this,
                    findViewById(R.id.banner_container),
                    adConfig.fbBanner,
                    adConfig.googleBanner);
        }
        imgBack = findViewById(R.id.img_back);
        webSeries1 = findViewById(R.id.webseries1);
        webSeries2 = findViewById(R.id.webseries2);
        webSeries3 = findViewById(R.id.webseries3);
        webSeries4 = findViewById(R.id.webseries4);

        // Adds touch scaling feedback to each series tile; the back image gets only the click
        // listener.
        TouchScaleHelper.setupTouchScale(webSeries1);
        TouchScaleHelper.setupTouchScale(webSeries2);
        TouchScaleHelper.setupTouchScale(webSeries3);
        TouchScaleHelper.setupTouchScale(webSeries4);

        // The activity itself handles every click, and onClick picks the branch from the view's
        // id.
        webSeries1.setOnClickListener(this);
        webSeries2.setOnClickListener(this);
        webSeries3.setOnClickListener(this);
        webSeries4.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Each series shows an interstitial, then polls its state before opening the details screen
        switch (v.getId()) {
            case R.id.img_back:{
                // Back closes this screen without showing an ad.
                finish();
                break;
            }
            case R.id.webseries1:{
                // Every series branch uses the same fbInterstitial and googleInterstitial ids;
                // only the extras sent to DetailActivity differ.
                FB_Google_Intertitial.showInterstitial(this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);
                // Each tap creates its own Timer, and every such timer reads and resets the same
                // static flags on FB_Google_Intertitial.
                Timer timer = new Timer();
                // No initial delay and a 3 ms period, so the first check runs immediately on the
                // Timer's background thread. Polling continues only while adInProgress is true and
                // adFinished is false.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // The outer check on adInProgress decides whether to wait at all; inside
                        // it, adFinished alone chooses between navigating and another logging
                        // tick.
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                // Both flags go back to false before navigating, so the next tap's
                                // poll starts clean rather than seeing this ad as finished.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // Cancel stops later ticks; without it the next tick would find
                                // both flags false, take the else branch and open DetailActivity
                                // again, every 3 ms.
                                timer.cancel();
                                Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                                // Title and description come from string resources and are passed
                                // under the keys title and desc; the no-ad branch below repeats
                                // the same pair, so both paths open identical details.
                                intent.putExtra("title", getResources().getString(R.string.t_all_web_series));
                                intent.putExtra("desc", getResources().getString(R.string.des_all_series));
                                // Unlike Video_Activity, no finish call follows, so returning from
                                // DetailActivity lands back on this list.
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            // adInProgress false means nothing is waiting to be shown, so the details
                            // screen opens on the first tick.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();
                            Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                            intent.putExtra("title", getResources().getString(R.string.t_all_web_series));
                            intent.putExtra("desc", getResources().getString(R.string.des_all_series));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            }
            case R.id.webseries2:{
                // Same flow as the first series; only the title and description string resources
                // change.
                FB_Google_Intertitial.showInterstitial(this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);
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
                                Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                                intent.putExtra("title", getResources().getString(R.string.t_all_mx_series));
                                intent.putExtra("desc", getResources().getString(R.string.des_all_mx));
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();
                            Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                            intent.putExtra("title", getResources().getString(R.string.t_all_mx_series));
                            intent.putExtra("desc", getResources().getString(R.string.des_all_mx));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            }
            case R.id.webseries3:{
                // Identical polling flow with this tile's own title and description resources.
                FB_Google_Intertitial.showInterstitial(this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);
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
                                Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                                intent.putExtra("title", getResources().getString(R.string.t_all_balaji_series));
                                intent.putExtra("desc", getResources().getString(R.string.des_alt_balaji));
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();
                            Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                            intent.putExtra("title", getResources().getString(R.string.t_all_balaji_series));
                            intent.putExtra("desc", getResources().getString(R.string.des_alt_balaji));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            }
            case R.id.webseries4:{
                // As the final case it ends without a break and nothing falls through; it passes
                // its own title and description resources.
                FB_Google_Intertitial.showInterstitial(this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);
                Timer timer = new Timer();
                // Period 3 ms as in every branch: while adInProgress is true and adFinished is
                // false a tick only logs, so the timer keeps running until the ad reports
                // finished.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer.cancel();
                                Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                                intent.putExtra("title", getResources().getString(R.string.t_all_netflix_series));
                                intent.putExtra("desc", getResources().getString(R.string.des_netflix));
                                startActivity(intent);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();
                            Intent intent = new Intent(WebSeriesActivity.this, DetailActivity.class);
                            intent.putExtra("title", getResources().getString(R.string.t_all_netflix_series));
                            intent.putExtra("desc", getResources().getString(R.string.des_netflix));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
            }
        }
    }
}
