/*
 * Builds an explicit Intent for QuickNoteDialogFragment in two steps. journal puts the extra into
 * a bundler and returns AllSet, and AllSet.build copies the bundle into the intent. build can only
 * be reached after journal has been called.
 */
package de.lanvivex.job4u.views.journal;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Journal;

// Generated code from Henson. Do not modify!
public class QuickNoteDialogFragment$$IntentBuilder {
    private Bundler bundler;

    private Intent intent;

    public QuickNoteDialogFragment$$IntentBuilder(Context context) {
        bundler = Bundler.create();
        intent = new Intent(context, QuickNoteDialogFragment.class);
    }

    public QuickNoteDialogFragment$$IntentBuilder.AllSet journal(Journal journal) {
        bundler.put("journal", journal);
        return new QuickNoteDialogFragment$$IntentBuilder.AllSet();
    }

    /**
     * Inner, not static, so build uses the outer builder's bundler and intent.
     */
    public class AllSet {
        public Intent build() {
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}
