/*
 * Full-screen intro screen with an image slider and two native ads. Its skip button shows an
 * interstitial and then opens StartActivity, using the same shared static flags of
 * FB_Google_Intertitial and the same 3 ms polling Timer as the server screen.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.views.AdConfig;
import app.views.AdConfigLoader;
import app.util.AppUtils;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

public class SkipActivity extends AppCompatActivity{
    /**
     * The activity itself as a Context, set at construction and passed to the slider setup.
     */
    public Context context = SkipActivity.this;
    public AdConfig adConfig;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        // Passing the flag as both value and mask sets it and leaves the others untouched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.adConfig = AdConfigLoader.loadAdIds(this);
        // The slider is set up whether or not a network is available; only the ads depend on it.
        AppUtils.setupSlider(this.context, findViewById(R.id.viewpager));
        if (AdConfigLoader.isNetworkAvailable(this)) {
            FrameLayout frameLayout = findViewById(R.id.frame);
            NativeAdLayout nativeAd = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, frameLayout, nativeAd, this.adConfig.fbNative, this.adConfig.googleNative);
            FB_Google_Native_Banner.loadNativeBannerAd(this, findViewById(R.id.google_native_banner), findViewById(R.id.fb_native_banner), this.adConfig.fbNativeBanner, this.adConfig.googleNativeBanner);
        }
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The default fbInterstitial id is used here.
                FB_Google_Intertitial.showInterstitial(SkipActivity.this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer t = new Timer();
                // Polls the interstitial state and moves on once it has been closed or was never shown.
                t.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // This screen is not finished after navigating, so it stays below
                                // StartActivity on the back stack.
                                t.cancel();
                                SkipActivity.this.startActivity(new Intent(SkipActivity.this, StartActivity.class));
                                return;
                            }
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            return;
                        }
                        // Reached on the first tick when no ad is in progress. Same outcome as the
                        // closed-ad branch, but with no log line.
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        t.cancel();
                        SkipActivity.this.startActivity(new Intent(SkipActivity.this, StartActivity.class));
                    }
                }, 0, 3);
            }
        });
    }
}
