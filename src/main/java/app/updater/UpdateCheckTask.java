/*
 * Runs one update check as an AsyncTask. onPreExecute lets the run go ahead only with a live
 * context, a callback, a connected network, and either forceCheck or the stored
 * "prefAppUpdaterShow" flag. doInBackground then reads the latest release from an XML or JSON url,
 * or from a store lookup. onPostExecute compares that release with the installed version and shows
 * the dialog. Each failing step logs and calls cancel(true), so AsyncTask delivers onCancelled
 * instead of onPostExecute; error paths throw RuntimeException when the updater reached through
 * the callback has no listener.
 */
package app.updater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.updater.callbacks.UpdateCallback;
import app.updater.enums.UpdateErrorType;
import app.updater.enums.UpdateSource;
import app.updater.model.UpdateInfo;
import app.util.AppUtils;
import app.views.DialogDismissListener;
import app.views.MarketOpenListener;
import app.views.UpdateDialogConfig;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Fetches the latest version in the background and shows an update dialog when one is available.
 * The callback must be an UpdateErrorListener, and the dialog is built from its updater's listener,
 * an UpdateDialogConfig; any other type fails with ClassCastException.
 */
public class UpdateCheckTask extends AsyncTask<Void, Void, UpdateInfo> {
    /**
     * When null, onPreExecute cancels the task and onPostExecute does nothing.
     */
    public UpdateCallback listener;
    /**
     * Held weakly so the running task does not keep the context alive. A cleared reference cancels
     * the task in onPreExecute, or in the store branch of doInBackground.
     */
    public WeakReference<Context> contextRef;
    /**
     * When true, the check runs even if the stored "prefAppUpdaterShow" flag is false.
     */
    public Boolean forceCheck;
    /**
     * GITHUB is always refused in onPreExecute, and XML and JSON need url. Any other value takes
     * the store lookup.
     */
    public UpdateSource source;
    /**
     * Must parse as a java.net.URL for the XML and JSON sources; a value with no protocol throws
     * MalformedURLException and fails the check.
     */
    public String url;
    /**
     * Only its sharedPreferences is read, for the "prefAppUpdaterShow" flag, which defaults to
     * true.
     */
    public PreferencesHelper prefsHelper;

    /**
     * Only stores its arguments; the check starts when execute is called on the task.
     */
    public UpdateCheckTask(Context context, Boolean forceCheck, UpdateSource source, String url, UpdateCallback callback) {
        contextRef = new WeakReference<Context>(context);
        prefsHelper = new PreferencesHelper(context);
        this.forceCheck = forceCheck;
        this.source = source;
        this.url = url;
        this.listener = callback;
    }

    /**
     * Runs off the main thread. It returns null whenever it cancels, so that result goes to
     * onCancelled and is never shown.
     */
    @Override
    public UpdateInfo doInBackground(Void... params) {
        UpdateInfo updateInfo = null;
        try {
            if (source == UpdateSource.XML || source == UpdateSource.JSON) {
                UpdateInfo fetched = AppUtils.getLatestAppVersion(source, url);
                if (fetched != null) {
                    updateInfo = fetched;
                } else {
                    // XML fails with XML_ERROR and JSON with JSON_ERROR. The callback is told
                    // before the task is cancelled.
                    UpdateErrorType errorType = source == UpdateSource.XML
                            ? UpdateErrorType.XML_ERROR : UpdateErrorType.JSON_ERROR;
                    if (listener != null) {
                        ((UpdateErrorListener) listener).onError(errorType);
                    }
                    cancel(true);
                }
            } else {
                // Sources other than XML and JSON need a context for the store lookup.
                Context context = contextRef.get();
                if (context != null) {
                    updateInfo = AppUtils.getLatestAppVersionStore(context, source);
                } else {
                    cancel(true);
                }
            }
        } catch (Exception e) {
            // Any exception from fetching or parsing cancels the task instead of escaping the
            // worker thread.
            cancel(true);
        }
        return updateInfo;
    }

