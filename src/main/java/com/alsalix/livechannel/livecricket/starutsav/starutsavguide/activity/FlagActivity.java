/*
 * Lists fourteen tappable items, c1 to c14, each of which shows an interstitial ad and then opens
 * Select_ServerAct. onCreate reads the ad IDs and fills one native and two banner slots only when
 * a network is available. It then wires every item to the same sequence: request an interstitial,
 * then start a Timer that polls two static flags of FB_Google_Intertitial, adInProgress and
 * adFinished, every 3 ms. Those flags are the only channel from the ad code back to this screen,
 * and every timer any item starts reads and clears the same pair. Odd-numbered items pass
 * fbInterstitial, even-numbered ones pass fbInterstitial1, and all pass googleInterstitial.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Keeps no navigation state of its own; waiting and finishing are tracked only in the static
 * fields of FB_Google_Intertitial, so any other code that writes those fields changes when this
 * screen moves on.
 */
public class FlagActivity extends AppCompatActivity {
    /**
     * Set once in onCreate before any listener is attached, and read by each listener when tapped,
     * so every item uses the IDs loadAdIds returned for this instance.
     */
    public AdConfig adConfig;

    @Override
    public void onBackPressed() {
        // Calls finish() without super.onBackPressed(), so Back closes this screen at once; timers
        // started by earlier taps are not cancelled here and stop only through their own cancel()
        // calls.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_flag must hold c1 through c14, because each listener below is attached straight
        // to the findViewById result with no null check.
        setContentView(R.layout.activity_flag);


        // Loaded before the network check so that the listeners have interstitial IDs even when no
        // native or banner ad is requested.
        adConfig = AdConfigLoader.loadAdIds(this);
        // Gates only the native and banner loads; the fourteen listeners are wired whatever this
        // returns, so taps still request an interstitial offline.
        boolean isNetworkAvailable = AdConfigLoader.isNetworkAvailable(this);
        if (isNetworkAvailable) {

            FrameLayout my_frame = findViewById(R.id.frame);
            final NativeAdLayout nativeAdLayout = findViewById(R.id.nativeAd);
            // Both containers and both native IDs are handed over together, leaving to
            // loadNativeAd the choice of which one gets filled.
            FB_Google_Native.loadNativeAd(this, my_frame, nativeAdLayout, adConfig.fbNative, adConfig.googleNative);

            final LinearLayout adContainer = findViewById(R.id.banner_container);
            // Both banner slots use the same fbBanner and googleBanner IDs, each through its own
            // loadBannerAd call, so each slot makes its own request.
            AdBannerLoader.loadBannerAd(this, adContainer, adConfig.fbBanner, adConfig.googleBanner);

            final LinearLayout adContainer1 = findViewById(R.id.banner_container1);
            // No result from the first call is checked before this second slot is requested.
            AdBannerLoader.loadBannerAd(this, adContainer1, adConfig.fbBanner, adConfig.googleBanner);
        }

        // The Timer and TimerTask are built inside the lambda, so the timer the task cancels is
        // the one created by this very tap, and no field holds it.
        findViewById(R.id.c1).setOnClickListener(v -> {

            // The result of this request is seen only through the static adInProgress and
            // adFinished flags polled below.
            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);


            // Poll the interstitial state and open the server list once the ad is done or was not loaded
            Timer timer = new Timer();
            // run() executes on the Timer's own background thread, not the UI thread. Each tick
            // has three outcomes: adInProgress and adFinished both true navigates, adInProgress true
            // with adFinished false logs and keeps polling, and adInProgress false navigates at
            // once.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        // adFinished is consulted only when adInProgress is true; adFinished true
                        // with adInProgress false still takes the outer else branch, which
                        // navigates the same way.
                        if (FB_Google_Intertitial.adFinished) {
                            // Logs the current adFinished value with a shorter marker than the one
                            // used on waiting ticks, so the two outcomes differ in the log.
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");
                            // Both static flags are cleared before navigating so that the next
                            // timer, from this or any other item, does not begin by reading this
                            // ad's leftover true values.
                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            // cancel() stops later ticks of this timer; without it the 3 ms period
                            // would keep firing and, now finding adInProgress false, would start
                            // Select_ServerAct again on every tick.
                            timer.cancel();

                            // FlagActivity.this is needed because inside the anonymous TimerTask a
                            // plain this refers to the task, not the activity.
                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            // Removes this screen from the back stack, so Back from
                            // Select_ServerAct does not return here.
                            finish();

                        } else {
                            // This is the only branch that leaves the timer running, so polling
                            // continues until adFinished turns true or adInProgress turns false.
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }

                    } else {
                        // With a zero initial delay, the first tick checks adInProgress right after
                        // showInterstitial returns. If it reads false then, this branch navigates
                        // without waiting.
                        FB_Google_Intertitial.adFinished = false;
                        // adFinished is cleared above too, which covers a true adFinished seen
                        // while adInProgress is false, so that value is not carried into the next
                        // poll by any timer.
                        FB_Google_Intertitial.adInProgress = false;
                        // Cancelling before startActivity keeps this branch from running again 3
                        // ms later and opening another Select_ServerAct.
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            // The period is in milliseconds. The first tick runs at once and the rest every 3 ms,
            // so an ad shown for 5 seconds is polled about 5000 / 3 ≈ 1,667 times, each one taking
            // the waiting branch. If the timer thread falls behind, fixed-rate scheduling runs the
            // missed ticks back to back to catch up.
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c1 but passes fbInterstitial1 in place of fbInterstitial;
        // googleInterstitial is the same for both.
        findViewById(R.id.c2).setOnClickListener(v -> {


            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);

            // Each tap creates a new Timer with its own thread. Two taps before navigation give
            // two timers reading the same static flags. The first to see the finishing state
            // clears both flags and cancels only itself, and the other then finds adInProgress
            // false on its next tick and also starts Select_ServerAct.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            // Runs on the timer thread like all of run(), so this logging does not
                            // occupy the UI thread.
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            // Called from inside run(), so this tick is the last one this timer
                            // runs, and the navigation below still executes.
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            // Called right after startActivity so Select_ServerAct takes this
                            // screen's place rather than stacking above it.
                            finish();

                        } else {
                            // The task keeps ticking after this, so with the 3 ms period a waiting
                            // state logs about 1000 / 3 ≈ 333 times per second.
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        // Reached on any tick, including the first, that finds adInProgress false.
                        FB_Google_Intertitial.adFinished = false;
                        // adInProgress is already false on this path; clearing it anyway leaves
                        // both flags in the same state that the finishing branch produces.
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };

            // Same 0 ms delay and 3 ms period as c1; the values are repeated per item, so changing
            // them for one item leaves the other thirteen as they are.
            timer.scheduleAtFixedRate(task, 0, 3);


        });

