/*
 * Plays a bundled video clip on a loop in a fullscreen screen, and loads native-banner and banner
 * ads only when a network is available. onCreate must run first because it fills adConfig, which
 * the two View-taking handlers later read for their interstitial ids. Each handler asks
 * FB_Google_Intertitial to show an interstitial, then polls that class's static adInProgress and
 * adFinished flags from a Timer thread. Once the ad is done or nothing is pending, the handler
 * clears both flags, cancels the timer and starts the next screen. WithoutInternet reopens this
 * same activity, while usingInternet moves on to FlagActivity.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

public class Video_Activity extends AppCompatActivity {

    /**
     * Set in onCreate and read again by both handlers for their interstitial ids.
     */
    public AdConfig adConfig;

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back just closes this activity.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Hides the status bar so the video fills the screen; FLAG_FULLSCREEN is passed as both
        // value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adConfig = AdConfigLoader.loadAdIds(this);

        // Offline, both ad loads are skipped; the video below plays either way because it comes
        // from the app's own resources.
        if (AdConfigLoader.isNetworkAvailable(this)) {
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

        VideoView videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        // Builds an android.resource URI from the package name and the numeric id of the raw clip,
        // so playback reads from the APK with no network.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.clip);

        videoView.setVideoURI(videoUri);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set here because this callback is where the code is handed the
                // prepared MediaPlayer.
                mp.setLooping(true);
            }
        });

        // Called right after setVideoURI; VideoView keeps the start request and plays once
        // preparation completes.
        videoView.start();
    }

    /**
     * Takes a View so it can serve as a click handler; uses the fbInterstitial id, and when
     * polling ends it starts a new instance of this activity and finishes the current one.
     */
    public void WithoutInternet(View view) {
        FB_Google_Intertitial.showInterstitial(this,
                adConfig.fbInterstitial,
                adConfig.googleInterstitial);
        // Poll the interstitial state and move on once it has been shown or is no longer pending
        Timer timer = new Timer();
        // Delay 0 and period 3 ms means the first check runs at once on the Timer's own thread,
        // then about every 3 ms. While adInProgress is true and adFinished is false, only the log
        // runs and polling goes on.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_Google_Intertitial.adInProgress) {
                    if (FB_Google_Intertitial.adFinished) {
                        AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                        // Both flags are reset before leaving, so a later handler's poll starts
                        // clean instead of reading this ad as finished.
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        // Cancel before navigating; otherwise the next tick would find both flags
                        // false, take the else branch and start another activity.
                        timer.cancel();
                        Intent intent = new Intent(Video_Activity.this, Video_Activity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                    }
                } else {
                    // adInProgress false means no ad is waiting to be shown, so navigation happens on
                    // the first tick.
                    FB_Google_Intertitial.adFinished = false;
                    FB_Google_Intertitial.adInProgress = false;
                    timer.cancel();
                    Intent intent = new Intent(Video_Activity.this, Video_Activity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 0, 3);
    }

    /**
     * Same polling flow as WithoutInternet, but the interstitial uses the fbInterstitial1 id with
     * the same googleInterstitial id, and the final step opens FlagActivity.
     */
    public void usingInternet(View view) {
        FB_Google_Intertitial.showInterstitial(Video_Activity.this,
                adConfig.fbInterstitial1,
                adConfig.googleInterstitial
        );
        // Poll the interstitial state and move on once it has been shown or is no longer pending
        Timer timer = new Timer();
        // Same 0 ms delay and 3 ms period as above; each tick runs on the Timer's thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_Google_Intertitial.adInProgress) {
                    if (FB_Google_Intertitial.adFinished) {
                        AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();
                        Intent intent = new Intent(Video_Activity.this, FlagActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                    }
                } else {
                    FB_Google_Intertitial.adFinished = false;
                    FB_Google_Intertitial.adInProgress = false;
                    timer.cancel();
                    Intent intent = new Intent(Video_Activity.this, FlagActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 0, 3);

    }
}
