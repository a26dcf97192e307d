/*
 * Shows a language screen with two ad slots and a language button, and applies the saved language
 * each time the activity is created. onCreate fills the native and native-banner slots only when
 * AdConfigLoader reports a network. It then reads "My Language" from the "settings" preferences
 * and passes it to setLanguage, which sets the process default locale, updates the base context's
 * resources and writes the same value back. Tapping the button opens a single-choice dialog whose
 * selection goes to LanguageDialogListener. qureka and play each open a web page through a
 * custom-tab style intent.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;

import app.dialog.LanguageDialogListener;
import app.splash.TouchScaleHelper;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView languageButton;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        adConfig = AdConfigLoader.loadAdIds(this);

        // When offline, neither ad loader is called and the ad views stay as the layout defines
        // them.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            FB_Google_Native.loadNativeAd(
                    LanguageActivity.this,
                    findViewById(R.id.frame),
                    findViewById(R.id.nativeAd),
                    adConfig.fbNative,
                    adConfig.googleNative);

            FB_Google_Native_Banner.loadNativeBannerAd(
                    LanguageActivity.this,
                    findViewById(R.id.google_native_banner),
                    findViewById(R.id.fb_native_banner),
                    adConfig.fbNativeBanner,
                    adConfig.googleNativeBanner);
        }
        // If nothing has been saved yet, the empty default is passed to setLanguage unchanged and
        // stored back under the same key.
        String lan = getSharedPreferences("settings", MODE_PRIVATE).getString("My Language", "");
        // This runs after setContentView, so text the inflated layout has already resolved is not
        // reloaded by this configuration change.
        setLanguage(lan);
        languageButton = findViewById(R.id.mLanguage);
        TouchScaleHelper.setupTouchScale(languageButton);
        languageButton.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mLanguage) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Chooes Language");
            // The array order sets the index the listener receives: 0 is English, 1 is Hindi and 2
            // is Gujarati.
            String[] animals = {"English", "Hindi", "Gujarati"};
            // A checked item of -1 means no entry is preselected when the dialog opens, even if a
            // language is already stored.
            builder.setSingleChoiceItems(animals, -1, new LanguageDialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    /**
     * The public (View) signature is the one an android:onClick layout attribute needs; nothing in
     * this class calls it.
     */
    public void qureka(View view) {
        // Custom tab style intent, opened in Chrome
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session key must be present, even with a null binder, for a browser that supports
        // custom tabs to treat this as a tab request.
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // parseColor accepts #RRGGBB or #AARRGGBB, so #FF0000 becomes 0xFFFF0000 with the alpha
        // filled in; any other form throws IllegalArgumentException.
        int colorInt = Color.parseColor(getString(R.color.colorPrimary)); //0xAARRGGBB
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        // The value 1 asks the tab to show the page title in its toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Chrome is asked for first; if it isn't installed, startActivity throws
        // ActivityNotFoundException and any browser opens the page.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse("https://1000.win.qureka.com/"));
        try {
            startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            intent.setPackage(null);
            startActivity(intent, null);
        }
    }
    /**
     * Builds the same intent as qureka and differs only in the page it opens.
     */
    public void play(View view) {
        // Custom tab style intent, opened in Chrome
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        int colorInt = Color.parseColor(getString(R.color.colorPrimary)); //0xAARRGGBB
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse("https://www.gamezop.com/g/HJP4afkvqJQ?id=YOUR_PARTNER_ID"));
        try {
            startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            // Without Chrome, any browser opens the page.
            intent.setPackage(null);
            startActivity(intent, null);
        }
    }

    public void setLanguage(String languageType) {
        Locale myLocale = new Locale(languageType);
        // conf starts from Configuration defaults rather than the current configuration, and only
        // its locale is set.
        Configuration conf = new Configuration();
        // setDefault changes the default locale for the whole process, not only for this
        // activity's resources.
        Locale.setDefault(myLocale);
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        // Every call rewrites the stored value, including the call from onCreate.
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My Language", languageType);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next read in this process sees the new value.
        editor.apply();


    }
}