        // Identical to c1, down to the fbInterstitial ID.
        findViewById(R.id.c3).setOnClickListener(v -> {

            // Called on the UI thread from the listener before the Timer exists, so the ad request
            // always comes before the first poll.
            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

            Timer timer = new Timer();
            // An anonymous class rather than a lambda, because TimerTask is an abstract class and
            // not a functional interface.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            // No extras are put on the intent, so Select_ServerAct gets the same
                            // intent from every item and cannot tell which one was tapped.
                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            // Scheduling is the last step of the listener, which returns right after; all
            // remaining work happens on the timer thread.
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c2, passing fbInterstitial1.
        findViewById(R.id.c4).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);


            // Only the local variable and the task hold this timer, so no later code in the
            // activity can stop it; it ends only through a cancel() call inside run().
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c1, passing fbInterstitial.
        findViewById(R.id.c5).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Both flags are static fields read afresh on each tick; the task stores
                    // nothing between ticks and decides each tick only from the two values as read
                    // then.
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        // Both navigating branches end with the same three steps, reset, cancel
                        // and navigate; they differ only in that the finishing branch logs first.
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };

            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c2, passing fbInterstitial1.
        findViewById(R.id.c6).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            // Because finish() comes last in each navigating branch, startActivity
                            // has already been issued before this screen starts to close.
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c1, passing fbInterstitial.
        findViewById(R.id.c7).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c2, passing fbInterstitial1.
        findViewById(R.id.c8).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);

            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        // A tick that reads adInProgress true and adFinished false logs and
                        // returns; a later tick that reads both true navigates, and its cancel()
                        // makes it the last tick.
                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };

            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c1, passing fbInterstitial.
        findViewById(R.id.c9).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        // Here adFinished may hold either value and is ignored, so even an ad that
                        // never started leads to Select_ServerAct.
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c2, passing fbInterstitial1.
        findViewById(R.id.c10).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c1, passing fbInterstitial.
        findViewById(R.id.c11).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);

            // The no-argument Timer constructor starts a thread that is not a daemon; that thread
            // ends after cancel() is called.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c2, passing fbInterstitial1.
        findViewById(R.id.c12).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Same flow as c1, passing fbInterstitial.
        findViewById(R.id.c13).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        finish();
                    }

                }
            };
            timer.scheduleAtFixedRate(task, 0, 3);

        });

        // Last item, with the same flow as c2, so the even items c2 to c14 all pass
        // fbInterstitial1.
        findViewById(R.id.c14).setOnClickListener(v -> {

            FB_Google_Intertitial.showInterstitial(this, adConfig.fbInterstitial1, adConfig.googleInterstitial);


            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (FB_Google_Intertitial.adInProgress) {

                        if (FB_Google_Intertitial.adFinished) {

                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjj");


                            FB_Google_Intertitial.adFinished = false;
                            FB_Google_Intertitial.adInProgress = false;
                            timer.cancel();

                            Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                            startActivity(intent);
                            finish();

                        } else {
                            AppUtils.appendAndLog(AppUtils.newBuilder(""), FB_Google_Intertitial.adFinished, "jjjjjjjjjjjjjjj");

                        }


                    } else {
                        FB_Google_Intertitial.adFinished = false;
                        FB_Google_Intertitial.adInProgress = false;
                        timer.cancel();

                        Intent intent = new Intent(FlagActivity.this, Select_ServerAct.class);
                        startActivity(intent);
                        // As in every other branch, finish() follows startActivity, so the new
                        // screen is requested before this one closes.
                        finish();
                    }

                }
            };
            // Like every other item, this uses a 3 ms period; at that rate a 2-second wait is
            // about 2000 / 3 ≈ 667 ticks.
            timer.scheduleAtFixedRate(task, 0, 3);

        });
    }

}
