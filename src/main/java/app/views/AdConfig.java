/*
 * Nine ad unit ids, four Google and five Facebook; each starts as "" so a key absent from the
 * stored JSON leaves an empty string rather than null.
 */
package app.views;

/**
 * The ad unit ids AdConfigLoader reads from the stored JSON; "" until set.
 */
public class AdConfig {
    public String googleBanner = "";
    public String googleInterstitial = "";
    public String googleNative = "";
    public String googleNativeBanner = "";
    public String fbBanner = "";
    public String fbInterstitial = "";
    public String fbInterstitial1 = "";
    public String fbNative = "";
    public String fbNativeBanner = "";
}
