/*
 * Tests the start screen with BackendRule in place. It checks the grid of six tiles, the news
 * slideshow and how it saves and restores its position, auto-advance after a cancelled touch, tap
 * listeners, where each tile leads, the drawer, a deep link without an exhibitor, and the QR code
 * menu entry. setUp builds a fresh activity for each test and advances the main looper 300 ms so
 * the grid exists. tile() reaches the view inside a grid cell that takes the click.
 */
package de.lanvivex.job4u.views.start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravenix.slideshow.CircularViewPagerSupport;
import com.bravenix.slideshow.ClickableViewPager;
import com.bravenix.slideshow.SaverStrategies;

import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.views.events.list.EventListActivity;
import de.lanvivex.job4u.views.exhibitions.list.ExhibitionListActivity;
import de.lanvivex.job4u.views.journal.detail.JournalDetailActivity;
import de.lanvivex.job4u.views.offers.list.OfferListActivity;
import de.lanvivex.job4u.views.qrcode.QRCodeReaderActivity;
import de.lanvivex.job4u.views.webview.DefaultWebViewActivity;


import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * As a JUnit rule, it wraps every test together with its setUp.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private StartActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // the grid is loaded 300 ms after start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Looked up only after the looper has advanced, because the grid fills after a delay.
        grid = activity.findViewById(R.id.list_start);
    }

    /** The ripple layout hands a tap on to its child. */
    private View tile(int position) {
        // The position must already be bound. findViewHolderForAdapterPosition returns null for an
        // unbound position, and this call would then throw.
        return ((MaterialRippleLayout) grid.findViewHolderForAdapterPosition(position).itemView).getChildView();
    }

    @Test
    public void showsGridAndNewsFromBackend() {
        // Six tiles: five that open screens, at positions 0 to 4, and the "more" tile at position
        // 5.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("Angebote", ((TextView) tile(0).findViewById(R.id.tv_item)).getText().toString());
        // The empty-slideshow text is hidden, which shows that news items reached the slideshow.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_slideshow_empty).getVisibility());
        // itemAt maps a pager page to its news item, so the headline is read from the page
        // currently shown.
        assertEquals("Neue Ausbildungsplätze in Wilhelmshaven", activity.circularSlideshow.itemAt(activity.slideshow.getCurrentItem()).headline());
    }

    /** A slideshow built as the start screen builds it, on its own pager. */
    private CircularViewPagerSupport<News> slideshow(List<News> news, Bundle state) {
        StartSlideshowAdapter adapter = new StartSlideshowAdapter(10000L);
        adapter.setItems(news);
        // Each call attaches to a new ClickableViewPager, so these test slideshows never move the
        // activity's own pager.
        return CircularViewPagerSupport.builder(News.class).attachTo(new ClickableViewPager(activity))
                .adapter(adapter).savedInstanceState(state).saverStrategy(SaverStrategies.parcelables()).build();
    }

    @Test
    public void slideshowStartsOnFirstOrSavedNewsAndShowsASingleNewsOnEveryPage() {
        // news already on the adapter when the slideshow is built
        List<News> news = activity.slideshowAdapter.getItems();
        // Without saved state, the slideshow starts on page 0.
        assertEquals(0, slideshow(news, null).getCurrentItem());

        // the news shown when the state is saved comes back on restore
        activity.slideshow.setCurrentItem(2, false);
        Bundle state = new Bundle();
        activity.circularSlideshow.onSaveInstanceState(state);
        // Page 2 is saved, but the restored slideshow is expected on page 1, so the saved value is
        // not the raw pager page. The restore works even though the new adapter has no items.
        assertEquals(1, slideshow(Collections.emptyList(), state).getCurrentItem());

        // With a single news item, every page from 0 to 2 must show that same item, so wrapping
        // around never leaves a page empty.
        CircularViewPagerSupport<News> single = slideshow(Collections.singletonList(news.get(0)), null);
        for (int page = 0; page < 3; page++) {
            assertEquals(news.get(0), single.itemAt(page));
        }
    }

    @Test
    public void slideshowRunsOnAfterCancelledTouchAndTapsReachAllListeners() {
        // a parent that takes the touch over cancels it; the slideshow goes on after its interval
        ClickableViewPager pager = activity.slideshow;
        // A DOWN followed by a CANCEL, with no UP, is a touch that a parent has taken over.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // One interval of 10000 ms on the main looper is enough for the slideshow to move on to
        // page 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(2, pager.getCurrentItem());

        // a listener that leaves on its first click; the news on page 2 has a link
        pager.addClickListener(new ClickableViewPager.ClickListener() {
            @Override
            public void onClick(ClickableViewPager vp) {
                // The listener removes itself while the click is being dispatched. The intent
                // checked below shows that the screen's own listener still runs.
                vp.removeClickListener(this);
            }
        });
        // A DOWN and an UP at the same point, with no time between them, make a tap.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultWebViewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tilesStartTheirScreens() {
        // The order follows tile positions 0 to 4.
        Class<?>[] screens = {OfferListActivity.class, EventListActivity.class, DefaultWebViewActivity.class,
                JournalDetailActivity.class, ExhibitionListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tile(i).performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass reads only the
            // intent that its own tap started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void moreOpensDrawer() {
        tile(5).performClick();
        // the drawer slides in frame by frame as the screen is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 30 frames of 20 ms each give the drawer 600 ms of looper time.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }

        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void linkWithoutExhibitorShowsStartScreen() {
        // The link names an event but has no exhibitor parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/?event=4711"));
        StartActivity opened = Robolectric.buildActivity(StartActivity.class, link).setup().get();

        // No other screen is started, and the start grid stays visible.
        assertNull(shadowOf(opened).getNextStartedActivity());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.list_start).getVisibility());
    }

    @Test
    public void drawerOpensQrCodeReaderWithCameraPermission() {
        // The permission is granted up front, so no permission request can stand in the way.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        // Runs the menu item's action as if the user had picked it in the drawer.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_qrcode, 0);
        // The reader is expected only after 400 ms of looper time, so it is not started at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeReaderActivity.class.getName(), started.getComponent().getClassName());
    }
}
