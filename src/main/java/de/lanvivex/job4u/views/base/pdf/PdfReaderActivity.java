/*
 * Displays a PDF loaded from a URI or an asset, rendering one page at a time to a bitmap sized to
 * the view's width. The static factories put type, title and location extras into an Intent, and
 * onCreate turns them into a PdfLoadRequest. The first size report from PdfView starts
 * openDocument, which leads through password prompts to loadDocument and then loadPage as tasks on
 * a PdfThread. Each task does its work in performWork and applies the result in onWorkComplete.
 * The tasks share the fields document, currentPage, pageCount and the layout sizes. Tapping the
 * page reveals a toolbar that hides itself, and zooming to half the maximum scale or more shows a
 * button.
 */
package de.lanvivex.job4u.views.base.pdf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.jakewharton.rxbinding2.view.RxView;
import com.bravenix.mupdf.PdfLink;
import com.bravenix.mupdf.PdfThread;
import com.bravenix.mupdf.PdfView;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.Animations;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.MvpActivity;
import de.lanvivex.job4u.views.base.loading.LoadingView;
import de.lanvivex.job4u.views.pdf.PdfActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

import timber.log.Timber;

/**
 * Subclasses can override createLoadRequest, onLinkClicked and onPageCountUpdated, and can move
 * between pages with loadPage(int) and getPageCount.
 */
public abstract class PdfReaderActivity<V extends TiView, P extends TiPresenter<V>> extends MvpActivity<V, P> implements PdfView.Listener, LoadingView {
    /**
     * These keys are shared by the factory methods and createLoadRequest, so renaming one breaks
     * the round trip.
     */
    private final static String INTENT_EXTRA_TYPE = "pdf.reader.type";
    private final static String INTENT_EXTRA_TITLE = "pdf.reader.title";
    private final static String INTENT_EXTRA_LOCATION = "pdf.reader.location";

    private static final int TOOLBAR_VISIBILITY_DELAY_MS = 4000;
    /**
     * Pixels divided by densityDpi give inches, and multiplying by this factor gives 1/72-inch
     * units, the values later passed to Document.layout.
     */
    private static final float DISPLAY_FACTOR = 72.0f;

    /**
     * Filled in onCreate from the default display; its densityDpi is the divisor used in
     * onPdfViewChanged.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();

    private PdfLoadRequest loadRequest;
    private Document document;
    private boolean wentBack;

    /**
     * hasLoaded makes the first size change open the document and later ones re-render.
     * isReflowable is set by loadDocument and chooses a relayout over a plain page reload.
     */
    private boolean hasLoaded = false;
    private boolean isReflowable = false;

    private Animation showToolbar;
    private Animation hideToolbar;
    private Animation showButton;
    private Animation hideButton;
    private Disposable toolbarVisibilityChanges = Disposables.empty();
    /**
     * Holds whether the button should show. Because it is a BehaviorSubject starting at false,
     * each subscription made in onStart first receives the current value.
     */
    private Subject<Boolean> buttonVisibilities = BehaviorSubject.createDefault(false);
    private Disposable buttonVisibilityChanges = Disposables.empty();

    private int canvasWidth;
    private float layoutWidth;
    /**
     * Zero-based page index; loadDocument resets it to 0 when it falls outside 0..pageCount-1.
     */
    private int currentPage = 0;
    private int pageCount;

    private float layoutHeight;

