/*
 * Shows short or long Android toasts from a string or a string resource, optionally with a
 * gravity; every public method builds the Toast and passes it to showToast, which displays it at
 * once.
 */
package de.lanvivex.job4u.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class Toasts {
    private Toasts() {
        throw new AssertionError();
    }

    public static void showShort(Context context, String message) {
        showToast(Toast.makeText(context, message, Toast.LENGTH_SHORT));
    }

    public static void showShort(Context context, @StringRes int resource) {
        showToast(Toast.makeText(context, resource, Toast.LENGTH_SHORT));
    }

    public static void showLong(Context context, String message) {
        showToast(Toast.makeText(context, message, Toast.LENGTH_LONG));
    }

    public static void showLong(Context context, String message, int gravity) {
        showToast(Toast.makeText(context, message, Toast.LENGTH_LONG), gravity);
    }

    public static void showLong(Context context, @StringRes int resource) {
        showToast(Toast.makeText(context, resource, Toast.LENGTH_LONG));
    }

    public static void showLong(Context context, @StringRes int resource, int gravity) {
        showToast(Toast.makeText(context, resource, Toast.LENGTH_LONG), gravity);
    }

    private static void showToast(Toast toast) {
        showToast(toast, -1);
    }

    /**
     * -1 stands for no gravity and keeps the toast's default position; any other value is applied
     * with zero x and y offsets.
     */
    private static void showToast(Toast toast, int gravity) {
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
