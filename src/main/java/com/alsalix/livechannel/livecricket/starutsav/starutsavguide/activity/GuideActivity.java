/*
 * Shows a screen of nine tappable guide entries, fills its ad slots when a network is available,
 * and opens DetailActivity for the chosen entry once an interstitial step is over. onCreate loads
 * the ad IDs into adConfig, which onClick later reads for every interstitial call. A tap on an
 * entry calls FB_Google_Intertitial.showInterstitial, then starts a java.util.Timer that checks
 * that class's static flags adInProgress and adFinished every 3 milliseconds. When the flags show
 * no ad running, or the running one finished, the task clears both flags, cancels its timer and
 * starts DetailActivity with that entry's title and description strings. The back button and the
 * back image both finish the activity.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

/**
 * Acts as the single click listener for the back image and all nine guide entries, so every tap
 * lands in onClick and is told apart there by view id.
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Text views for the nine entries, looked up in onCreate; in onClick, guideN is paired with
     * the string resources title_guideN and des_guideN, for N from 1 to 9.
     */
    public TextView guide1View, guide2View, guide3View, guide4View, guide5View,
            guide6View, guide7View, guide8View, guide9View;
    /**
     * Ad unit IDs from AdConfigLoader.loadAdIds; onClick reads its interstitial IDs, so it depends
     * on onCreate having set this field before any tap arrives.
     */
    public AdConfig adConfig;

    /**
     * Finishes without calling the superclass method, so a back press and a tap on img_back end
     * the screen the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Loaded before and outside the network check, so adConfig is set even offline and taps in
        // onClick still have interstitial IDs to pass on.
        adConfig = AdConfigLoader.loadAdIds(this);
        // Without a network none of the four ad loads below run, and their containers stay as the
        // layout leaves them.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            // The native ad gets two views from the layout, frame and nativeAd, along with the
            // fbNative and googleNative IDs; how they are used is decided inside FB_Google_Native.
            FB_Google_Native.loadNativeAd(this, findViewById(R.id.frame),
                    findViewById(R.id.nativeAd),
                    adConfig.fbNative, adConfig.googleNative);

            // Note the argument order: the google_native_banner view comes before the
            // fb_native_banner view, while the IDs come as fbNativeBanner then googleNativeBanner;
            // keep this pairing if the call is changed.
            FB_Google_Native_Banner.loadNativeBannerAd(
                    this,
                    findViewById(R.id.google_native_banner),
                    findViewById(R.id.fb_native_banner),
                    adConfig.fbNativeBanner,
                    adConfig.googleNativeBanner);

            // The same fbBanner and googleBanner IDs are loaded twice, once into banner_container
            // and once into banner_container1, giving two banner slots on one screen.
            AdBannerLoader.loadBannerAd(this, findViewById(R.id.banner_container), adConfig.fbBanner, adConfig.googleBanner);
            AdBannerLoader.loadBannerAd(this, findViewById(R.id.banner_container1), adConfig.fbBanner, adConfig.googleBanner);

        }

        // The back image is routed through onClick, where the img_back case finishes the activity
        // just as onBackPressed does.
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        guide1View = findViewById(R.id.guide1);
        guide2View = findViewById(R.id.guide2);
        guide3View = findViewById(R.id.guide3);
        guide4View = findViewById(R.id.guide4);
        guide5View = findViewById(R.id.guide5);
        guide6View = findViewById(R.id.guide6);
        guide7View = findViewById(R.id.guide7);
        guide8View = findViewById(R.id.guide8);
        guide9View = findViewById(R.id.guide9);
        // Each of the nine entries gets TouchScaleHelper's touch setup before its click listener
        // is attached below.
        TouchScaleHelper.setupTouchScale(guide1View);
        TouchScaleHelper.setupTouchScale(guide2View);
        TouchScaleHelper.setupTouchScale(guide3View);
        TouchScaleHelper.setupTouchScale(guide4View);
        TouchScaleHelper.setupTouchScale(guide5View);
        TouchScaleHelper.setupTouchScale(guide6View);
        TouchScaleHelper.setupTouchScale(guide7View);
        TouchScaleHelper.setupTouchScale(guide8View);
        TouchScaleHelper.setupTouchScale(guide9View);

        // All nine entries share this activity as listener; the switch on the view id in onClick
        // decides which title and description are sent.
        guide1View.setOnClickListener(this);
        guide2View.setOnClickListener(this);
        guide3View.setOnClickListener(this);
        guide4View.setOnClickListener(this);
        guide5View.setOnClickListener(this);
        guide6View.setOnClickListener(this);
        guide7View.setOnClickListener(this);
        guide8View.setOnClickListener(this);
        guide9View.setOnClickListener(this);
    }

    /**
     * Handles img_back and the nine entries; a view id not listed in the switch matches no case
     * and the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        // Each guide shows an interstitial, then polls until it is done before opening the detail screen.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // For guide1 the interstitial is requested first, then a fresh timer waits on the
            // shared flags before passing title_guide1 and des_guide1 to the detail screen.
            case R.id.guide1:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                // A new Timer is made on each tap; timers started by separate taps all read and
                // reset the same static flags on FB_Google_Intertitial.
                final Timer timer1 = new Timer();
                // The task runs on the Timer's own background thread with a start delay of 0 and a
                // period of 3 milliseconds, so the first check happens at once and later ones
                // about 333 times a second until cancel is called.
                timer1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Each tick has three outcomes: adInProgress true with adFinished false
                        // keeps waiting; both true opens the detail screen; adInProgress false
                        // opens it at once. For example, if adInProgress is false on the first
                        // tick at 0 ms, DetailActivity starts with no wait at all.
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                // Both flags are cleared before the screen opens, so the next
                                // tap's timer does not find adFinished already true and skip its
                                // own wait.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // Cancelling from inside run makes this the last execution;
                                // without it the next tick, 3 ms later, would see adInProgress now
                                // false and start DetailActivity again, and again on every tick
                                // after.
                                timer1.cancel();
                                // The entry's title and description text are read from string
                                // resources and passed as extras under the keys title and desc.
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide1));
                                intent.putExtra("desc", getString(R.string.des_guide1));
                                startActivity(intent);
                            } else {
                                // The ad is still marked in progress and not finished, so this
                                // tick only logs the flag and leaves the timer running for the
                                // next check.
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            // No ad is in progress, so this takes the same reset, cancel and
                            // launch steps as the finished branch, and the user reaches the detail
                            // screen even when no interstitial is showing.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer1.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide1));
                            intent.putExtra("desc", getString(R.string.des_guide1));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


                break;
            // Same flow as guide1, using its own timer2 and the string pair title_guide2 and
            // des_guide2.
            case R.id.guide2:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            // Because the flags are static, whichever running timer first sees
                            // adFinished true clears it, and any other timer waiting at that
                            // moment keeps polling until the flags change again.
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer2.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide2));
                                intent.putExtra("desc", getString(R.string.des_guide2));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer2.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide2));
                            intent.putExtra("desc", getString(R.string.des_guide2));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            // Same flow as guide1, using timer3 and the string pair title_guide3 and des_guide3.
            case R.id.guide3:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer3 = new Timer();
                timer3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer3.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide3));
                                intent.putExtra("desc", getString(R.string.des_guide3));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer3.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide3));
                            intent.putExtra("desc", getString(R.string.des_guide3));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);

                break;
            // Same flow as guide1, using timer4 and the string pair title_guide4 and des_guide4.
            case R.id.guide4:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer4.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide4));
                                intent.putExtra("desc", getString(R.string.des_guide4));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        }
                        else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            // As in every case, the cancel comes before the launch in this branch
                            // too, so a later tick cannot start a second copy of the detail
                            // screen.
                            timer4.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide4));
                            intent.putExtra("desc", getString(R.string.des_guide4));
                            startActivity(intent);

                        }
                    }
                }, 0, 3);


                break;
            // Same flow as guide1, using timer5 and the string pair title_guide5 and des_guide5.
            case R.id.guide5:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer5.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide5));
                                intent.putExtra("desc", getString(R.string.des_guide5));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer5.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide5));
                            intent.putExtra("desc", getString(R.string.des_guide5));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


                break;
            // Same flow as guide1, using timer6 and the string pair title_guide6 and des_guide6.
            case R.id.guide6:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer6.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide6));
                                intent.putExtra("desc", getString(R.string.des_guide6));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer6.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide6));
                            intent.putExtra("desc", getString(R.string.des_guide6));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


                break;
            // Same flow as guide1, using timer7 and the string pair title_guide7 and des_guide7.
            case R.id.guide7:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer7 = new Timer();
                timer7.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer7.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide7));
                                intent.putExtra("desc", getString(R.string.des_guide7));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer7.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide7));
                            intent.putExtra("desc", getString(R.string.des_guide7));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


                break;
            // Same flow as guide1, using timer8 and the string pair title_guide8 and des_guide8.
            case R.id.guide8:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer8 = new Timer();
                timer8.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer8.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide8));
                                intent.putExtra("desc", getString(R.string.des_guide8));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer8.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide8));
                            intent.putExtra("desc", getString(R.string.des_guide8));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


                break;
            // Same flow as guide1, using timer9 and the string pair title_guide9 and des_guide9;
            // any new entry needs its own case built the same way, with its own timer, flag reset
            // and cancel.
            case R.id.guide9:
                FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer timer9 = new Timer();
                timer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer9.cancel();
                                Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.title_guide9));
                                intent.putExtra("desc", getString(R.string.des_guide9));
                                startActivity(intent);
                            } else {
                                Log.e("TAGGG", "" + FB_Google_Intertitial.adFinished + "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer9.cancel();
                            Intent intent = new Intent(GuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.title_guide9));
                            intent.putExtra("desc", getString(R.string.des_guide9));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


                // Only the tap handling ends here; the timer started above keeps running on its
                // own thread until one of its ticks cancels it.
                break;
        }
    }
}