    public static Intent fromUrl(Context context, String location, String title) {
        // Targets the plain reader PdfActivity; use the overload taking activityClass to start
        // another subclass.
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(INTENT_EXTRA_TYPE, PdfLoadRequest.TYPE_URI);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_LOCATION, location);
        return intent;
    }

    /**
     * Puts the same extras as the overload above, but the caller chooses the activity class to
     * start.
     */
    public static Intent fromUrl(Context context, String location, String title, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(INTENT_EXTRA_TYPE, PdfLoadRequest.TYPE_URI);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_LOCATION, location);
        return intent;
    }

    public static Intent fromAsset(Context context, String location, String title) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(INTENT_EXTRA_TYPE, PdfLoadRequest.TYPE_ASSET);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_LOCATION, location);
        return intent;
    }

    /**
     * Fills an Intent the caller already built, so the target component stays as the caller set
     * it.
     */
    public static Intent addExtrasToIntentFromAsset(Intent intent, String location, String title) {
        intent.putExtra(INTENT_EXTRA_TYPE, PdfLoadRequest.TYPE_ASSET);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_LOCATION, location);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pdf_view)
    PdfView pdfView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.button_fab)
    FloatingActionButton buttonFab;

    private PdfThread pdfThread;

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_pdf);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showToolbar = Animations.reveal(toolbar, R.anim.slide_in_from_above);
        hideToolbar = Animations.concealGone(toolbar, R.anim.slide_out_to_above);

        showButton = Animations.reveal(buttonFab, R.anim.slide_in_from_below);
        hideButton = Animations.concealGone(buttonFab, R.anim.slide_out_to_below);

        toolbar.setNavigationOnClickListener(
                v -> {
                    // Back navigation finishes only while the toolbar is VISIBLE, so taps at any
                    // other time do nothing.
                    if (toolbar.getVisibility() == View.VISIBLE) {
                        finish();
                    }
                }
        );
        // Routes clicks, size changes and scale changes from PdfView to the callbacks below; the
        // first size change is what opens the document.
        pdfView.setActionListener(this);

        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // Built once here from the extras; openDocument later calls its loadDocument.
        loadRequest = createLoadRequest(getIntent());

        // Document work is handed to this thread as tasks; the thread is stopped in onDestroyed.
        pdfThread = new PdfThread(this);
        pdfThread.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tapping the page reveals the toolbar, which hides itself again after a delay
        toolbarVisibilityChanges = RxView.clicks(pdfView)
                .filter(v -> Views.isGone(toolbar))
                .doOnNext(v -> toolbar.startAnimation(showToolbar))
                .switchMapSingle(v -> Single.just(false)
                        .delay(TOOLBAR_VISIBILITY_DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(v -> toolbar.startAnimation(hideToolbar));

        // distinctUntilChanged stops repeated scale events from replaying the same animation.
        // Because the subject replays its latest value, every onStart animates the button to its
        // current state.
        buttonVisibilityChanges = buttonVisibilities.distinctUntilChanged().
                map(visible -> visible ? showButton : hideButton).
                subscribe(buttonFab::startAnimation);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Disposing both chains drops any pending toolbar-hide timer and stops animations while
        // the activity is stopped.
        toolbarVisibilityChanges.dispose();
        buttonVisibilityChanges.dispose();
    }

    @Override
    protected void onDestroyed() {
        super.onDestroyed();

        // Paired with the start in onCreate, so queued tasks keep their thread across stop and
        // start.
        pdfThread.stop();
    }

    @OnClick(R.id.button_fab)
    void onFabClicked(View view) {
        // Ignores clicks unless the button is VISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            pdfView.performZoom(0.5f, true);
        }
    }

    @Override
    public final void onPdfViewClicked(PdfView view, PdfLink link) {
        // Clicks without a link are ignored; this method is final, so subclasses react through
        // onLinkClicked.
        if (link != null) {
            onLinkClicked(link);
        }
    }

    @Override
    public void onPdfViewChanged(int width, int height) {
        canvasWidth = width;

        // Converts pixels to 1/72-inch units: a view 1080 px wide at densityDpi 480 gives 1080 *
        // 72 / 480 = 162.
        layoutWidth = width * DISPLAY_FACTOR / metrics.densityDpi;
        layoutHeight = height * DISPLAY_FACTOR / metrics.densityDpi;

        // The first size report opens the document. Later reports either reflow a reflowable
        // document to the new size or re-render the current page at the new canvasWidth.
        if (!hasLoaded) {
            hasLoaded = true;
            openDocument();
        } else if (isReflowable) {
            relayoutDocument();
        } else {
            loadPage();
        }
    }

    @Override
    public void onPdfViewScaled(float scale, float focusX, float maxScale) {
        // With maxScale 4, scale 2 emits true and scale 1.5 emits false.
        buttonVisibilities.onNext(scale >= maxScale / 2);
    }

    private void openDocument() {
        progressBar.setVisibility(View.VISIBLE);
        pdfThread.enqueue(new PdfThread.Task() {
            // Carries the result from performWork to onWorkComplete.
            boolean needsPassword;

            @Override
            public void performWork() throws Exception {
                // Stores the opened document in the shared field that every later task reads.
                document = loadRequest.loadDocument();
                needsPassword = document.needsPassword();
            }

            @Override
            public void onWorkComplete() {
                if (needsPassword) {
                    askPassword(R.string.dlog_password_message);
                } else {
                    loadDocument();
                }
            }
        });
    }

    /**
     * Used by openDocument and checkPassword; message is the first-try text or the retry text. OK
     * checks the entry, while Cancel or dismissing the dialog finishes the activity, so only a
     * correct password keeps the reader open.
     */
    private void askPassword(int message) {
        final EditText input = new EditText(this);
        // Masks the typed characters the way a password field does.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dlog_password_title);
        builder.setMessage(message);
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> checkPassword(input.getText().toString()));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> finish());
        builder.setOnCancelListener(dialog -> finish());
        builder.create().show();
    }

    private void checkPassword(final String password) {
        pdfThread.enqueue(new PdfThread.Task() {
            boolean passwordOkay;

            @Override
            public void performWork() {
                passwordOkay = document.authenticatePassword(password);
            }

            @Override
            public void onWorkComplete() {
                // A wrong password leads back to askPassword with the retry message, and this
                // repeats until the password matches or the user cancels.
                if (passwordOkay) {
                    loadDocument();
                } else {
                    askPassword(R.string.dlog_password_retry);
                }
            }
        });
    }

    private void loadDocument() {
        pdfThread.enqueue(new PdfThread.Task() {
            @Override
            public void performWork() {
                try {
                    // Reflowable documents are laid out to the current view size before pages are
                    // counted, because their page count depends on that layout.
                    isReflowable = document.isReflowable();
                    if (isReflowable) {
                        document.layout(layoutWidth, layoutHeight, 8f);
                    }
                    updatePageCount(document.countPages());
                } catch (Throwable x) {
                    Timber.e(x, "loadDocument() exception.");
                    document = null;
                    updatePageCount(1);
                    currentPage = 0;
                }
            }

            @Override
            public void onWorkComplete() {
                // Clamps a stale index: with pageCount 5, currentPage 7 becomes 0.
                if (currentPage < 0 || currentPage >= pageCount)
                    currentPage = 0;
                onDocumentLoaded();
            }
        });
    }

    /**
     * Skips unchanged counts, so onPageCountUpdated runs only on real changes. This method is
     * called from performWork, so the callback is posted through runOnUiThread.
     */
    private void updatePageCount(int count) {
        if (count != pageCount) {
            pageCount = count;
            runOnUiThread(() -> onPageCountUpdated(count));
        }
    }

    private void relayoutDocument() {
        pdfThread.enqueue(new PdfThread.Task() {
            @Override
            public void performWork() {
                try {
                    // Bookmarks the current page before the relayout and resolves the bookmark
                    // afterwards, so the reader stays on the same content even when the new layout
                    // renumbers the pages.
                    long mark = document.makeBookmark(currentPage);
                    document.layout(layoutWidth, layoutHeight, 8f);
                    updatePageCount(document.countPages());
                    currentPage = document.findBookmark(mark);
                } catch (Throwable x) {
                    Timber.e(x, "relayoutDocument() exception.");
                    updatePageCount(1);
                    currentPage = 0;
                }
            }

            @Override
            public void onWorkComplete() {
                loadPage();
            }
        });
    }

    @Override
    public void showLoading() {
        // The null check covers calls made after unbind, which sets progressBar to null.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after loadDocument. It sets the toolbar title from the document metadata, skipping this
     * when loading failed, and then renders currentPage.
     */
    public void onDocumentLoaded() {
        if (document != null) {
            toolbar.setTitle(document.getMetaData("info:Title"));
        }
        loadPage();
    }

    /**
     * Empty hook for subclasses, called only when the count changes.
     */
    public void onPageCountUpdated(int count) {
    }

    protected PdfLoadRequest createLoadRequest(Intent intent) {
        // A missing type extra becomes -1.
        return new PdfLoadRequest(this, intent.getIntExtra(INTENT_EXTRA_TYPE, -1),
                intent.getStringExtra(INTENT_EXTRA_LOCATION));
    }

    /**
     * No range check is done here, so page must already lie within 0..getPageCount()-1.
     */
    protected void loadPage(int page) {
        currentPage = page;
        loadPage();
    }

    protected void loadPage() {
        progressBar.setVisibility(View.VISIBLE);

        // Copied when the task is enqueued, so a later change to currentPage does not alter the
        // page this task renders.
        final int pageNumber = currentPage;

        pdfThread.enqueue(new PdfThread.Task() {
            Bitmap bitmap;
            Link[] links;

            @Override
            public void performWork() {
                try {
                    Page page = document.loadPage(pageNumber);
                    // Scales the page so its width fills canvasWidth pixels; the same matrix is
                    // applied to the link bounds so they line up with the bitmap's pixels.
                    Matrix ctm = AndroidDrawDevice.fitPageWidth(page, canvasWidth);
                    bitmap = AndroidDrawDevice.drawPage(page, ctm);
                    links = page.getLinks();
                    if (links != null) {
                        for (Link link : links) {
                            link.bounds.transform(ctm);
                        }
                    }
                } catch (Throwable x) {
                    Timber.e(x, "loadPage() exception.");
                }
            }

            @Override
            public void onWorkComplete() {
                if (bitmap != null) {
                    pdfView.updateBitmap(bitmap, wentBack, links);
                } else {
                    pdfView.resetBitmap();
                }
                // The flag is cleared and the progress bar hidden after every render, whether or
                // not drawing succeeded.
                wentBack = false;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    protected int getPageCount() {
        return pageCount;
    }

    /**
     * Empty by default; called for each tap that hits a link.
     */
    protected void onLinkClicked(PdfLink link) {
    }
}
