/*
 * Lists six guide channel items and, on a tap, shows an interstitial ad and then opens
 * DetailActivity with that item's title and description strings. onCreate loads the ad
 * configuration and fills the native, native-banner and banner slots only when the network is
 * available. It then wires every item and the back arrow to onClick. Each item tap starts a
 * java.util.Timer whose task polls the static adInProgress and adFinished flags on
 * FB_Google_Intertitial, and it navigates once they show the ad is over or never started. adConfig
 * must be set by onCreate before any tap, since every case reads its interstitial ids.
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

import app.splash.TouchScaleHelper;
import app.util.AppUtils;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener, so every tap on the six items or the back arrow lands in
 * one switch keyed by view id.
 */
public class SubGuideActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Filled by findViewById in onCreate, and each id has a matching case in onClick. Adding a
     * seventh item needs a view, a listener, a case and a pair of f_channel and f_chan_des
     * strings.
     */
    public TextView f_channel1,f_channel2,f_channel3,f_channel4,f_channel5,f_channel6;
    public ImageView img_back;
    /**
     * Set once in onCreate from AdConfigLoader. onClick reads its interstitial ids, so it is null
     * until onCreate has run.
     */
    public AdConfig adConfig;


    /**
     * The six item cases are copies that differ only in the resource ids they put into the Intent.
     * A change to the polling logic has to be made in every one of them, and in ThankyouActivity,
     * which polls the same flags.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:

                // Closes this screen without showing an ad, returning to the activity below it in
                // the back stack.
                finish();
                break;

            case R.id.f_channel1:
                // Every case polls the static adInProgress/adFinished flags on
                // FB_Google_Intertitial. Those flags are shared by every screen that shows an
                // interstitial, so each path below resets both before it navigates.
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                // Poll until the interstitial is dismissed (or none is shown), then open the detail screen
                final Timer timer = new Timer();
                // Delay 0 and period 3 run the first check at once and then about every 3 ms on
                // the Timer's own thread, not the UI thread. An ad left open for 5 seconds is
                // checked roughly 1,667 times.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // The flag value at each tick decides the path. If adInProgress is still
                        // false on the first tick, the detail screen opens at once without waiting
                        // for an ad.
                        if (FB_Google_Intertitial.adInProgress) {
                            // adInProgress true but adFinished false means the ad is still on
                            // screen, so the else branch only logs and the timer keeps running.
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // Cancelling is what stops repeat launches: with both flags now
                                // false, the next tick would fall into the outer else branch and
                                // start DetailActivity again.
                                timer.cancel();

                                Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                                // DetailActivity receives the item's name under the key "title"
                                // and its description under "desc", taken from the string
                                // resources paired with this item; f_channel1 goes with
                                // f_chan_des1.
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel1, i, "title");
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des1, i, "desc");
                                startActivity(i);
                            } else {

                                // No reset and no cancel here, so the same check repeats on the
                                // next tick.
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        } else {
                            // Reached when showInterstitial has not raised adInProgress by this
                            // tick. Resetting adFinished here also clears a true value another
                            // screen may have left behind.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel1, i, "title");
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des1, i, "desc");
                            startActivity(i);
                        }
                    }
                }, 0, 3);
                // The break runs right after scheduling, so onClick returns at once while the
                // Timer thread does the waiting.
                break;

            case R.id.f_channel2:
                // Same flow as the first item; only the f_channel2 and f_chan_des2 strings differ.
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                final Timer timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // As in the first case, cancel before navigating, or each later
                                // tick would launch DetailActivity again.
                                timer2.cancel();

                                Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel2, i, "title");
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des2, i, "desc");
                                startActivity(i);
                            } else {

                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer2.cancel();

                            Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel2, i, "title");
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des2, i, "desc");
                            startActivity(i);
                        }
                    }
                }, 0, 3);
                break;

            case R.id.f_channel3:
                // Third item, same polling; the Intent carries f_channel3 and f_chan_des3.
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                final Timer timer3 = new Timer();
                timer3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer3.cancel();


                                Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel3, i, "title");
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des3, i, "desc");
                                startActivity(i);
                            } else {

                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            // The no-ad path also cancels, since its condition stays true on every
                            // later tick once both flags are false.
                            timer3.cancel();


                            Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel3, i, "title");
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des3, i, "desc");
                            startActivity(i);
                        }
                    }
                }, 0, 3);
                break;

            case R.id.f_channel4:
                // Fourth item; only the f_channel4 and f_chan_des4 resource ids differ from the
                // other cases.
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                final Timer timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer4.cancel();

                                Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel4, i, "title");
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des4, i, "desc");
                                startActivity(i);
                            } else {

                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer4.cancel();

                            Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel4, i, "title");
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des4, i, "desc");
                            startActivity(i);
                        }
                    }
                }, 0, 3);
                break;

            case R.id.f_channel5:
                // Fifth item; the Intent is filled from f_channel5 and f_chan_des5.
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                final Timer timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer5.cancel();

                                Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel5, i, "title");
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des5, i, "desc");
                                startActivity(i);
                            } else {

                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer5.cancel();

                            Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel5, i, "title");
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des5, i, "desc");
                            startActivity(i);
                        }
                    }
                }, 0, 3);
                break;

            case R.id.f_channel6:
                // Sixth item; the Intent is filled from f_channel6 and f_chan_des6, and the Timer
                // is named timer6 so the anonymous task can cancel itself.
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

                final Timer timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer6.cancel();

                                Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel6, i, "title");
                                AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des6, i, "desc");
                                startActivity(i);
                            } else {

                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer6.cancel();

                            Intent i = new Intent(SubGuideActivity.this, DetailActivity.class);
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_channel6, i, "title");
                            AppUtils.putStringExtra(SubGuideActivity.this, R.string.f_chan_des6, i, "desc");
                            startActivity(i);
                        }
                    }
                }, 0, 3);
                break;

        }
    }

    /**
     * Back skips the interstitial and just finishes, the same as the back arrow case in onClick.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_guide);

        // Loaded before the network check because onClick needs these ids even when no ads were
        // filled on this screen.
        adConfig = AdConfigLoader.loadAdIds(this);

        // Without a network the three ad containers are left as the layout defines them, while
        // taps still go through showInterstitial and the polling.
        if(AdConfigLoader.isNetworkAvailable(this))
        {
            FrameLayout frameLayout = findViewById(R.id.frame);
            NativeAdLayout adLayout = findViewById(R.id.nativeAd);
            // Native unit: both the Facebook id and the Google id are handed over, together with a
            // FrameLayout and a NativeAdLayout container.
            FB_Google_Native.loadNativeAd(this, frameLayout, adLayout, adConfig.fbNative, adConfig.googleNative);

            FrameLayout frameLayout_1 = findViewById(R.id.google_native_banner);
            NativeAdLayout adLayout_1 = findViewById(R.id.fb_native_banner);
            // Native banner uses its own pair of containers and its own pair of ids, separate from
            // the native unit above.
            FB_Google_Native_Banner.loadNativeBannerAd(this, frameLayout_1, adLayout_1, adConfig.fbNativeBanner, adConfig.googleNativeBanner);

            LinearLayout adPlaceholder = findViewById(R.id.banner_container);
            // The standard banner goes into banner_container, again with both networks' ids.
            AdBannerLoader.loadBannerAd(this, adPlaceholder, adConfig.fbBanner, adConfig.googleBanner);
        }

        img_back = findViewById(R.id.img_back);
        f_channel1 = findViewById(R.id.f_channel1);
        f_channel2 = findViewById(R.id.f_channel2);
        f_channel3 = findViewById(R.id.f_channel3);
        f_channel4 = findViewById(R.id.f_channel4);
        f_channel5 = findViewById(R.id.f_channel5);
        f_channel6 = findViewById(R.id.f_channel6);

        // Apply touch feedback to all channel items
        TouchScaleHelper.setupTouchScale(f_channel1);
        TouchScaleHelper.setupTouchScale(f_channel2);
        TouchScaleHelper.setupTouchScale(f_channel3);
        TouchScaleHelper.setupTouchScale(f_channel4);
        TouchScaleHelper.setupTouchScale(f_channel5);
        TouchScaleHelper.setupTouchScale(f_channel6);

        // Listeners are attached after adConfig is loaded, so any tap that reaches onClick finds
        // its interstitial ids set.
        f_channel1.setOnClickListener(this);
        f_channel2.setOnClickListener(this);
        f_channel3.setOnClickListener(this);
        f_channel4.setOnClickListener(this);
        f_channel5.setOnClickListener(this);
        f_channel6.setOnClickListener(this);
        // The back arrow shares onClick with the items and is handled by its img_back case.
        img_back.setOnClickListener(this);
    }
}
