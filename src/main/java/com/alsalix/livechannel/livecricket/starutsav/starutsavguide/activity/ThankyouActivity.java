/*
 * Shows a closing thank-you screen with five rotating images, a native ad when online, a pair of
 * rate views and a way to leave. Back and the no button both show an interstitial from the
 * fbInterstitial1 unit. They then poll the shared FB_Google_Intertitial flags on a Timer and open
 * StartActivity once the ad is over or was never shown. The rating and txtratenow views open the
 * app's store page, and exit closes the whole task affinity.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;

import java.util.Timer;
import java.util.TimerTask;

public class ThankyouActivity extends AppCompatActivity {
    /**
     * Reused for each of the five images in onCreate, so after onCreate it holds only the set
     * started on img5.
     */
    public AnimatorSet rotateAnimator;


    public ImageView img1, img2, img3, img4, img5;
    public AdConfig adConfig;

    /**
     * Takes a View so it can serve as a click handler. finishAffinity closes this activity and
     * every activity below it with the same affinity in the task.
     */
    public void exit(View view) {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It shows the second interstitial unit (fbInterstitial1), then
        // moves on to StartActivity.
        FB_Google_Intertitial.showInterstitial(ThankyouActivity.this, adConfig.fbInterstitial1, adConfig.googleInterstitial);

        // Poll until the interstitial is dismissed (or none is shown), then return to the start screen
        final Timer timer = new Timer();
        // Same 0 ms delay and 3 ms period as the channel screens, so the first check runs at once
        // on the Timer thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(FB_Google_Intertitial.adInProgress) {
                    if (FB_Google_Intertitial.adFinished) {
                        AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        // Cancelled before navigating, since the reset flags would otherwise send
                        // every later tick to the else branch and start StartActivity again.
                        timer.cancel();

                        Intent i = new Intent(ThankyouActivity.this, StartActivity.class);
                        startActivity(i);
                    }
                    else
                    {
                        AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                    }

                }
                else
                    {
                        // Also clears an adFinished left true by an earlier screen, so the next
                        // interstitial poll starts from false.
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                    Intent i = new Intent(ThankyouActivity.this, StartActivity.class);
                    startActivity(i);
                    }
            }

            }, 0, 3);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        // Hides the status bar for this window, applied after the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Loaded here because onBackPressed and the no button read adConfig.fbInterstitial1 and
        // googleInterstitial.
        adConfig = AdConfigLoader.loadAdIds(this);

        if(AdConfigLoader.isNetworkAvailable(this))
        {
            FrameLayout frameLayout = findViewById(R.id.frame);
            NativeAdLayout adLayout = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, frameLayout, adLayout, adConfig.fbNative, adConfig.googleNative);
        }

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);

        // The cast holds only if R.anim.rotate has a set at its root; any other root makes it
        // throw ClassCastException. Each loadAnimator call builds a new set, so the five images
        // rotate independently.
        rotateAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate);
        rotateAnimator.setTarget(img1);
        rotateAnimator.start();

        rotateAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate);
        rotateAnimator.setTarget(img2);
        rotateAnimator.start();

        rotateAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate);
        rotateAnimator.setTarget(img3);
        rotateAnimator.start();

        rotateAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate);
        rotateAnimator.setTarget(img4);
        rotateAnimator.start();

        rotateAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate);
        rotateAnimator.setTarget(img5);
        rotateAnimator.start();

        // Repeats the onBackPressed path, so the two must be changed together.
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FB_Google_Intertitial.showInterstitial(ThankyouActivity.this, adConfig.fbInterstitial1, adConfig.googleInterstitial);

                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer.cancel();

                                Intent i = new Intent(ThankyouActivity.this, StartActivity.class);
                                startActivity(i);
                            }
                            else
                            {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }

                        }
                        else
                        {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent i = new Intent(ThankyouActivity.this, StartActivity.class);
                            startActivity(i);
                        }
                    }

                    }, 0, 3);
            }
        });

        // rating and txtratenow both route to openStoreListing, so the store logic lives in one
        // place.
        findViewById(R.id.rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing();
            }
        });

        findViewById(R.id.txtratenow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing();
            }
        });
    }

    public void openStoreListing() {
        try {
            // Tries the store app first through the market scheme, using this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.newBuilder("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
        }
    }
}
