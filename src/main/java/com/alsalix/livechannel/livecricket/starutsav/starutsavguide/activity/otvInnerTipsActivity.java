/*
 * Shows a tips screen with four image tiles for movies, TV shows, live TV and the guide. Each tile
 * gets its own listener object that receives this activity, so the navigation for each tile is
 * handled in those listener classes. onCreate loads the ad ids and, only when a network is
 * available, fills the native, native-banner and banner ad slots; the tiles are wired whether or
 * not ads load.
 */
package com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import appcore.listeners.GuideClickListener;
import appcore.listeners.LiveTvClickListener;
import appcore.listeners.MoviesClickListener;
import appcore.listeners.TvShowClickListener;
import app.views.AdBannerLoader;
import app.views.AdConfig;
import app.views.AdConfigLoader;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.myads.FB_Google_Native_Banner;

public class otvInnerTipsActivity extends AppCompatActivity {
    public AdConfig adConfig;
    /**
     * Tile views looked up in onCreate after setContentView, which must come first because
     * findViewById searches the inflated layout.
     */
    public ImageView ivMovies,ivTvshow,ivLivetv,ivGuide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otv_inner_tips);
        adConfig = AdConfigLoader.loadAdIds(this);

        // Offline, no ad requests are made and the ad containers stay as the layout defines them.
        if (AdConfigLoader.isNetworkAvailable(this)) {
            FB_Google_Native.loadNativeAd(this,
                    findViewById(R.id.frame),
                    findViewById(R.id.nativeAd),
                    adConfig.fbNative,
                    adConfig.googleNative);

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

        ivMovies=findViewById(R.id.ivMovies);
        ivTvshow=findViewById(R.id.ivTvshow);
        ivLivetv=findViewById(R.id.ivLivetv);
        ivGuide=findViewById(R.id.ivGuide);

        // A fresh listener instance for each tile, each built with this activity as its argument.
        ivMovies.setOnClickListener(new MoviesClickListener(this));
        ivTvshow.setOnClickListener(new TvShowClickListener(this));
        ivLivetv.setOnClickListener(new LiveTvClickListener(this));
        ivGuide.setOnClickListener(new GuideClickListener(this));
    }
}
