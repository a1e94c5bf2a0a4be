package de.lanvivex.job4u.views.journal.detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Journal;

// Generated code from Henson. Do not modify!
public class JournalDetailActivity$$IntentBuilder {
    private Bundler bundler;

    private Intent intent;

    /**
     * Each builder targets JournalDetailActivity and collects its extras in its own Bundler.
     */
    public JournalDetailActivity$$IntentBuilder(Context context) {
        bundler = Bundler.create();
        intent = new Intent(context, JournalDetailActivity.class);
    }

    /**
     * The journal may be null: the detail screen then creates a new one.
     */
    public JournalDetailActivity$$IntentBuilder.AllSet journal(Journal journal) {
        // Passing null still unlocks build, so a new-journal intent must call this with null
        // explicitly.
        bundler.put("journal", journal);
        return new JournalDetailActivity$$IntentBuilder.AllSet();
    }

    public class AllSet {
        public Intent build() {
            // The Intent is a single field; building again returns the same object.
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}
