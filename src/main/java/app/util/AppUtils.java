package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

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
        intent.putExtra(key, context.getString(resId));
    }
}
