/*
 * Exit screen shown full screen with an image slider and, when online, a native ad and a native
 * banner ad. Its skip button asks FB_Google_Intertitial for an interstitial with fbInterstitial1.
 * A Timer then polls that class's static adInProgress and adFinished flags every 3 ms. Once the ad
 * is done or none is running, the task clears both flags, stops itself and opens ThankyouActivity.
 * These are the same static fields ChannelGuideActivity polls, so each run resets them before
 * leaving.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

public class ExitActivity extends AppCompatActivity {
    public AdConfig adConfig;
    /**
     * The field initializer runs before onCreate, so context already refers to this activity when
     * the slider is set up; onCreate later stores the same reference again.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // The mask equals the flag, so only FLAG_FULLSCREEN is turned on and other window flags
        // keep their values.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final LoopingViewPager vp = findViewById(R.id.viewpager);
        AppUtils.setupSlider(context, vp);

        // Load ad configuration
        adConfig = AdConfigLoader.loadAdIds(this);
        context = this;

        // Offline, neither ad loader runs; the slider and skip button are set up either way.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            // Load FB Google Native Ad
            FrameLayout nativeAdContainer = findViewById(R.id.frame);
            com.facebook.ads.NativeAdLayout fb_nativeAdLayout = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, nativeAdContainer, fb_nativeAdLayout, adConfig.fbNative, adConfig.googleNative);

            // Load FB Google Native Banner Ad
            FrameLayout nativeBannerContainer = findViewById(R.id.google_native_banner);
            com.facebook.ads.NativeAdLayout fb_nativeBannerLayout = findViewById(R.id.fb_native_banner);
            FB_Google_Native_Banner.loadNativeBannerAd(this, nativeBannerContainer, fb_nativeBannerLayout, adConfig.fbNativeBanner, adConfig.googleNativeBanner);
        }

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip button uses fbInterstitial1, not fbInterstitial.
                FB_Google_Intertitial.showInterstitial(
                        ExitActivity.this,
                        adConfig.fbInterstitial1,
                        adConfig.googleInterstitial
                );

                // A new Timer is made for each tap, and its task runs on the timer's own thread.
                // Delay 0 makes the first check immediate, and the 3 ms period repeats it until
                // cancel is called.
                final Timer timer = new Timer();

                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // adInProgress is set from the request on and cleared when both networks
                        // fail; then the user goes straight on to ThankyouActivity.
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjj"
                                );
                                // Clearing both static flags first means the next screen that
                                // polls them starts from false.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // cancel stops further ticks, so ThankyouActivity is started once
                                // for this timer.
                                timer.cancel();
                                Intent intent = new Intent(ExitActivity.this, ThankyouActivity.class);
                                startActivity(intent);
                            } else {
                                // Ad still showing: log only, and check again on the next tick.
                                AppUtils.appendAndLog(
                                        AppUtils.newBuilder(""),
                                        FB_Google_Intertitial.adFinished,
                                        "jjjjjjjjjjjjjjj"
                                );
                            }
                        } else {
                            // Resetting adFinished here too keeps a stale true from an earlier run
                            // from ending a later wait early.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();
                            Intent intent = new Intent(ExitActivity.this, ThankyouActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
            }
        });
    }
}
