/*
 * Stand-in for Icepick (icepick.Icepick), which the registry does not serve. No field of the app
 * carries @State, so there is nothing to save or restore.
 */
package icepick;

import android.os.Bundle;

public final class Icepick {

    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
    }

    public static void restoreInstanceState(Object target, Bundle state) {
    }
}
