/*
 * Handles a click in the language dialog: the chosen index becomes a language code passed to
 * LanguageActivity.setLanguage, then the dialog is closed and MainActivity is started from that
 * same activity.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.LanguageActivity;
import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.activity.MainActivity;

/**
 * Language choice: 0 English, 1 Hindi, 2 Gujarati. Saves it and opens the main screen.
 */
public class LanguageDialogListener implements DialogInterface.OnClickListener {
    public final LanguageActivity activity;

    public LanguageDialogListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An index other than 0, 1 or 2 sets no language, but the dialog is still dismissed and
        // MainActivity still opens.
        if (which == 0) {
            activity.setLanguage("en");
        } else if (which == 1) {
            activity.setLanguage("hi");
        } else if (which == 2) {
            activity.setLanguage("gu");
        }
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
