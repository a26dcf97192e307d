/*
 * Shows three server rows; tapping any of them shows an interstitial and then opens
 * Video_Activity, closing this screen. Ad unit ids are read once in onCreate, and the native and
 * banner ads load only when AdConfigLoader reports a network. Each click starts its own Timer. The
 * Timer polls the static adInProgress and adFinished flags of FB_Google_Intertitial, which this
 * screen shares with the ad code and with every other screen that polls the same way. The poll
 * that finds the ad closed, or never shown, clears both flags, cancels its timer and navigates.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;
import app.util.AppUtils;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;

import java.util.Timer;
import java.util.TimerTask;

public class Select_ServerAct extends AppCompatActivity {
    /**
     * The three tappable server rows, bound from ids s1 to s3. Their click listeners differ only
     * in the Facebook interstitial id they pass.
     */
    public LinearLayout serverLayout1;
    public LinearLayout serverLayout2;
    public LinearLayout serverLayout3;
    /**
     * Assigned before any listener is attached, so every click handler can read the ad ids from
     * it.
     */
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__server);
        this.serverLayout1 = findViewById(R.id.s1);
        this.serverLayout2 = findViewById(R.id.s2);
        this.serverLayout3 = findViewById(R.id.s3);
        this.adConfig = AdConfigLoader.loadAdIds(this);
        // Without a network no native or banner ad is requested, but the click listeners below are
        // attached either way.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            FrameLayout frameLayout = findViewById(R.id.frame);
            NativeAdLayout nativeAd = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, frameLayout, nativeAd, this.adConfig.fbNative, this.adConfig.googleNative);
            AdBannerLoader.loadBannerAd(this, findViewById(R.id.banner_container), this.adConfig.fbBanner, this.adConfig.googleBanner);
        }
        this.serverLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Servers 1 and 3 pass fbInterstitial1 and server 2 passes fbInterstitial. All three
                // lead to Video_Activity.
                FB_Google_Intertitial.showInterstitial(Select_ServerAct.this, adConfig.fbInterstitial1, adConfig.googleInterstitial);
                // The Timer runs the task on its own thread, not the UI thread. With delay 0 and
                // period 3 it runs at once and then every 3 ms. t is final so the task can cancel
                // its own timer.
                final Timer t = new Timer();
                // Polls the interstitial state and moves on once it has been closed or was never shown.
                t.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        // adInProgress true with adFinished false means the ad is still up, so the
                        // tick only logs and waits for the next one.
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // Cancelling stops further ticks, so this timer navigates once;
                                // the return keeps the code below from running a second
                                // navigation.
                                t.cancel();
                                Select_ServerAct.this.startActivity(new Intent(Select_ServerAct.this, Video_Activity.class));
                                // finish() drops this screen from the back stack, so back from the
                                // video does not return here.
                                Select_ServerAct.this.finish();
                                return;
                            }
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            return;
                        }
                        // adInProgress false means no interstitial is pending, so the very first poll
                        // moves on at once. Both flags are cleared first because they are static
                        // and every screen that polls reads the same values.
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        t.cancel();
                        Select_ServerAct.this.startActivity(new Intent(Select_ServerAct.this, Video_Activity.class));
                        Select_ServerAct.this.finish();
                    }
                }, 0, 3);
            }
        });
        this.serverLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same polling flow as server 1; only the Facebook interstitial id differs.
                FB_Google_Intertitial.showInterstitial(Select_ServerAct.this, adConfig.fbInterstitial, adConfig.googleInterstitial);
                final Timer t = new Timer();
                // Polls the interstitial state and moves on once it has been closed or was never shown.
                t.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                t.cancel();
                                Select_ServerAct.this.startActivity(new Intent(Select_ServerAct.this, Video_Activity.class));
                                Select_ServerAct.this.finish();
                                return;
                            }
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            return;
                        }
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        t.cancel();
                        Select_ServerAct.this.startActivity(new Intent(Select_ServerAct.this, Video_Activity.class));
                        Select_ServerAct.this.finish();
                    }
                }, 0, 3);
            }
        });
        this.serverLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Identical to server 1, including the fbInterstitial1 id.
                FB_Google_Intertitial.showInterstitial(Select_ServerAct.this, adConfig.fbInterstitial1, adConfig.googleInterstitial);
                final Timer t = new Timer();
                // Polls the interstitial state and moves on once it has been closed or was never shown.
                t.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                t.cancel();
                                Select_ServerAct.this.startActivity(new Intent(Select_ServerAct.this, Video_Activity.class));
                                Select_ServerAct.this.finish();
                                return;
                            }
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            return;
                        }
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        t.cancel();
                        Select_ServerAct.this.startActivity(new Intent(Select_ServerAct.this, Video_Activity.class));
                        Select_ServerAct.this.finish();
                    }
                }, 0, 3);
            }
        });
    }
}
