/*
 * Abstract activity that shows either a web page or inline HTML, both described by an injected
 * WebViewTarget. onCreate colors the status bar and toolbar from the target's optional color,
 * shows the progress bar and configures the WebView client. onStart then loads the target's url,
 * or its html if there is no url, and makes the view visible. The client hides loading when a page
 * finishes and scrolls the first page to the target's offset. It also routes clicked links:
 * same-host pages load in place, PDFs go to the in-app reader, and foreign links need
 * confirmation. Back steps through the web history before leaving the activity.
 */
package de.lanvivex.job4u.views.base.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.annimon.stream.OptionalInt;
import com.f2prateek.dart.InjectExtra;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.utils.Colors;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.views.base.MvpActivity;
import de.lanvivex.job4u.views.base.dialog.ConfirmDialog;
import de.lanvivex.job4u.views.base.list.ListActivity;
import de.lanvivex.job4u.views.base.pdf.PdfReaderActivity;
import de.lanvivex.job4u.views.pdf.PdfActivity;

import java.nio.charset.Charset;

public abstract class WebViewActivity<V extends WebView, P extends WebViewPresenter<V>> extends MvpActivity<V, P> implements WebView {

    /**
     * Required extra, since the injector throws when it is missing. Its title, color, url, html
     * and scroll drive every step below.
     */
    @InjectExtra WebViewTarget webViewTarget;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.l_logo) LinearLayout layoutLogo;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.webview) android.webkit.WebView webView;
    /**
     * Optional in the layout, so it can be null; onDestroyed checks for that before clearing its
     * listener.
     */
    @Nullable @BindView(R.id.button_fab) FloatingActionButton buttonFab;

    @ColorInt int toolbarColor;

    @Override protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_webview);
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        // Color is optional on the target; it is applied only when non-null.
        if (webViewTarget.color() != null) {
            setStatusBarColor(Colors.withValue(webViewTarget.color(), 0.8f));
        }

        // A null color maps to OptionalInt.empty() instead of being unboxed, which would throw
        // NullPointerException.
        initToolbars(webViewTarget.title(), webViewTarget.color() != null ? OptionalInt.of(webViewTarget.color()) : OptionalInt.empty());

        // The progress bar stays visible until onPageFinished hides it.
        showLoading();
        initWebView();
    }

    @Override public void onStart() {
        super.onStart();

        // The url wins when both are set; with neither set, nothing loads but the view is still
        // shown. This runs on every start, so the page reloads each time the activity comes back
        // to the foreground.
        if (webViewTarget.url() != null) {
            this.loadUrl(webViewTarget.url());
        } else if (webViewTarget.html() != null) {
            this.loadHtml(webViewTarget.html());
        }

        // This also undoes the GONE that onReceivedError set after an earlier failed load.
        webView.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override public void onDestroyed() {
        super.onDestroyed();

        if (buttonFab != null) {
            buttonFab.setOnClickListener(null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled") protected void initWebView() {
        // TextUtils.isEmpty also treats null as empty; with a title present, the logo keeps the
        // visibility the layout gives it.
        if (TextUtils.isEmpty(webViewTarget.title())) {
            layoutLogo.setVisibility(View.VISIBLE);
        }

        // The cookie is set here in onCreate, before onStart issues the first load, so the first
        // request to that domain already carries it.
        CookieManager.getInstance().setCookie("partner-site.example", "isjob4uapp=true; path=partner-site.example");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(final android.webkit.WebView view, final String url) {
                // Loading resets the scroll, so the target's optional scroll is applied once its
                // page has finished, the first page of the history.
                if (webViewTarget.scroll() != null && !view.canGoBack()) {
                    scrollWebViewTo(0, webViewTarget.scroll());
                }
                // A page can finish after the presenter has detached, and detaching already hides
                // loading, so the view is only touched while attached.
                if (getPresenter().isViewAttached()) {
                    hideLoading();
                }
                super.onPageFinished(view, url);
            }

            @Override public void onReceivedError(final android.webkit.WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page hides the web view; a failed subresource leaves the page
                // shown.
                if (request.isForMainFrame()) {
                    Toasts.showLong(WebViewActivity.this, R.string.webview_error);
                    webView.setVisibility(View.GONE);
                }
            }

            // PDFs open in the in-app reader; links to the restricted host or one of its subdomains
            // load in place; any other link asks for confirmation before opening externally.
            @Override public boolean shouldOverrideUrlLoading(final android.webkit.WebView view, final String url) {
                // A null url counts as not a PDF. The whole url must end in ".pdf", so "a.pdf?x=1"
                // is not treated as one.
                final boolean pdf = (url != null) && url.endsWith(".pdf");
                final String host = Uri.parse(url).getHost();
                // The host itself or a subdomain of it; a host that merely contains the text is
                // foreign.
                final String restriction = getString(R.string.webview_host_restriction);
                // For a restriction of x.org, the hosts x.org and a.x.org match, but notx.org does
                // not.
                final boolean sameHost = host != null && (host.equals(restriction) || host.endsWith("." + restriction));
                final Intent intent = pdf
                        ? PdfReaderActivity.fromUrl(WebViewActivity.this, url, "", PdfActivity.class)
                        : sameHost
                        ? null // Don't set an intent as we already have the target to load from here
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The action runs only for PDFs and foreign links, and in those cases the intent
                // is never null.
                final Runnable action = () -> {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles the link's scheme.
                        Toasts.showLong(WebViewActivity.this, R.string.webview_error);
                    }
                };
                // There are three outcomes. A same-host non-PDF returns false, so the WebView
                // loads it itself. Any foreign link, PDF or not, waits for the confirm dialog. A
                // same-host PDF opens the reader at once. Returning true in the last two cases
                // stops the WebView from navigating.
                if (sameHost && !pdf) {
                    return false;
                } else if (!sameHost) {
                    new ConfirmDialog(R.string.webview_dialog_host_restriction_title, R.string.webview_dialog_host_restriction_text)
                            .create(WebViewActivity.this, action)
                            .show();
                } else {
                    action.run();
                }
                return true;
            }
        });
    }

    @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back walks the page history first; only on the first page does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected final void loadUrl(final String url) {
        webView.loadUrl(url);
    }

    protected final void loadHtml(final String html) {
        // loadData takes the html as data, not a url; no base url is set, so relative links do not
        // resolve. Base64 keeps '#' and '%' from being read as URL syntax.
        final String data = Base64.encodeToString(html.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        // The bytes are UTF-8, which matches the charset declared in the MIME type.
        webView.loadData(data, "text/html; charset=UTF-8", "base64");
    }

    protected final void scrollWebViewTo(final int x, final int y) {
        webView.scrollTo(x, y);
    }

    protected ListActivity.FABConfig createActionButtonConfig() {
        return ListActivity.FABConfig.DISABLED;
    }

    /* =============================================================================================
     * WebView
     * ========================================================================================== */
    @Override public final void showLoading() {
        // The binding's unbind nulls progressBar, so both of these methods tolerate being called
        // after it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public final void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
