/*
 * Serves as the hub screen. On creation it reads ad IDs, fills three ad slots only when a network
 * is available, and makes itself the click listener for five tappable views. A tap asks
 * FB_Google_Intertitial to show an interstitial. A java.util.Timer then polls that class's static
 * adInProgress and adFinished flags and starts the target activity once the ad has ended or none
 * is running, clearing both flags so the next tap starts from false. Two more public methods, play
 * and qureka, open fixed web pages in a Custom Tab aimed at Chrome, and retry with no package set
 * when Chrome is absent.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.browser.customtabs.CustomTabsIntent;

import app.splash.TouchScaleHelper;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import app.util.AppUtils;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

/**
 * As its own click listener, the activity receives every tap on the four icons and the card in
 * onClick, which switches on the view ID.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Looked up in onCreate after setContentView; each icon gets a press-scale effect and this
     * activity as its click listener.
     */
    public ImageView liveTvGuideIcon, guideIcon, channelsIcon, thopTvIcon;
    public CardView liveTvCard;
    /**
     * Assigned before the network check, so onClick can read interstitial IDs from it whether or
     * not the ad slots were filled.
     */
    public AdConfig adSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, since every findViewById below searches this layout.
        setContentView(R.layout.activity_main);

        adSettings = AdConfigLoader.loadAdIds(this);
        // With no network, none of the three ad slots is asked to load and those views stay as the
        // layout defines them.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            NativeAdLayout nativeAdContainer = findViewById(R.id.fb_native_banner);
            FrameLayout adChoicesLayout = findViewById(R.id.google_native_banner);
            FB_Google_Native_Banner.loadNativeBannerAd(this,adChoicesLayout, nativeAdContainer, adSettings.fbNativeBanner, adSettings.googleNativeBanner);

            // Both banner containers receive the same fbBanner and googleBanner pair, so the same
            // banner unit is requested twice.
            LinearLayout adContainer1 = findViewById(R.id.banner_container);
            AdBannerLoader.loadBannerAd(this, adContainer1, adSettings.fbBanner, adSettings.googleBanner);

            LinearLayout adContainer2 = findViewById(R.id.banner_container1);
            AdBannerLoader.loadBannerAd(this, adContainer2, adSettings.fbBanner, adSettings.googleBanner);

        }


        thopTvIcon = findViewById(R.id.mThopTv);
        guideIcon = findViewById(R.id.mGuide);
        channelsIcon = findViewById(R.id.mChannels);
        liveTvGuideIcon = findViewById(R.id.mLiveTvGuide);
        liveTvCard = findViewById(R.id.cvLiveTV);


        // The press-scale effect goes on the four icons only; liveTvCard gets just the click
        // listener.
        TouchScaleHelper.setupTouchScale(thopTvIcon);
        TouchScaleHelper.setupTouchScale(guideIcon);
        TouchScaleHelper.setupTouchScale(channelsIcon);
        TouchScaleHelper.setupTouchScale(liveTvGuideIcon);

        thopTvIcon.setOnClickListener(this);
        guideIcon.setOnClickListener(this);
        channelsIcon.setOnClickListener(this);
        liveTvGuideIcon.setOnClickListener(this);
        liveTvCard.setOnClickListener(this);
    }

    // Each entry polls the interstitial state and opens its screen once the ad is done or was not shown.
    @Override
    public void onClick(View view) {
        // The cases differ only in target activity and interstitial ID: cvLiveTV, mThopTv and
        // mGuide pass fbInterstitial1, while mChannels and mLiveTvGuide pass fbInterstitial; all
        // pass googleInterstitial. A view ID with no case does nothing.
        switch (view.getId()) {
            case R.id.cvLiveTV:
                FB_Google_Intertitial.showInterstitial(this,adSettings.fbInterstitial1, adSettings.googleInterstitial);
                // A new Timer is created per tap, and its thread keeps ticking until cancel runs
                // in one of the two exit branches below.
                final Timer timer2 = new Timer();
                // With delay 0 and period 3, the first check runs at once and then every 3 ms on
                // the Timer's own thread, so an ad shown for one second is checked about 333 times
                // before FlagActivity opens.
                timer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Three states are handled: in progress and finished means the ad has
                        // closed, so navigate; in progress but not finished means log and wait for
                        // the next tick; not in progress means nothing is showing, so navigate at
                        // once.
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                // Both flags are static and shared by every screen's polling task,
                                // so they are cleared before navigating; if they were left set,
                                // the next tap's task could read the old finished state on its
                                // first check.
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                // Cancelling stops later ticks, so the startActivity below runs
                                // once for this tap.
                                timer2.cancel();
                                Intent i =new Intent(MainActivity.this, FlagActivity.class);
                                startActivity(i);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            // Whenever adInProgress reads false, including on the very first tick
                            // at delay 0, the screen opens without waiting, after the same flag
                            // reset and cancel as the finished branch.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer2.cancel();
                            Intent i =new Intent(MainActivity.this, FlagActivity.class);
                            startActivity(i);

                        }
                    }
                }, 0, 3);

                break;

            // Opens OreoTvAllDataActivity through the same show, poll, reset and cancel cycle as
            // cvLiveTV.
            case R.id.mThopTv:
                FB_Google_Intertitial.showInterstitial(this, adSettings.fbInterstitial1, adSettings.googleInterstitial);
                final Timer timer12 = new Timer();
                timer12.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.adInProgress) {
                            if (FB_Google_Intertitial.adFinished) {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.adFinished = false;
                                FB_Google_Intertitial.adInProgress = false;
                                timer12.cancel();
                                Intent i =new Intent(MainActivity.this, OreoTvAllDataActivity.class);
                                startActivity(i);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer12.cancel();
                            Intent i =new Intent(MainActivity.this, OreoTvAllDataActivity.class);
                            startActivity(i);

                        }
                    }
                }, 0, 3);


                break;
            // Opens GuideActivity through the same cycle, also with fbInterstitial1.
            case R.id.mGuide:

                FB_Google_Intertitial.showInterstitial(this, adSettings.fbInterstitial1, adSettings.googleInterstitial);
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
                                Intent i =new Intent(MainActivity.this, GuideActivity.class);
                                startActivity(i);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer3.cancel();
                            Intent i =new Intent(MainActivity.this, GuideActivity.class);
                            startActivity(i);

                        }
                    }
                }, 0, 3);

                break;
            // Opens ChannelGuideActivity through the same cycle, but passes fbInterstitial instead
            // of fbInterstitial1.
            case R.id.mChannels:

                FB_Google_Intertitial.showInterstitial(this, adSettings.fbInterstitial, adSettings.googleInterstitial);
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
                                Intent i =new Intent(MainActivity.this, ChannelGuideActivity.class);
                                startActivity(i);
                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer4.cancel();
                            Intent i =new Intent(MainActivity.this, ChannelGuideActivity.class);
                            startActivity(i);

                        }
                    }
                }, 0, 3);

                break;
            // Opens LiveTVGuideActivity, also passing fbInterstitial, with the same polling and
            // flag reset.
            case R.id.mLiveTvGuide:

                FB_Google_Intertitial.showInterstitial(this, adSettings.fbInterstitial, adSettings.googleInterstitial);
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
                                Intent i =new Intent(MainActivity.this, LiveTVGuideActivity.class);
                                startActivity(i);

                            } else {
                                AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer5.cancel();
                            Intent i =new Intent(MainActivity.this, LiveTVGuideActivity.class);
                            startActivity(i);

                        }
                    }
                }, 0, 3);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the hub closes directly and whatever activity lies
        // beneath it in the back stack is shown next.
        finish();
    }


    /**
     * Builds a Custom Tabs view intent by hand from raw extra keys rather than through
     * CustomTabsIntent.Builder, then wraps it in CustomTabsIntent only to reach its intent field.
     */
    public void play(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Writing the session key, even with a null binder, is what makes a browser treat the view
        // intent as a Custom Tab request without a bound session.
        androidx.core.app.BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // getString on a color resource returns its text form, such as "#RRGGBB", which parseColor
        // turns into the int the toolbar extra expects.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));
        // A value of 1 asks the browser to show the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        // Pinning one browser package means startActivity throws ActivityNotFoundException if that
        // package is missing; the page then opens in any browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse("https://www.gamezop.com/g/BkzmafyPqJm?id=YOUR_PARTNER_ID"));
        Intent launchIntent = customTabsIntent.intent;
        try {
            startActivity(launchIntent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            launchIntent.setPackage(null);
            startActivity(launchIntent, null);
        }
    }

    /**
     * Follows the same Custom Tab recipe and Chrome fallback as play; only the URL differs.
     */
    public void qureka(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        androidx.core.app.BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse("https://1000.win.qureka.com/"));
        Intent launchIntent = customTabsIntent.intent;
        try {
            startActivity(launchIntent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            launchIntent.setPackage(null);
            startActivity(launchIntent, null);
        }
    }
}
