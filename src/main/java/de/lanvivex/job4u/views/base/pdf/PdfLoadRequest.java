/*
 * Opens a MuPDF document from an app asset or from a URL and caches the raw bytes in the app cache
 * directory under a hash of the location. loadDocument looks in the cache first; on a miss it
 * reads the asset or downloads the URL with the app's OkHttp client, writes the bytes to the cache
 * file and opens that file. A cache hit is used as is, without checking whether the source has
 * changed. All work blocks on disk or network I/O.
 */
package de.lanvivex.job4u.views.base.pdf;

import android.content.Context;
import android.support.annotation.IntDef;

import com.artifex.mupdf.fitz.Document;

import de.lanvivex.job4u.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class PdfLoadRequest {

    /**
     * With TYPE_ASSET the location is a path inside the app's assets; with TYPE_URI it is a URL.
     */
    public static final int TYPE_ASSET = 0;
    public static final int TYPE_URI = 1;

    private final Context context;

    @Type
    private final int type;

    private final String location;

    public PdfLoadRequest(Context context, @Type int type, String location) {
        this.context = context;
        this.type = type;
        this.location = location;
    }

    /**
     * The cache is checked before the type, and the cache name depends only on location, so the
     * same location string resolves to one file whatever the type.
     */
    public Document loadDocument() throws Exception {
        Document cachedDocument = tryFindCachedDocument();
        if (cachedDocument != null) {
            return cachedDocument;
        }

        switch (type) {
            case TYPE_ASSET:
                return loadDocumentFromAsset();
            case TYPE_URI:
                return loadDocumentFromUri();
            default:
                throw new IllegalArgumentException("unknown type: " + type);
        }
    }

    private Document loadDocumentFromAsset() throws Exception {
        // The whole asset is copied into memory before it is written to the cache file.
        BufferedSource source = Okio.buffer(Okio.source(context.getAssets().open(location)));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedSink tempSink = Okio.buffer(Okio.sink(baos));
        source.readAll(tempSink);
        source.close();
        tempSink.close();
        return loadDocumentFromCacheFile(baos.toByteArray());
    }

    private Document loadDocumentFromUri() throws Exception {
        final OkHttpClient httpClient = App.appComponent(context).httpClient();
        // execute is synchronous, so this must run off the main thread.
        final Response response = httpClient.newCall(new Request.Builder().url(location).build()).execute();
        // An error status fails the load, so an error page is never written to the cache.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + location);
        }
        // bytes reads the whole body into memory and closes it.
        return loadDocumentFromCacheFile(response.body().bytes());
    }

    private Document tryFindCachedDocument() throws Exception {
        // Uses the same name as loadDocumentFromCacheFile, so a file written there is found here
        // on the next load.
        File file = new File(context.getCacheDir(), safeLocation());
        if (file.exists()) {
            return Document.openDocument(file.getAbsolutePath());
        } else {
            return null;
        }
    }

    private Document loadDocumentFromCacheFile(byte[] data) throws Exception {
        final File file = new File(context.getCacheDir(), safeLocation());
        // Creates the cache file, or truncates an existing one.
        final BufferedSink fileSink = Okio.buffer(Okio.sink(file));
        try {
            fileSink.write(data);
            // Flushing first makes sure MuPDF opens the file with all bytes on disk.
            fileSink.flush();
            return Document.openDocument(file.getAbsolutePath());
        } catch (Exception e) {
            // A partly written or unreadable file is not kept, so the next load fetches it again.
            file.delete();
            throw e;
        } finally {
            // The sink is closed whether the open succeeded or the file was deleted.
            fileSink.close();
        }
    }

    // turns the location into a name usable as cache file name
    private String safeLocation() {
        // The hex SHA-256 of the location, so "a/b.pdf" and "a_b_pdf" map to different files.
        return ByteString.encodeUtf8(location).sha256().hex();
    }

    /**
     * Lint restricts type arguments to the two constants; with source retention nothing is checked
     * at runtime, which the default branch in loadDocument covers.
     */
    @IntDef({TYPE_ASSET, TYPE_URI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
