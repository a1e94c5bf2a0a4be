/*
 * Shows an event's floor plan as SVG inside a WebView that loads a bundled HTML template. Once the
 * page finishes, the activity asks its presenter for the plans, and the presenter's callbacks
 * either push the first plan into the page through JavaScript or show an empty or error state.
 * Clicking a link whose last path segment starts with "aussteller-" fetches that exhibitor and
 * opens its detail screen. Exhibitor requests live in a CompositeDisposable that onStop disposes
 * and onStart replaces.
 */
package de.lanvivex.job4u.views.events.plansvg;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.annimon.stream.IntStream;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.OptionalLong;
import com.karumi.expandableselector.ExpandableItem;
import com.karumi.expandableselector.ExpandableSelector;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Plan;
import de.lanvivex.job4u.utils.Colors;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.views.base.MvpActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class EventPlanSvgActivity extends MvpActivity<EventPlanSvgView, EventPlanSvgPresenter>
        implements EventPlanSvgView {

    /**
     * The view fields are assigned by EventPlanSvgActivity_ViewBinding and set back to null on
     * unbind.
     */
    public WebView webView;

    /**
     * Filled from the "event" intent extra by EventPlanSvgActivity$$ExtraInjector; onCreate,
     * createPresenter and the click handlers all dereference it, so it must be set before any of
     * them run.
     */
    Event event;

    ExpandableSelector expandableSelector;
    FloatingActionButton buttonJournal;
    FloatingActionButton buttonNote;
    FloatingActionButton buttonPhoto;
    FloatingActionButton buttonDetails;
    FloatingActionButton buttonExhibitors;

    ProgressBar progressBar;

    /**
     * Icon colour resolved from R.color.text_start by the view binding and applied to every button
     * icon in initButtons.
     */
    int iconTint;

    ApiManager apiManager;
    RxSchedulers schedulers;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.apiManager = App.appComponent(this)
                .apiManager();
        this.schedulers = App.appComponent(this)
                .schedulers();

        setStatusBarColor(Colors.withValue(event.color(), 0.8f));
        initToolbars(event.name(), OptionalInt.of(event.color()));

        // JavaScript must be on because the plan is drawn by calling showPlan and noPlanAvailable
        // inside the template page, and the page can call back through the "App" interface.
        webView.getSettings()
                .setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings()
                .setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings()
                .setBuiltInZoomControls(true);
        // Exposes WebAppInterface to page scripts as the global object App; only its
        // @JavascriptInterface methods, here onDomReady, can be called from the page.
        webView.addJavascriptInterface(new WebAppInterface(this), "App");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Forwards page console output to the log under the Floorplan tag.
                Timber.tag("Floorplan").d("%s -- From line %d of %s", message, lineNumber, sourceID);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish loading after the view has been detached, so the spinner is
                // hidden only while the presenter still has a view.
                if (getPresenter().isViewAttached()) {
                    hideLoading();
                }
                super.onPageFinished(view, url);
                // Plans are requested only here, after the template has loaded, so the JavaScript
                // calls in onPlansObtained and onPlansEmpty target the finished page.
                loadPlans();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: a URL ending in /aussteller-42 yields 42 and starts an exhibitor
                // request; any other last segment yields empty and nothing happens.
                final OptionalLong companyId = getCompanyIdFromUri(Uri.parse(url));
                if (companyId.isPresent()) {
                    // The request runs through the app schedulers and the presenter's loading
                    // transformer. It is added to subscriptions so onStop cancels it, and its
                    // errors are only logged.
                    subscriptions.add(apiManager.getExhibitor(event.id(), companyId.getAsLong())
                            .compose(schedulers.applySingle())
                            .compose(getPresenter().handleLoading())
                            .subscribe(EventPlanSvgActivity.this::showExhibitorDetails, Timber::e));
                }
                // Returning true for every URL keeps the WebView on the template page, so no link
                // navigates it anywhere.
                return true;
            }
        });
        // The template comes from the app assets, and when it finishes loading it triggers
        // onPageFinished above.
        webView.loadUrl("file:///android_asset/plan/public/template.html");
        initButtons();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A disposed CompositeDisposable at once disposes anything added later, so after onStop a
        // fresh one is needed for new exhibitor requests to run.
        if (subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.dispose();
    }

    protected void loadPlans() {
        getPresenter().loadPlans();
    }

    /**
     * Builds a new component on each call and passes the event into the module, so the presenter
     * loads plans for the same event this activity shows.
     */
    @Override
    protected EventPlanSvgPresenter createPresenter(AppComponent appComponent) {
        return DaggerEventPlanSvgComponent.builder()
                .appComponent(appComponent)
                .eventPlanSvgModule(new EventPlanSvgModule(event))
                .build()
                .presenter();
    }

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_event_plan_svg);
    }

    /**
     * Tints every floating button's background with the event colour and its icon with iconTint,
     * then makes the details button visible.
     */
    private void initButtons() {
        this.expandableSelector.setOnExpandableItemClickListener(this::onExpandableItemClickListener);

        ColorStateList colorStateList = ColorStateList.valueOf(event.color());
        this.buttonJournal.setBackgroundTintList(colorStateList);
        this.buttonNote.setBackgroundTintList(colorStateList);
        this.buttonPhoto.setBackgroundTintList(colorStateList);
        this.buttonDetails.setBackgroundTintList(colorStateList);
        this.buttonExhibitors.setBackgroundTintList(colorStateList);

        buttonJournal.setImageDrawable(Compat.tintedDrawable(buttonJournal.getDrawable(), iconTint));
        buttonNote.setImageDrawable(Compat.tintedDrawable(buttonNote.getDrawable(), iconTint));
        buttonPhoto.setImageDrawable(Compat.tintedDrawable(buttonPhoto.getDrawable(), iconTint));
        buttonDetails.setImageDrawable(Compat.tintedDrawable(buttonDetails.getDrawable(), iconTint));
        buttonExhibitors.setImageDrawable(Compat.tintedDrawable(buttonExhibitors.getDrawable(), iconTint));
        this.buttonDetails.setVisibility(View.VISIBLE);
    }

    public void onExpandableItemClickListener(int index, View itemView) {
    }

    /**
     * Reads only the last path segment, removes every occurrence of "aussteller-" and parses the
     * rest as a decimal long; for example, "aussteller-42" gives 42.
     */
    private OptionalLong getCompanyIdFromUri(Uri uri) {
        final String path = uri.getLastPathSegment();
        if (path.startsWith("aussteller-")) {
            return OptionalLong.of(Long.parseLong(path.replaceAll("aussteller-", "")));
        } else {
            return OptionalLong.empty();
        }
    }

    /**
     * Opens the exhibitor screen, passing both the event and the exhibitor as intent extras
     * through Henson.
     */
    void showExhibitorDetails(final Exhibitor exhibitor) {
        startActivity(Henson.with(this)
                .gotoExhibitorActivity()
                .event(event)
                .exhibitor(exhibitor)
                .build());
    }

    /**
     * Bridge object that page scripts reach as App; onDomReady only logs.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onDomReady() {
            Timber.d("onDomReady");
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        // Backslashes are escaped first, because otherwise the backslashes added for quotes and
        // line breaks would be doubled again. Example: it's becomes it\'s. U+2028 and U+2029 are
        // escaped because they can end a JavaScript string literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    @Override
    public void onPlansObtained(List<Plan> plans) {
        // Only the first plan is shown, and index 0 exists because the presenter sends empty lists
        // to onPlansEmpty instead; a missing layer or svg becomes an empty string.
        final Plan plan = plans.get(0);
        final String layer = plan.layer().orElse("");
        final String svg = plan.svg().orElse("");

        // Both values end up inside single-quoted literals in a javascript: URL, so each one goes
        // through escapeJs.
        webView.loadUrl("javascript:showPlan('" + escapeJs(svg) + "', '" + escapeJs(layer) + "');");
        // Passes the plan count so the page selector appears only when there is more than one
        // plan.
        onPageCountUpdated(plans.size());
    }

    @Override
    public void onPlansEmpty() {
        webView.loadUrl("javascript:noPlanAvailable();");
    }

    @Override
    public void onPlansError(Throwable throwable) {
        // On any loading error the screen shows a toast and closes itself.
        Toasts.showLong(this, R.string.plan_toast_not_available);
        finish();
    }

    @Override
    public void onPageCountUpdated(int count) {
        // With count 3 the items are labelled 1, 2, 3 and then reversed to 3, 2, 1 before display;
        // a single plan, or none, shows no selector.
        if (count > 1) {
            List<ExpandableItem> items = IntStream.range(0, count)
                    .mapToObj(i -> new ExpandableItem(Integer.toString(i + 1)))
                    .toList();
            Collections.reverse(items);
            expandableSelector.showExpandableItems(items);
            // The selector stays invisible for 500 ms, then a Handler on the current thread's
            // looper shows and expands it.
            expandableSelector.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(() -> {
                expandableSelector.setVisibility(View.VISIBLE);
                expandableSelector.expand();
            }, 500);
        }
    }

    @Override
    public final void showLoading() {
        // progressBar is null after unbind, so both loading methods ignore calls made then.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
