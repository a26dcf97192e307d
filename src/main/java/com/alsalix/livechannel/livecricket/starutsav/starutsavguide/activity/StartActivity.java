/*
 * Home screen: when online it checks for updates and loads native ads; when offline it shows a
 * non-cancelable dialog and waits for connectivity broadcasts. Two static fields tie onCreate, the
 * inner ConnectivityReceiver and onDestroy together. onCreate creates the receiver and the dialog,
 * the receiver dismisses the dialog and loads the ads once connected, and onDestroy unregisters
 * the receiver. Every launch also opens QurekaActivity after two seconds. The four image buttons
 * run the interstitial-then-LanguageActivity flow, open the store page, share an image with a
 * store link, or open the developer page. Back shows an exit dialog.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.base.core.common.lib.listeners.ExitClickListener;
import com.app.base.core.common.lib.listeners.HomeClickListener;
import com.app.base.core.common.lib.listeners.InternetRetryListener;
import com.app.base.core.common.lib.listeners.RateClickListener;
import app.splash.TouchScaleHelper;
import app.updater.AppUpdater;
import app.updater.UpdateCheckTask;
import app.updater.UpdateErrorListener;
import app.updater.enums.UpdateSource;
import app.views.AdConfig;
import app.views.AdConfigLoader;
import app.views.UpdateDialogConfig;
import app.util.AppUtils;

import com.facebook.ads.NativeAdLayout;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Intertitial;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends AppCompatActivity {
    /**
     * Static so onDestroy can reach it. A later StartActivity that registers a receiver overwrites
     * it.
     */
    public static ConnectivityReceiver connectionReceiver;
    /**
     * Created only on the offline path of onCreate. ConnectivityReceiver dismisses it through this
     * static field, so it is assigned before the receiver is registered.
     */
    public static Dialog internetDialog;
    public AdConfig adConfig;

    /**
     * This is an inner, non-static class so it can reach this activity's views and adConfig. It is
     * registered only when onCreate finds no network, and unregistered when the activity is
     * destroyed.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        public boolean isFirstReceive;

        public ConnectivityReceiver() {
            this.isFirstReceive = true;
        }

        /**
         * Called on the main thread for each wifi-state or connectivity broadcast. While both
         * network checks fail it does nothing, so the dialog stays up until a later broadcast
         * reports a network.
         */
        public void onReceive(Context context, Intent intent) {
            if (this.isFirstReceive) {
                this.isFirstReceive = false;
            }
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A device without wifi or mobile has no info for it. The system check and
            // AdConfigLoader's check must both pass before the offline dialog is dismissed and ads
            // load.
            NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (((wifiInfo != null && wifiInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable())) && AdConfigLoader.isNetworkAvailable(context)) {
                StartActivity.internetDialog.dismiss();
                // The ads load into the same frame and banner views that the online path of
                // onCreate fills, using the adConfig set before the receiver was registered.
                FrameLayout frameLayout = StartActivity.this.findViewById(R.id.frame);
                NativeAdLayout nativeAd = StartActivity.this.findViewById(R.id.nativeAd);
                FB_Google_Native.loadNativeAd(StartActivity.this, frameLayout, nativeAd, adConfig.fbNative, adConfig.googleNative);
                FB_Google_Native_Banner.loadNativeBannerAd(StartActivity.this, StartActivity.this.findViewById(R.id.google_native_banner), StartActivity.this.findViewById(R.id.fb_native_banner), StartActivity.this.adConfig.fbNativeBanner, StartActivity.this.adConfig.googleNativeBanner);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Built anew on each back press. The activity is not finished here, so leaving goes
        // through the dialog's buttons.
        final Dialog exitdialog = new Dialog(this);
        exitdialog.setContentView(R.layout.custom_dialog);
        // Not cancelable, so the back key and touches outside do not close it; only its buttons
        // act on it.
        exitdialog.setCancelable(false);
        exitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        FrameLayout frameLayout = exitdialog.findViewById(R.id.frame);
        // This native ad is requested without the network check used in onCreate.
        FB_Google_Native.loadNativeAd(this, frameLayout, exitdialog.findViewById(R.id.nativeAd), this.adConfig.fbNative, this.adConfig.googleNative);
        exitdialog.findViewById(R.id.home).setOnClickListener(new HomeClickListener(this, exitdialog));
        exitdialog.findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(this, exitdialog));
        exitdialog.findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(this, exitdialog));
        exitdialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws when this activity registered no receiver, or when the field holds another
        // StartActivity's receiver.
        try {
            unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Gives touch-scaling feedback to each of the four buttons whose click listeners are set
        // below.
        TouchScaleHelper.setupTouchScale(findViewById(R.id.ivStart));
        TouchScaleHelper.setupTouchScale(findViewById(R.id.ivRate));
        TouchScaleHelper.setupTouchScale(findViewById(R.id.ivShare));
        TouchScaleHelper.setupTouchScale(findViewById(R.id.ivMore));
        // Loaded before either branch because the click listeners and the receiver read it later.
        this.adConfig = AdConfigLoader.loadAdIds(this);
        if (AdConfigLoader.isNetworkAvailable(this)) {
            // Online path: the update check is set up and started first, then the two native ads
            // load.
            AppUpdater appUpdater = new AppUpdater(this);
            UpdateDialogConfig dialogConfig = new UpdateDialogConfig(this, R.drawable.logo_android);
            // The dialog config becomes the listener before the task is created and executed, so
            // it is in place when the result arrives.
            appUpdater.listener = dialogConfig;
            (appUpdater.updateTask = new UpdateCheckTask(appUpdater.context, Boolean.TRUE, UpdateSource.GOOGLE_PLAY, null, new UpdateErrorListener(appUpdater)))
                    .execute();
            FrameLayout frameLayout = findViewById(R.id.frame);
            NativeAdLayout nativeAd = findViewById(R.id.nativeAd);
            FB_Google_Native.loadNativeAd(this, frameLayout, nativeAd, this.adConfig.fbNative, this.adConfig.googleNative);
            FB_Google_Native_Banner.loadNativeBannerAd(this, findViewById(R.id.google_native_banner), findViewById(R.id.fb_native_banner), this.adConfig.fbNativeBanner, this.adConfig.googleNativeBanner);
        } else {
            // Offline path: the dialog is built with its own theme, and a receiver is registered
            // so the ads can load once a network appears.
            internetDialog = new Dialog(this, R.style.UserDialog);
            // It has to be requested before setContentView.
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            internetDialog.setCancelable(false);
            internetDialog.setContentView(R.layout.dialog_internet);
            if (!AdConfigLoader.isNetworkAvailable(this)) {
                try {
                    // A new receiver replaces any earlier one in the static field. Registration
                    // errors are swallowed, which leaves the dialog with only its retry image.
                    connectionReceiver = new ConnectivityReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(connectionReceiver, intentFilter);
                } catch (Exception e) {
                }
            }
            // The retry image's listener receives this activity as both of its arguments.
            internetDialog.findViewById(R.id.img_views).setOnClickListener(new InternetRetryListener(this, this));
            if (!AdConfigLoader.isNetworkAvailable(this)) {
                internetDialog.show();
            }
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The Handler is created on the main thread, so the runnable runs there 2000 ms after
        // onCreate. This happens on both paths, even while the offline dialog is showing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                StartActivity.this.startActivity(new Intent(StartActivity.this, QurekaActivity.class));
            }
        }, 2000);
        findViewById(R.id.ivStart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Start passes the second interstitial unit and leads to LanguageActivity.
                FB_Google_Intertitial.showInterstitial(StartActivity.this, adConfig.fbInterstitial1, adConfig.googleInterstitial);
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
                                // This screen is not finished, so back from LanguageActivity
                                // returns here.
                                StartActivity.this.startActivity(new Intent(StartActivity.this, LanguageActivity.class));
                                return;
                            }
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");
                            return;
                        }
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        t.cancel();
                        StartActivity.this.startActivity(new Intent(StartActivity.this, LanguageActivity.class));
                    }
                }, 0, 3);
            }
        });
        findViewById(R.id.ivRate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context mContext = StartActivity.this;
                try {
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mContext.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(mContext.getPackageName()).toString())));
                }
            }
        });
        findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StartActivity mContext = StartActivity.this;
                // Decodes the banner drawable and inserts it into the shared image store. The
                // content URI string it returns becomes the stream attached to the share.
                Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), BitmapFactory.decodeResource(StartActivity.this.getResources(), R.drawable.banner), "title", null));
                Intent intentShare = new Intent("android.intent.action.SEND");
                intentShare.setType("image/png");
                intentShare.putExtra("android.intent.extra.STREAM", imageUri);
                String packageName = mContext.getPackageName();
                // The leading asterisk closes the one placed before the app name. The text reads:
                // a newline, the app name between asterisks, the promo lines, then the store URL.
                String storeText = "*\n\n\ud83d\udd25 Oreo - Free Live TV.\n\ud83d\udd25 Watch Live TV shows and Movies.\n\ud83d\udd25 Watch Live Crciket Streaming.\n\ud83d\udd25 Watch Live TV All Channels.\n\n\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47\nhttps://play.google.com/store/apps/details?id=";
                StringBuilder shareText = AppUtils.newBuilder("\n*").append(mContext.getResources().getString(R.string.app_name));
                // With app name A and package p, the text starts with a newline and *A* and ends
                // with details?id=p.
                intentShare.putExtra("android.intent.extra.TEXT", shareText.append(storeText).append(packageName).toString());
                try {
                    // The chooser lets the user pick the target app; if no activity can take it, a
                    // Toast is shown instead.
                    mContext.startActivity(Intent.createChooser(intentShare, "Share via"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.ivMore).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context mContext = StartActivity.this;
                try {
                    // Opens the developer listing page over https; without a handler for it, a
                    // Toast is shown instead.
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/developer?id=").append("Sample+Studio").toString())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