    /**
     * Runs on the main thread, and only when the task was not cancelled.
     */
    @Override
    public void onPostExecute(UpdateInfo updateInfo) {
        super.onPostExecute(updateInfo);
        if (listener != null) {
            // A latest version with at least one digit counts as usable, so "2.1" passes and "abc"
            // goes to the error path below.
            if (updateInfo.latestVersion.matches(".*\\d+.*")) {
                Integer versionCode;
                UpdateErrorListener updateErrorListener = (UpdateErrorListener) listener;
                // The installed version is read through the updater's context, not through
                // contextRef.
                Context context = updateErrorListener.updater.context;
                String versionName = "0.0.0.0";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                versionCode = 0;
                try {
                    versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                UpdateInfo installedInfo = new UpdateInfo(versionName, versionCode);
                AppUpdater.UpdateListener updateListener = updateErrorListener.updater.listener;
                if (updateListener != null) {
                    // The comparison result and the fetched values are logged whether or not an
                    // update is found.
                    boolean updateAvailable = AppUtils.isUpdateAvailable(installedInfo, updateInfo);
                    UpdateDialogConfig dialogConfig = (UpdateDialogConfig) updateListener;
                    Log.d("Latest Version", updateInfo.latestVersion);
                    Log.d("Latest Version Code", "" + updateInfo.latestVersionCode);
                    Log.d("Release notes", updateInfo.releaseNotes);
                    Log.d("Latest URL", "" + updateInfo.url);
                    Log.d("Latest available?", Boolean.toString(updateAvailable));
                    if (updateAvailable) {
                        Activity activity = dialogConfig.activity;
                        int iconRes = dialogConfig.iconRes;
                        // The dialog is built on the config's activity. Its cancel icon dismisses
                        // it, and the update area opens this app's store page.
                        Dialog dialog = new Dialog(activity, R.style.UserDialog);
                        // It must be requested before setContentView, or Android throws.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.update_layout);
                        ImageView cancelView = dialog.findViewById(R.id.cancel);
                        ImageView logoView = dialog.findViewById(R.id.logo);
                        RelativeLayout relativeLayout = dialog.findViewById(R.id.update);
                        logoView.setImageResource(iconRes);
                        cancelView.setOnClickListener(new DialogDismissListener(dialog));
                        relativeLayout.setOnClickListener(new MarketOpenListener(activity));
                        dialog.show();
                    }
                    Log.d("onSuccess: ", "");
                    // Returning here means the error path below runs only for versions with no
                    // digit.
                    return;
                }
                throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");

            }
            // A latest version with no digit is reported as an error, the same way as the other
            // failures.
            UpdateErrorListener updateErrorListener = (UpdateErrorListener) listener;
            AppUpdater.UpdateListener updateListener = updateErrorListener.updater.listener;
            if (updateListener != null) {
                Log.d("AppUpdater Error", "Something went wrong");
                return;
            }
            throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");

        }
    }

    /**
     * Runs on the main thread before the background work. Every path that returns without calling
     * cancel lets doInBackground run.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Context context = contextRef.get();
        // With no context or no callback there is nothing to report to, so the task stops without
        // logging.
        if (context == null || listener == null) {
            cancel(true);
            return;
        }

        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        // Having no connectivity service and having no active network both count as offline.
        if (!(connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null)) {
            isConnected = activeNetworkInfo.isConnected();
        }
        if (isConnected) {
            // forceCheck bypasses the stored show flag. With forceCheck false and the flag off,
            // the task is cancelled silently by the else branch below.
            if (forceCheck || prefsHelper.sharedPreferences.getBoolean("prefAppUpdaterShow", true)) {
                // A GitHub source is refused here and always ends as an error.
                if (source == UpdateSource.GITHUB) {
                    UpdateErrorListener updateErrorListener = (UpdateErrorListener) listener;
                    AppUpdater.UpdateListener updateListener = updateErrorListener.updater.listener;
                    if (updateListener == null) {
                        throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");
                    }
                    Log.d("AppUpdater Error", "Something went wrong");
                    cancel(true);
                    return;

                }
                // Sources other than GITHUB, XML and JSON pass through with no further checks and
                // use the store lookup.
                if (source == UpdateSource.XML) {
                    // A url that parses returns early and lets the fetch run. A null or malformed
                    // url falls through to the error.
                    if (url != null) {
                        boolean isValidUrl = false;
                        try {
                            new URL(url);
                            isValidUrl = true;
                        } catch (MalformedURLException e) {
                        }
                        if (isValidUrl) {
                            return;
                        }
                    }
                    UpdateErrorListener updateErrorListener = (UpdateErrorListener) listener;
                    AppUpdater.UpdateListener updateListener = updateErrorListener.updater.listener;
                    if (updateListener == null) {
                        throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");
                    }
                    Log.d("AppUpdater Error", "Something went wrong");
                    cancel(true);
                    return;

                } else if (source == UpdateSource.JSON) {
                    // Same url check as the XML branch.
                    if (url != null) {
                        boolean isValidUrl = false;
                        try {
                            new URL(url);
                            isValidUrl = true;
                        } catch (MalformedURLException e) {
                        }
                        if (isValidUrl) {
                            return;
                        }
                    }
                    UpdateErrorListener updateErrorListener = (UpdateErrorListener) listener;
                    AppUpdater.UpdateListener updateListener = updateErrorListener.updater.listener;
                    if (updateListener == null) {
                        throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");
                    }
                    Log.d("AppUpdater Error", "Something went wrong");
                    cancel(true);
                }
            } else {
                cancel(true);
            }
        } else {
            // Offline: logged as an error and cancelled, or a RuntimeException if the updater has
            // no listener.
            UpdateErrorListener updateErrorListener = (UpdateErrorListener) listener;
            AppUpdater.UpdateListener updateListener = updateErrorListener.updater.listener;
            if (updateListener == null) {
                throw new RuntimeException("You must provide a listener for the AppUpdaterUtils");
            }
            Log.d("AppUpdater Error", "Something went wrong");
            cancel(true);
        }
    }
}
