/*
 * Reads the ad unit ids stored as JSON under "Admob_Ids" in "MyPrefsFile" and parses them into an
 * AdConfig. It also checks whether any network is connected or connecting. The two static
 * native-ad fields are shared holders that nothing here reads or writes.
 */
package app.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigLoader {
    public static UnifiedNativeAd nativeAd;
    public static UnifiedNativeAd nativeBannerAd;

    public static AdConfig loadAdIds(Context context) {
        AdConfig adConfig = new AdConfig();

        SharedPreferences preferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String adIdsJson = preferences.getString("Admob_Ids", "");

        if (adIdsJson != null) {
            // Keys are read in order. The first missing key, or text that is not a JSON object,
            // throws JSONException, which is caught. Fields read before that point keep their
            // values, and the rest stay as AdConfig leaves them.
            try {
                JSONObject jsonObject = new JSONObject(adIdsJson);
                adConfig.googleBanner = jsonObject.getString("Google_Banner");
                adConfig.googleInterstitial = jsonObject.getString("Google_Intertitial");
                adConfig.googleNative = jsonObject.getString("Google_Native");
                adConfig.googleNativeBanner = jsonObject.getString("Google_Native_Banner");
                adConfig.fbBanner = jsonObject.getString("FB_Banner");
                adConfig.fbInterstitial = jsonObject.getString("FB_Intertitial");
                adConfig.fbInterstitial1 = jsonObject.getString("FB_Intertitial1");
                adConfig.fbNative = jsonObject.getString("FB_Native");
                adConfig.fbNativeBanner = jsonObject.getString("FB_Native_Banner");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adConfig;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still being set up as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
