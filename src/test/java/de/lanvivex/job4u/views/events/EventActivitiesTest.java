/*
 * Drives the event screens under Robolectric against the backend that BackendRule provides: the
 * events list, the exhibition detail, the PDF and SVG plans, and the PDF reader's caching. Screens
 * are built with Robolectric.buildActivity from Intents made by Henson or captured from an earlier
 * screen's getNextStartedActivity, so a test follows the path a user's taps take. Results are
 * posted to the main looper, so tests idle it after each action. The PDF tests also sleep and
 * poll, because their pages are drawn on another thread. setUp fetches event 4711 directly so plan
 * screens can be opened without going through the list.
 */
package de.lanvivex.job4u.views.events;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.Plan;
import de.lanvivex.job4u.views.base.pdf.PdfReaderActivity;
import de.lanvivex.job4u.views.events.detail.EventDetailActivity;
import de.lanvivex.job4u.views.events.list.EventListActivity;
import de.lanvivex.job4u.views.events.planpdf.EventPlanPdfActivity;
import de.lanvivex.job4u.views.events.plansvg.EventPlanSvgActivity;
import de.lanvivex.job4u.views.exhibitors.details.ExhibitorActivity;
import de.lanvivex.job4u.views.exhibitors.list.ExhibitorListActivity;
import de.lanvivex.job4u.views.journal.detail.JournalDetailActivity;
import de.lanvivex.job4u.views.pdf.PdfActivity;
import de.lanvivex.job4u.views.webview.DefaultWebViewActivity;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import okio.ByteString;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventActivitiesTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private Event bremen;

    @Before
    public void setUp() {
        bremen = App.appComponent(RuntimeEnvironment.getApplication()).apiManager().getEvent(4711).blockingGet();
    }

    private static void idle() {
        // Runs the work queued on the main looper; it is called after each action whose effect is
        // posted rather than run at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EventListActivity openList() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoEventListActivity().build();
        // setup() takes the activity through create, start and resume, and the idle() that follows
        // delivers the loaded events to the list.
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the row and returns the screen it starts. */
    private static Intent tap(EventListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        ((MaterialRippleLayout) rows.findViewHolderForAdapterPosition(position).itemView).getChildView().performClick();
        // Returns null if the tap started nothing, which lets callers detect a tap without effect.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Opens the exhibition Messe Bremen from the events list, as a tap does. */
    private static EventDetailActivity openBremen() {
        // Position 1 is Messe Bremen because of the date order that listShowsAllEventsByDate
        // asserts.
        Intent intent = tap(openList(), 1);
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String titleAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listShowsAllEventsByDate() {
        RecyclerView list = openList().findViewById(R.id.rv_list);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bewerbungsmappen-Check", titleAt(list, 0));
        assertEquals("job4u Messe Bremen", titleAt(list, 1));
        assertEquals("job4u Messe Wilhelmshaven", titleAt(list, 2));
        // Only the day number of the start date is shown in this view, so Bremen's row reads "24".
        assertEquals("24", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_start_day)).getText().toString());
    }

    @Test
    public void appointmentOpensItsUrlInTheWebView() {
        Intent started = tap(openList(), 0);

        assertEquals(DefaultWebViewActivity.class.getName(), started.getComponent().getClassName());
        WebView webView = Robolectric.buildActivity(DefaultWebViewActivity.class, started).setup().get().findViewById(R.id.webview);
        // Position 0 is an event that is not an exhibition, so it opens its url in the web view
        // instead of a detail screen.
        assertEquals("https://backend.example/termine/bewerbungsmappen-check/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void exhibitionOpensItsDetailScreen() {
        EventDetailActivity activity = openBremen();

        assertEquals("https://backend.example/messe/bremen/", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // The plan button must be tinted with the event's own colour.
        assertEquals(bremen.color(), activity.findViewById(R.id.button_plan).getBackgroundTintList().getDefaultColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_plan).getVisibility());
        MenuItem maps = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_googlemaps);
        assertTrue(maps.isVisible());
        activity.onOptionsItemSelected(maps);
        // The geo URI is built from the event's coordinates and place label; 53.0849 is the
        // latitude ApiManagerTest checks for this event.
        assertEquals("geo:0,0?q=53.0849,8.8139(Messe Bremen, Halle 7)", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.button_exhibitors).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorListActivity.class.getName(), started.getComponent().getClassName());
        // The exhibitors screen receives the whole Event as the "event" parcelable extra.
        assertEquals(4711, ((Event) started.getParcelableExtra("event")).id());
    }

    @Test
    public void detailLayoutHoldsTheViewsTheScreenDeclares() {
        EventDetailActivity activity = openBremen();

        assertNotNull(activity.findViewById(R.id.l_plan_buttons));
        assertNotNull(activity.findViewById(R.id.button_note));
        assertNotNull(activity.findViewById(R.id.button_photo));
    }

    @Test
    public void journalButtonCreatesThenOpensTheJournal() {
        EventDetailActivity activity = openBremen();

        // The first tap shows a confirmation dialog, and accepting it creates a journal titled
        // after the event and opens it. The second tap is expected to start the detail screen
        // directly with an equal journal, which shows no second journal was made.
        activity.findViewById(R.id.button_journal).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        Intent created = shadowOf(activity).getNextStartedActivity();
        assertEquals(JournalDetailActivity.class.getName(), created.getComponent().getClassName());
        Journal journal = created.getParcelableExtra("journal");
        assertEquals("job4u Messe Bremen", journal.title().get());

        activity.findViewById(R.id.button_journal).performClick();
        idle();
        assertEquals(journal, shadowOf(activity).getNextStartedActivity().getParcelableExtra("journal"));
    }

    @Test
    public void planButtonOpensThePlan() {
        EventDetailActivity activity = openBremen();

        activity.findViewById(R.id.button_plan).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventPlanPdfActivity.class.getName(), started.getComponent().getClassName());
        // The plan screen receives the same event id that the detail screen showed.
        assertEquals(4711, ((Event) started.getParcelableExtra("event")).id());
    }

    private EventPlanPdfActivity openPdfPlan() throws InterruptedException {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoEventPlanPdfActivity().event(bremen).build();
        // visible() attaches the window so the view is laid out with a size; showsWhitePage needs
        // a non-zero width and height to create its bitmap.
        EventPlanPdfActivity activity = Robolectric.buildActivity(EventPlanPdfActivity.class, intent).setup().visible().get();
        View pdfView = activity.findViewById(R.id.pdf_view);
        // the page is opened and drawn on the PdfThread, its result handed back to the main thread
        for (int i = 0; i < 50 && !showsWhitePage(pdfView); i++) {
            // Polls up to 50 times at 100 ms, about five seconds, then returns even if the page
            // never appeared; the caller's assertion catches that case.
            Thread.sleep(100);
            idle();
        }
        return activity;
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which showsWhitePage reads back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfPlanShowsItsPage() throws InterruptedException {
        assertTrue(showsWhitePage(openPdfPlan().findViewById(R.id.pdf_view)));
    }

    /** Taps the shown plan at a point of its page (842 x 595 points, y from the top). */
    private static void tapPlanAt(EventPlanPdfActivity activity, float x, float y) {
        View pdfView = activity.findViewById(R.id.pdf_view);
        // Maps page points to view pixels by the 842-point page width. For example, a
        // 1684-pixel-wide view gives scale 2, so point (331, 235) is touched at (662, 470); the
        // same scale is used for y.
        float scale = pdfView.getWidth() / 842f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap rather than a scroll or a long
        // press.
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * scale, y * scale, 0));
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x * scale, y * scale, 0));
        // a single tap is confirmed once the double-tap time has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfPlanStandOpensItsExhibitor() throws InterruptedException {
        EventPlanPdfActivity activity = openPdfPlan();

        // The point (331, 235) is expected to lie on the stand that links to exhibitor 102.
        tapPlanAt(activity, 331, 235);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102, ((Exhibitor) started.getParcelableExtra("exhibitor")).id());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfPlanStandWithoutExhibitorShowsTheLinkError() throws InterruptedException {
        EventPlanPdfActivity activity = openPdfPlan();

        // The point (731, 235) is a stand without an exhibitor, so nothing starts and a toast
        // shows the link error instead.
        tapPlanAt(activity, 731, 235);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.event_plan_error_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfFromUrlThatFailsIsNotCached() throws InterruptedException {
        // a missing file (404), then a page that is no PDF
        for (String path : new String[]{"plan.pdf", "wp-json/job4u/v1/messe"}) {
            // Both URLs lead to the backend running under BackendRule, built from the same system
            // property the app reads.
            String url = System.getProperty("job4u.backend.url") + path;
            Intent intent = PdfReaderActivity.fromUrl(RuntimeEnvironment.getApplication(), url, "Plan");
            PdfActivity reader = Robolectric.buildActivity(PdfActivity.class, intent).setup().visible().get();
            idle();
            // the failed open ends with the empty page and the progress bar hidden
            for (int i = 0; i < 50 && reader.findViewById(R.id.progress_bar).getVisibility() != View.GONE; i++) {
                // Waits up to about five seconds for the progress bar to reach GONE, the state
                // that marks the end of the failed open.
                Thread.sleep(100);
                idle();
            }

            // The reader's cache file is named by the hex SHA-256 of the URL inside the cache
            // directory, so its absence shows the failed download was not kept.
            File cached = new File(reader.getCacheDir(), ByteString.encodeUtf8(url).sha256().hex());
            assertFalse(url, cached.exists());
        }
    }

    private static boolean showsWhitePage(View pdfView) {
        Bitmap shown = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        pdfView.draw(new Canvas(shown));
        // One pixel near the top left is sampled, and white there is taken as proof that a page
        // was drawn.
        return shown.getPixel(10, 10) == Color.WHITE;
    }

    @Test
    public void svgPlanLoadsTheTemplateAndOpensTappedExhibitor() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoEventPlanSvgActivity().event(bremen).build();
        EventPlanSvgActivity activity = Robolectric.buildActivity(EventPlanSvgActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.wv);
        String template = "file:///android_asset/plan/public/template.html";
        // The plan screen first loads a local HTML template and registers a JavaScript interface
        // named "App".
        assertEquals(template, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("App"));

        // onPageFinished is called by hand, because Robolectric's WebView does not load the page.
        // It starts the plan fetch, and the SVG is then passed to the page through a javascript:
        // URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, template);
        idle();
        String call = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:showPlan('<svg "));
        // The call must end with the layer name of the plan shown, "Halle 7 Erdgeschoss".
        assertTrue(call, call.endsWith("', 'Halle 7 Erdgeschoss');"));

        // Returning true means the screen handles the stand link itself; the number after
        // "aussteller-" becomes the exhibitor id, here 102.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/plan/public/aussteller-102"));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102, ((Exhibitor) started.getParcelableExtra("exhibitor")).id());
    }

    @Test
    public void svgPlanArrivingWhileTheScreenIsStoppedIsShownOnItsReturn() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoEventPlanSvgActivity().event(bremen).build();
        ActivityController<EventPlanSvgActivity> controller = Robolectric.buildActivity(EventPlanSvgActivity.class, intent).setup();
        WebView webView = controller.get().findViewById(R.id.wv);

        // The template finishes while the screen is paused and the plan arrives while it is
        // stopped. The script call is expected only after the screen is started and resumed again.
        controller.pause();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/plan/public/template.html");
        controller.stop();
        idle();
        controller.start().resume();
        idle();

        String call = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:showPlan('<svg "));
    }

    @Test
    public void svgPlanWithLineBreaksIsPassedAsOneScriptLine() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoEventPlanSvgActivity().event(bremen).build();
        EventPlanSvgActivity activity = Robolectric.buildActivity(EventPlanSvgActivity.class, intent).setup().get();

        // Plans are fed straight into the screen, without the backend, to check how the SVG text
        // is escaped.
        activity.onPlansObtained(Collections.singletonList(Plan.create(1, "<svg>\r\n<rect/>\n</svg>", "Halle 7")));

        // Each CR and LF becomes a two-character escape so the javascript: URL stays on one line;
        // for example, the input's CR LF pair turns into four characters.
        assertEquals("javascript:showPlan('<svg>\\r\\n<rect/>\\n</svg>', 'Halle 7');",
                shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
