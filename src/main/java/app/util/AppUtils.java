/*
 * Groups unrelated static helpers with no shared state. On the update path, fetch reads a whole
 * HTTP 200 body through readAll, getLatestAppVersion or getLatestAppVersionStore turns it into an
 * UpdateInfo, and isUpdateAvailable compares that with the installed one. Error-report files sit
 * in the one folder given by reportDir and are read as JSON or deleted by name. The remaining
 * helpers build log lines, fill intent extras and set up the banner slider.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.updater.enums.UpdateSource;
import app.updater.model.UpdateInfo;
import app.views.BannerSliderAdapter;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.asksira.loopingviewpager.LoopingViewPager;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Static helpers: log lines and intent extras, the slider, the update check and the error-report
 * files.
 */
public class AppUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends the flag and the marker and logs the result under "TAGGG".
     */
    public static void appendAndLog(StringBuilder builder, boolean flag, String marker) {
        builder.append(flag);
        builder.append(marker);
        Log.e("TAGGG", builder.toString());
    }

    /**
     * Puts the string resource resId into the intent under key.
     */
    public static void putStringExtra(Context context, int resId, Intent intent, String key) {
        // context.getString throws Resources.NotFoundException for an unknown resId, before the
        // intent is changed.
        intent.putExtra(key, context.getString(resId));
    }

    // System property holding the store's details page address; the package name is appended.
    public static final String STORE_DETAILS_URL_PROPERTY = "storeDetailsUrl";

    /**
     * Fills the slider with the four slide images and the slider titles, looping.
     */
    public static void setupSlider(Context context, LoopingViewPager viewPager) {
        // The images are added in a fixed order, slide1 to slide4, and the titles keep the order
        // of the slider_titles array; both lists go to BannerSliderAdapter as they are.
        ArrayList<Drawable> images = new ArrayList<>();
        images.add(context.getDrawable(R.drawable.slide1));
        images.add(context.getDrawable(R.drawable.slide2));
        images.add(context.getDrawable(R.drawable.slide3));
        images.add(context.getDrawable(R.drawable.slide4));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.slider_titles)));
        viewPager.setAdapter(new BannerSliderAdapter(context, images, titles, true));
    }

    /**
     * Fetches and parses an XML or JSON update description with latestVersion,
     * latestVersionCode, releaseNotes and url. Only latestVersion is required. Null on any failure.
     */
    public static UpdateInfo getLatestAppVersion(UpdateSource source, String url) {
        // Every failure below lands in the catch and gives null: a network error, a status other
        // than 200, a parse error, a missing latestVersion, a bad number or a bad url.
        try {
            String body = fetch(url);
            String version;
            String versionCode;
            String notes;
            String link;
            if (source == UpdateSource.XML) {
                // The text is turned back into UTF-8 bytes because the parser reads a stream;
                // fetch already decoded the body as UTF-8.
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(body.getBytes("UTF-8")));
                // item(0) is null when the tag is missing, so getTextContent throws a
                // NullPointerException that the catch turns into null; this is what makes
                // latestVersion required. Only the first matching element is read.
                version = document.getElementsByTagName("latestVersion").item(0).getTextContent().trim();
                // Optional tags go through xmlText, which gives null when absent; the code and url
                // are trimmed further down, while the release notes keep their surrounding
                // whitespace.
                versionCode = xmlText(document, "latestVersionCode");
                notes = xmlText(document, "releaseNotes");
                link = xmlText(document, "url");
            } else {
                JSONObject json = new JSONObject(body);
                // getString throws JSONException on a missing key, so the optional keys are
                // checked with has first. Android's getString also turns a number into text, so
                // latestVersionCode may be written as 12 or as "12".
                version = json.getString("latestVersion").trim();
                versionCode = json.has("latestVersionCode") ? json.getString("latestVersionCode") : null;
                notes = json.has("releaseNotes") ? json.getString("releaseNotes") : null;
                link = json.has("url") ? json.getString("url") : null;
            }
            // Integer.valueOf throws NumberFormatException on anything but an integer: " 12 "
            // becomes 12 after trim, but "12a" ends the whole check with null.
            UpdateInfo updateInfo = new UpdateInfo(version, versionCode == null ? null : Integer.valueOf(versionCode.trim()));
            if (notes != null) {
                // Without notes the field keeps its "" default.
                updateInfo.releaseNotes = notes;
            }
            if (link != null) {
                // A malformed link throws MalformedURLException, which throws away the whole
                // result, not just the url.
                updateInfo.url = new URL(link.trim());
            }
            return updateInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the latest version from the store's details page for this package.
     * Throws when the page can't be fetched or shows no version.
     */
    public static UpdateInfo getLatestAppVersionStore(Context context, UpdateSource source) throws IOException {
        // The base address comes from the system property when set, otherwise the store default;
        // the package name is appended directly, so the base must end with the id= parameter.
        String url = System.getProperty(STORE_DETAILS_URL_PROPERTY, "https://play.google.com/store/apps/details?id=")
                + context.getPackageName();
        // Group 1 is the text between the softwareVersion tag's closing > and the next <, without
        // surrounding whitespace: for itemprop="softwareVersion">  1.2.3 </div> it is 1.2.3. The
        // lazy +? together with the trailing \s* is what drops the trailing spaces.
        Matcher matcher = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<]+?)\\s*<").matcher(fetch(url));
        if (!matcher.find()) {
            throw new IOException("No version on " + url);
        }
        // The page gives no version code, so isUpdateAvailable falls back to comparing names.
        return new UpdateInfo(matcher.group(1), null);
    }

    /**
     * True when latest is newer than installed: by version code when latest has one, else by
     * version name, compared part by part as numbers ("1.10" is newer than "1.9").
     */
    public static boolean isUpdateAvailable(UpdateInfo installed, UpdateInfo latest) {
        // When latest has a code, installed must have one too, because installed.latestVersionCode
        // is unboxed for this comparison.
        if (latest.latestVersionCode != null) {
            return latest.latestVersionCode > installed.latestVersionCode;
        }
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        String[] installedParts = installed.latestVersion.split("\\.");
        String[] latestParts = latest.latestVersion.split("\\.");
        // A missing part counts as 0, so 1.2 equals 1.2.0 and the loop ends in false. Example:
        // installed 1.9 and latest 1.10 tie on 1, then 10 > 9 gives true.
        for (int i = 0; i < Math.max(installedParts.length, latestParts.length); i++) {
            long installedPart = i < installedParts.length ? number(installedParts[i]) : 0;
            long latestPart = i < latestParts.length ? number(latestParts[i]) : 0;
            if (latestPart != installedPart) {
                return latestPart > installedPart;
            }
        }
        // Equal versions are not an update.
        return false;
    }

    /**
     * The JSON of an error-report file, or null when it can't be read (deleting the file when
     * deleteOnException is set).
     */
    public static JSONObject readErrorReportFile(String fileName, boolean deleteOnException) {
        File file = new File(reportDir(), fileName);
        try {
            // A missing file throws FileNotFoundException here and is handled like a parse
            // failure: null is returned, and the delete finds nothing to remove.
            InputStream in = new FileInputStream(file);
            try {
                // The whole file is read into memory and decoded as UTF-8 before parsing; the
                // finally closes the stream whether parsing succeeds or throws.
                return new JSONObject(new String(readAll(in), "UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            if (deleteOnException) {
                // The result of delete is ignored, so a file that can't be deleted stays and fails
                // again on the next read.
                file.delete();
            }
            return null;
        }
    }

    /**
     * Deletes an error-report file.
     */
    public static void deleteErrorReportFile(String fileName) {
        // A missing file is ignored: File.delete just returns false.
        new File(reportDir(), fileName).delete();
    }

    // The error-report folder: "instrument" under the JVM's temporary folder.
    private static File reportDir() {
        // Each call builds the same path from java.io.tmpdir; nothing here creates the folder.
        return new File(System.getProperty("java.io.tmpdir"), "instrument");
    }

    /**
     * Returns the whole body at url as UTF-8 text, throwing IOException for every status but 200,
     * other 2xx codes such as 204 included.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode sends the request and waits for the status line.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                return new String(readAll(in), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // disconnect runs on both the success and the failure path, after the stream is
            // closed.
            connection.disconnect();
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; closing the stream is left to the caller.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Text of the first element with the tag, untrimmed, or null when there is none.
     */
    private static String xmlText(Document document, String tag) {
        Node node = document.getElementsByTagName(tag).item(0);
        return node == null ? null : node.getTextContent();
    }

    // The first run of digits in a version part, 0 when it has none ("2-beta1" gives 2).
    private static long number(String part) {
        // Only the first run of digits counts, so 3rc2 gives 3; a run too long for a long makes
        // Long.parseLong throw NumberFormatException out of isUpdateAvailable.
        Matcher matcher = Pattern.compile("\\d+").matcher(part);
        return matcher.find() ? Long.parseLong(matcher.group()) : 0;
    }
}
