/*
 * Shows a guide menu with two ad slots, six guide tiles and a back button, and opens a guide
 * screen after an interstitial. onCreate loads the native and native-banner ads when
 * AdConfigLoader reports a network, then binds every button to onClick. For a tile, onClick
 * requests an interstitial from FB_Google_Intertitial and starts a Timer task that polls the
 * shared flags every 3 ms. The task that decides to leave clears both flags, cancels its timer and
 * starts SubGuideActivity for the first tile, or DetailActivity with title and description text
 * for the others. The back button and the system back key both finish the activity, and play opens
 * a web page through a custom-tab style intent.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;

import app.splash.TouchScaleHelper;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Six guide tiles each request an interstitial, then wait on FB_Google_Intertitial's static
 * adInProgress and adFinished flags before opening the next screen.
 */
public class LiveTVGuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These fields are assigned once in onCreate and read only there; onClick tells the views
     * apart by id.
     */
    public ImageView guide1Button, guide2Button, guide3Button, guide4Button, guide5Button, guide6Button, backButton;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_guide);
        // adConfig must be loaded before any tap, because every guide case reads its interstitial
        // ids from it.
        adConfig = AdConfigLoader.loadAdIds(this);
        // When offline, no native ad is requested, but the interstitial calls in onClick still
        // run.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            FB_Google_Native.loadNativeAd(
                    LiveTVGuideActivity.this,
                    findViewById(R.id.frame),
                    findViewById(R.id.nativeAd),
                    adConfig.fbNative,
                    adConfig.googleNative);

            FB_Google_Native_Banner.loadNativeBannerAd(
                    LiveTVGuideActivity.this,
                    findViewById(R.id.google_native_banner),
                    findViewById(R.id.fb_native_banner),
                    adConfig.fbNativeBanner,
                    adConfig.googleNativeBanner);
        }

        // Each id must exist in activity_live_tv_guide; otherwise the setupTouchScale or
        // setOnClickListener call below fails with a NullPointerException.
        backButton = findViewById(R.id.img_back);
        guide1Button = findViewById(R.id.guide1);
        guide2Button = findViewById(R.id.guide2);
        guide3Button = findViewById(R.id.guide3);
        guide4Button = findViewById(R.id.guide4);
        guide5Button = findViewById(R.id.guide5);
        guide6Button = findViewById(R.id.guide6);
        // backButton is not given setupTouchScale and only receives the click listener.
        TouchScaleHelper.setupTouchScale(guide1Button);
        TouchScaleHelper.setupTouchScale(guide2Button);
        TouchScaleHelper.setupTouchScale(guide3Button);
        TouchScaleHelper.setupTouchScale(guide4Button);
        TouchScaleHelper.setupTouchScale(guide5Button);
        TouchScaleHelper.setupTouchScale(guide6Button);
        guide1Button.setOnClickListener(this);
        guide2Button.setOnClickListener(this);
        guide3Button.setOnClickListener(this);
        guide4Button.setOnClickListener(this);
        guide5Button.setOnClickListener(this);
        guide6Button.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Matches the img_back case, so both ways of going back simply finish this activity.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each guide shows an interstitial, then polls its flags before opening the next screen
        switch (v.getId()) {
            case R.id.guide1:

                // showInterstitial is called before the timer exists, so any flags it sets before
                // returning are already in place when the first tick runs with delay 0.
                FB_Google_Intertitial.showInterstitial(
                        LiveTVGuideActivity.this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);

                // Each tap creates a new Timer, and with it a new background thread; quick taps on
                // several tiles each get their own timer reading the same static flags.
                Timer adTimer = new Timer();
                // With a 3 ms period the task runs about 333 times a second, so a 5 second ad is
                // waited out over about 1,666 ticks.
                adTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // If adInProgress is false when a tick runs, there is no ad to wait for, and
                        // the else branch navigates on that same tick.
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                                // Both flags are static and shared by all six guides. They are
                                // cleared before leaving so the next click's poll can't see this
                                // ad's adFinished and navigate early.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // cancel() is required. After the reset adInProgress is false, so
                                // every following tick would take the else branch and start the
                                // activity again, every 3 ms.
                                adTimer.cancel();
                                // A cancel() called inside run() still lets the rest of this run
                                // execute, so the startActivity below is reached, and no later run
                                // follows.
                                Intent intent = new Intent(LiveTVGuideActivity.this, SubGuideActivity.class);
                                // This call runs on the timer's thread, not the main thread, and
                                // SubGuideActivity receives no extras.
                                startActivity(intent);

                            } else {
                                // While the ad is showing, this branch runs on every tick, so it
                                // logs adFinished about 333 times a second and never cancels the
                                // timer.
                                Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                            }
                        } else {
                            // adInProgress is already false on this path, so the reset matters for
                            // adFinished, which may still be true from an earlier ad.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            // Without this cancel the task would keep taking this branch and start
                            // SubGuideActivity on every tick.
                            adTimer.cancel();
                            Intent intent = new Intent(LiveTVGuideActivity.this, SubGuideActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                // The timer keeps running after onClick returns, so the click handler itself never
                // blocks while the ad shows.
                break;
            case R.id.guide2:
                // guide2 and guide5 pass fbInterstitial1, while the other guides pass
                // fbInterstitial. All six pass googleInterstitial.
                FB_Google_Intertitial.showInterstitial(
                        LiveTVGuideActivity.this,
                        adConfig.fbInterstitial1,
                        adConfig.googleInterstitial);

                // Uses the same polling as guide1 under its own Timer; only the interstitial id
                // and the screen opened differ.
                Timer adTimer2 = new Timer();
                adTimer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                adTimer2.cancel();
                                // guide2 through guide6 open DetailActivity, not SubGuideActivity.
                                Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                                // getString resolves the title and desc text when the tick decides
                                // to leave, so they follow the resource locale in effect at that
                                // moment.
                                intent.putExtra("title", getString(R.string.guide2));
                                intent.putExtra("desc", getString(R.string.guide_des2));
                                startActivity(intent);

                            } else {
                                Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            adTimer2.cancel();
                            // Both exit branches build the same intent, so the screen opened does
                            // not depend on whether an ad was shown.
                            Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.guide2));
                            intent.putExtra("desc", getString(R.string.guide_des2));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            // guide3, guide4 and guide6 pass the same ids as guide1: fbInterstitial together with
            // googleInterstitial.
            case R.id.guide3:
                FB_Google_Intertitial.showInterstitial(
                        LiveTVGuideActivity.this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);

                Timer adTimer3 = new Timer();
                adTimer3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                adTimer3.cancel();
                                Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                                // The text comes from the string resources numbered 3, matching
                                // the tile.
                                intent.putExtra("title", getString(R.string.guide3));
                                intent.putExtra("desc", getString(R.string.guide_des3));
                                startActivity(intent);

                            } else {
                                Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            adTimer3.cancel();
                            Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.guide3));
                            intent.putExtra("desc", getString(R.string.guide_des3));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            // Same as guide3 except that it uses the string resources numbered 4.
            case R.id.guide4:
                FB_Google_Intertitial.showInterstitial(
                        LiveTVGuideActivity.this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);

                Timer adTimer4 = new Timer();
                adTimer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                adTimer4.cancel();
                                Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.guide4));
                                intent.putExtra("desc", getString(R.string.guide_des4));
                                startActivity(intent);

                            } else {
                                Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            adTimer4.cancel();
                            Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.guide4));
                            intent.putExtra("desc", getString(R.string.guide_des4));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            // guide5 shares fbInterstitial1 with guide2, and its text comes from the resources
            // numbered 5.
            case R.id.guide5:
                FB_Google_Intertitial.showInterstitial(
                        LiveTVGuideActivity.this,
                        adConfig.fbInterstitial1,
                        adConfig.googleInterstitial);

                Timer adTimer5 = new Timer();
                adTimer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                adTimer5.cancel();
                                Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.guide5));
                                intent.putExtra("desc", getString(R.string.guide_des5));
                                startActivity(intent);

                            } else {
                                // Waiting ticks in every case log under the same tag, so the log
                                // lines do not show which tile started the wait.
                                Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            adTimer5.cancel();
                            Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.guide5));
                            intent.putExtra("desc", getString(R.string.guide_des5));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;
            // The last tile follows the same flow as guide3, using the resources numbered 6.
            case R.id.guide6:
                FB_Google_Intertitial.showInterstitial(
                        LiveTVGuideActivity.this,
                        adConfig.fbInterstitial,
                        adConfig.googleInterstitial);

                Timer adTimer6 = new Timer();
                // Only the two cancel() branches end this timer; while adInProgress is true and
                // adFinished is false it keeps ticking, even after this activity has finished.
                adTimer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                adTimer6.cancel();
                                Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                                intent.putExtra("title", getString(R.string.guide6));
                                intent.putExtra("desc", getString(R.string.guide_des6));
                                startActivity(intent);

                            } else {
                                Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adFinished);
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            adTimer6.cancel();
                            Intent intent = new Intent(LiveTVGuideActivity.this, DetailActivity.class);
                            intent.putExtra("title", getString(R.string.guide6));
                            intent.putExtra("desc", getString(R.string.guide_des6));
                            startActivity(intent);
                        }
                    }
                }, 0, 3);
                break;

            // img_back closes this screen directly, with no interstitial or timer.
            case R.id.img_back:

                finish();
                break;
        }
    }

    /**
     * The (View) signature is the one an android:onClick layout attribute needs; nothing in this
     * class calls it, and it opens the same page as LanguageActivity.qureka with the same extras.
     */
    public void play(View view) {
        // Custom tab style intent, opened in Chrome
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session extra must be present, even when it holds null, for a browser that supports
        // custom tabs to open the intent as a tab.
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // If colorPrimary were #3F51B5, parseColor would return 0xFF3F51B5, with the alpha set to
        // fully opaque.
        int colorInt = Color.parseColor(getString(R.color.colorPrimary)); //0xAARRGGBB
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // If Chrome is absent, startActivity throws ActivityNotFoundException and any browser
        // opens the page.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse("https://1000.win.qureka.com/"));
        try {
            // Passing null options starts the activity without any transition options.
            startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            intent.setPackage(null);
            startActivity(intent, null);
        }
    }
}
