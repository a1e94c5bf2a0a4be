package de.lanvivex.job4u.views.journal.detail;

import android.graphics.Bitmap;
import android.net.Uri;

import com.annimon.stream.Optional;

/**
 * Holds the data for a new entry created from the view. Uri and bitmap are optional
 * and may be null.
 */
final class NewJournalEntryRequest {

    private final Uri uri;
    private final Bitmap bitmap;

    private NewJournalEntryRequest(Uri uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    Uri photoUri() {
        return uri;
    }

    Bitmap bitmap() {
        return bitmap;
    }

    /**
     * A text entry carries neither a photo nor a bitmap.
     */
    static NewJournalEntryRequest text() {
        return new NewJournalEntryRequest(null, null);
    }

    static NewJournalEntryRequest photo(Optional<Uri> optUri, Optional<Bitmap> optBitmap) {
        // Empty optionals become nulls, so callers must check each field for null.
        return new NewJournalEntryRequest(optUri.orElse(null), optBitmap.orElse(null));
    }
}
