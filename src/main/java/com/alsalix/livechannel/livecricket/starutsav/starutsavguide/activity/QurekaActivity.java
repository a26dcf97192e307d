/*
 * Shows the promo layout and wires its card to open a fixed web page. The click builds a VIEW
 * intent carrying custom-tab extras and aims it at Chrome first; when Chrome is absent the same
 * intent goes to any app that can open it. Back simply finishes the screen.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.BundleCompat;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;

/**
 * Promo screen: its card opens the quiz page in a Chrome custom tab.
 */
public class QurekaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qureka);
        findViewById(R.id.card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // The session key must be present, even with a null binder, for the browser to
                // treat the intent as a custom-tab request; without it Chrome opens a plain tab.
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                // The colour resource is read as text and parsed, so it must be a #RRGGBB or
                // #AARRGGBB value; otherwise Color.parseColor throws IllegalArgumentException.
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));
                // Title visibility 1 asks the tab to show the page title.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse("https://1000.win.qureka.com/"));
                try {
                    startActivity(intent, null);
                } catch (ActivityNotFoundException e) {
                    // Without Chrome, any browser opens the page.
                    intent.setPackage(null);
                    // If no app at all can open the address, this second call throws
                    // ActivityNotFoundException, which is not caught.
                    startActivity(intent, null);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back ends this screen with finish, returning to the screen below it.
        finish();
    }
}
