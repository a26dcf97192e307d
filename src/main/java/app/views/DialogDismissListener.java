/*
 * Click listener that dismisses the dialog it was given; UpdateCheckTask attaches it to the update
 * dialog's cancel icon.
 */
package app.views;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
