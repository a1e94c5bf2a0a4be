package de.lanvivex.job4u.views.start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.events.list.EventListActivity;
import de.lanvivex.job4u.views.exhibitions.list.ExhibitionListActivity;
import de.lanvivex.job4u.views.journal.detail.JournalDetailActivity;
import de.lanvivex.job4u.views.offers.list.OfferListActivity;
import de.lanvivex.job4u.views.qrcode.QRCodeReaderActivity;
import de.lanvivex.job4u.views.webview.DefaultWebViewActivity;


import java.time.Duration;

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

    @Rule
    public final BackendRule backend = new BackendRule();

    private StartActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // the grid is loaded 300 ms after start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        grid = activity.findViewById(R.id.list_start);
    }

    /** The ripple layout hands a tap on to its child. */
    private View tile(int position) {
        return ((MaterialRippleLayout) grid.findViewHolderForAdapterPosition(position).itemView).getChildView();
    }

    @Test
    public void showsGridAndNewsFromBackend() {
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("Angebote", ((TextView) tile(0).findViewById(R.id.tv_item)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_slideshow_empty).getVisibility());
        assertEquals("Neue Ausbildungsplätze in Wilhelmshaven", activity.circularSlideshow.itemAt(activity.slideshow.getCurrentItem()).headline());
    }

    @Test
    public void tilesStartTheirScreens() {
        Class<?>[] screens = {OfferListActivity.class, EventListActivity.class, DefaultWebViewActivity.class,
                JournalDetailActivity.class, ExhibitionListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tile(i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void moreOpensDrawer() {
        tile(5).performClick();
        // the drawer slides in frame by frame as the screen is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }

        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void linkWithoutExhibitorShowsStartScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/?event=4711"));
        StartActivity opened = Robolectric.buildActivity(StartActivity.class, link).setup().get();

        assertNull(shadowOf(opened).getNextStartedActivity());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.list_start).getVisibility());
    }

    @Test
    public void drawerOpensQrCodeReaderWithCameraPermission() {
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_qrcode, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeReaderActivity.class.getName(), started.getComponent().getClassName());
    }
}
