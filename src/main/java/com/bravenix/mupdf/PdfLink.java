package com.bravenix.mupdf;

import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * A link of the shown page that was tapped.
 */
public final class PdfLink {

    /**
     * Null when the link has no URI target.
     */
    @Nullable
    public final Uri uri;

    /**
     * Takes the tapped link's target; pass null when the link has no URI.
     */
    public PdfLink(@Nullable Uri uri) {
        this.uri = uri;
    }
}
