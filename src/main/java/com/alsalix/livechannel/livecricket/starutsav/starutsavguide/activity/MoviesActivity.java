/*
 * Shows two movie-category entries and a back icon, and loads a native ad, a native banner and a
 * banner only when a network is available. Tapping a category asks FB_Google_Intertitial to show
 * an interstitial. A Timer then polls that class's static adInProgress and adFinished flags and
 * opens DetailActivity with the category's title and description strings once the ad has ended or
 * none is running. Both flags are cleared before navigating, so the next tap here or on another
 * screen starts from false.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import app.splash.TouchScaleHelper;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

import app.util.AppUtils;

public class MoviesActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView imgBack;
    public TextView bollywood, hollywood;
    public AdConfig adSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);

        // Read before the network check, so onClick has interstitial IDs even when no ads were
        // requested.
        adSettings = AdConfigLoader.loadAdIds(this);
        if (AdConfigLoader.isNetworkAvailable(this)) {
            FrameLayout adChoicesFrame = findViewById(R.id.frame);
            NativeAdLayout nativeAdContainer = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, adChoicesFrame, nativeAdContainer, adSettings.fbNative, adSettings.googleNative);

            FrameLayout bannerContainer = findViewById(R.id.google_native_banner);
            NativeAdLayout nativeBannerContainer = findViewById(R.id.fb_native_banner);
            FB_Google_Native_Banner.loadNativeBannerAd(this, bannerContainer, nativeBannerContainer, adSettings.fbNativeBanner, adSettings.googleNativeBanner);

            LinearLayout bannerAdLayout = findViewById(R.id.banner_container);
            AdBannerLoader.loadBannerAd(this, bannerAdLayout, adSettings.fbBanner, adSettings.googleBanner);

        }


        imgBack = findViewById(R.id.img_back);
        bollywood = findViewById(R.id.bollywood);
        hollywood = findViewById(R.id.hollywood);

        // Only the two category labels get the press-scale effect; imgBack does not.
        TouchScaleHelper.setupTouchScale(bollywood);
        TouchScaleHelper.setupTouchScale(hollywood);

        bollywood.setOnClickListener(this);
        hollywood.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // Each entry polls the interstitial state and opens the detail screen once the ad is done or was not shown.
    @Override
    public void onClick(View v) {
        // Both category cases pass fbInterstitial and differ only in the string resources sent to
        // DetailActivity, while img_back just finishes.
        switch (v.getId()) {
            case R.id.bollywood:

                FB_Google_Intertitial.showInterstitial(this,adSettings.fbInterstitial, adSettings.googleInterstitial);
                // The Timer is kept in a final one-element array so the anonymous task can reach
                // it to cancel.
                final Timer timer[] = {new Timer()};
                // The first check runs at once and later checks run every 3 ms on the Timer
                // thread, until a branch cancels it.
                timer[0].scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                // Clearing the shared static flags keeps this finished ad from
                                // being seen by the next tap's poll.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer[0].cancel();
                                Intent i = new Intent(MoviesActivity.this, DetailActivity.class);
                                // DetailActivity receives "title" and "desc" as extra keys; both
                                // strings are resolved on the Timer thread just before launch.
                                i.putExtra("title", getResources().getString(R.string.t_bollywood));
                                i.putExtra("desc", getResources().getString(R.string.des_bollywood));
                                startActivity(i);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            // No ad is in progress on this tick, including the first one at delay
                            // 0, so the detail screen opens without waiting.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer[0].cancel();
                            Intent i = new Intent(MoviesActivity.this, DetailActivity.class);
                            i.putExtra("title", getResources().getString(R.string.t_bollywood));
                            i.putExtra("desc", getResources().getString(R.string.des_bollywood));
                            startActivity(i);

                        }
                    }
                }, 0, 3);

                break;
            case R.id.hollywood:

                // Follows the same cycle as bollywood but with the Hollywood title and description
                // resources.
                FB_Google_Intertitial.showInterstitial(this,adSettings.fbInterstitial, adSettings.googleInterstitial);
                final Timer timer1[] = {new Timer()};
                timer1[0].scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer1[0].cancel();
                                Intent i = new Intent(MoviesActivity.this, DetailActivity.class);
                                i.putExtra("title", getResources().getString(R.string.t_hollywood));
                                i.putExtra("desc", getResources().getString(R.string.des_hollywood));
                                startActivity(i);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer1[0].cancel();
                            Intent i = new Intent(MoviesActivity.this, DetailActivity.class);
                            i.putExtra("title", getResources().getString(R.string.t_hollywood));
                            i.putExtra("desc", getResources().getString(R.string.des_hollywood));
                            startActivity(i);

                        }
                    }
                }, 0, 3);
                break;
            case R.id.img_back:
                // The back icon closes only this screen, matching what the back key does through
                // onBackPressed.
                finish();
                break;
            default:
        }

    }

}
