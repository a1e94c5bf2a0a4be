/*
 * Builds a Material confirm dialog from a title and a content string resource, with confirm and
 * cancel buttons, where only confirm runs the caller's callback.
 */
package de.lanvivex.job4u.views.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import de.lanvivex.job4u.R;

public final class ConfirmDialog {

    int title;
    int content;

    public ConfirmDialog(int title, int content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Each call builds a new dialog that the caller must show; onConfirmed is run without a null
     * check, and only when the confirm button is pressed.
     */
    public Dialog create(Context context, Runnable onConfirmed) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.dialog_confirm)
                .onPositive((d, w) -> onConfirmed.run())
                .negativeText(R.string.dialog_cancel)
                .build();
    }
}
