/*
 * Shows a title and description passed in under the extras title and desc. When a network is
 * available, it also shows a native ad and a native banner ad. ChannelGuideActivity starts this
 * screen for three of its channels with matching keys. play and qureka each open a different fixed
 * web page in a Chrome Custom Tab, retrying without the Chrome package when that throws. The back
 * image and the back key both finish the screen.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.views.AdConfig;
import app.views.AdConfigLoader;
import androidx.browser.customtabs.CustomTabsIntent;

import androidx.core.app.BundleCompat;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

public class DetailActivity extends AppCompatActivity {
    /**
     * Copies of the two extras, set once in onCreate and shown in titleView and descriptionView.
     */
    public String title, description;
    public TextView titleView, descriptionView;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Load ad configuration
        adConfig = AdConfigLoader.loadAdIds(this);

        // Unlike ChannelGuideActivity, no plain banner is loaded here; offline, both ad loaders
        // are skipped.
        if (AdConfigLoader.isNetworkAvailable(this)){
            // Load FB Google Native Ad
            FrameLayout nativeAdContainer = findViewById(R.id.frame);
            com.facebook.ads.NativeAdLayout fb_nativeAdLayout = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, nativeAdContainer, fb_nativeAdLayout, adConfig.fbNative, adConfig.googleNative);

            // Load FB Google Native Banner Ad
            FrameLayout nativeBannerContainer = findViewById(R.id.google_native_banner);
            com.facebook.ads.NativeAdLayout fb_nativeBannerLayout = findViewById(R.id.fb_native_banner);
            FB_Google_Native_Banner.loadNativeBannerAd(this, nativeBannerContainer, fb_nativeBannerLayout, adConfig.fbNativeBanner, adConfig.googleNativeBanner);
        }

        ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; onBackPressed below does the same for the system back key.
                finish();
            }
        });

        // getExtras() must be non-null, so this screen has to be started with extras. A missing
        // key yields null, and TextView shows null as empty text.
        title = getIntent().getExtras().getString("title");
        description = getIntent().getExtras().getString("desc");
        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.tvDesc);
        titleView.setText(title);
        descriptionView.setText(description);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Same Custom Tabs steps as qureka below; only the page opened differs.
     */
    public void play(View v) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        // Color.parseColor throws IllegalArgumentException if the color text is not in a form it
        // accepts, such as #RRGGBB.
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntent customTabs = new CustomTabsIntent(customTabsIntent, null);
        // With the package pinned, startActivity throws ActivityNotFoundException if that package
        // is absent; the page then opens in any browser.
        customTabs.intent.setPackage("com.android.chrome");
        Intent mIntent = customTabs.intent;
        mIntent.setData(Uri.parse("https://www.gamezop.com/g/HJP4afkvqJQ?id=YOUR_PARTNER_ID"));
        try {
            startActivity(mIntent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            mIntent.setPackage(null);
            // An ActivityNotFoundException from this retry is not caught.
            startActivity(mIntent, null);
        }
    }

    /**
     * Matches play apart from the URL, so changes to the tab extras need to be made in both
     * methods.
     */
    public void qureka(View v) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntent customTabs = new CustomTabsIntent(customTabsIntent, null);
        // The same pinned package applies here, with the same fallback.
        customTabs.intent.setPackage("com.android.chrome");
        Intent mIntent = customTabs.intent;
        mIntent.setData(Uri.parse("https://1000.win.qureka.com/"));
        try {
            startActivity(mIntent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            mIntent.setPackage(null);
            startActivity(mIntent, null);
        }
    }
}
