/*
 * Drives the exhibitor list, its favourites variant and the exhibitor detail screen under
 * Robolectric, all for the event with id 4711 fetched in setUp through the app's api manager. Each
 * helper builds an intent with Henson, creates and resumes the activity with setup() and then
 * drains the main looper, so asynchronous results are on screen before any assertion. List tests
 * read row text by adapter position, and detail tests read text views by id and check favourites
 * through the database manager. One test swaps in an RxJava error handler to catch errors raised
 * after the screen stops.
 */
package de.lanvivex.job4u.views.exhibitors;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.views.exhibitors.details.ExhibitorActivity;
import de.lanvivex.job4u.views.exhibitors.list.ExhibitorFavouriteListActivity;
import de.lanvivex.job4u.views.exhibitors.list.ExhibitorListActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorActivitiesTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Application component of the test application, used to reach the api manager and the
     * database manager.
     */
    private AppComponent app;
    private Event bremen;

    @Before
    public void setUp() {
        app = App.appComponent(RuntimeEnvironment.getApplication());
        // blockingGet waits for the single result, so every test starts with the event already
        // loaded.
        bremen = app.apiManager().getEvent(4711).blockingGet();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent is built for the plain list with the event extra and then retargeted by setClass,
     * so a subclass screen such as the favourite list gets the same extras.
     */
    private ExhibitorListActivity openList(Class<? extends ExhibitorListActivity> screen) {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoExhibitorListActivity().event(bremen).build()
                .setClass(RuntimeEnvironment.getApplication(), screen);
        ExhibitorListActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static String textAt(RecyclerView list, int position) {
        // Here each row's item view is itself a TextView; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, so only rows on screen can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private ExhibitorActivity openExhibitor(long id) {
        // The exhibitor is fetched by event id and exhibitor id and passed as a parcelable extra
        // together with the event.
        Exhibitor exhibitor = app.apiManager().getExhibitor(bremen.id(), id).blockingGet();
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoExhibitorActivity()
                .event(bremen).exhibitor(exhibitor).build();
        ExhibitorActivity activity = Robolectric.buildActivity(ExhibitorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(ExhibitorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsExhibitorsWithTheirJobs() {
        RecyclerView list = openList(ExhibitorListActivity.class).findViewById(R.id.rv_list);

        // the exhibitor shown on the plan only is left out
        assertEquals(6, list.getAdapter().getItemCount());
        // Rows mix exhibitors and their jobs: the first exhibitor is at 0, one of its jobs at 2,
        // and the next exhibitor at 3.
        assertEquals("Hanse Logistik AG", textAt(list, 0));
        assertEquals("Fachkraft für Lagerlogistik", textAt(list, 2));
        assertEquals("Weserwerft Müller & Söhne GmbH", textAt(list, 3));
    }

    @Test
    public void jobsTabShowsJobsWithTheirExhibitors() {
        ExhibitorListActivity activity = openList(ExhibitorListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        ((TabLayout) activity.findViewById(R.id.layout_tabs)).getTabAt(1).select();
        // Selecting tab 1 switches the same RecyclerView to the jobs view, where a job row comes
        // before its exhibitor row, as positions 0 and 1 show.
        idle();

        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Duales Studium Schiffbau", textAt(list, 0));
        assertEquals("Weserwerft Müller & Söhne GmbH", textAt(list, 1));
    }

    @Test
    public void searchFiltersTheList() {
        ExhibitorListActivity activity = openList(ExhibitorListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The action view is expanded first, as a user would do, and setQuery with submit set to
        // false changes the text without submitting it.
        search.expandActionView();
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
        searchView.setQuery("schiff", false);
        idle();

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Weserwerft Müller & Söhne GmbH", textAt(list, 0));

        // the jobs tab, first loaded while searching, comes back whole when the search is cleared
        ((TabLayout) activity.findViewById(R.id.layout_tabs)).getTabAt(1).select();
        idle();
        searchView.setQuery("", false);
        idle();

        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheExhibitor() {
        ExhibitorListActivity activity = openList(ExhibitorListActivity.class);
        ((RecyclerView) activity.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(3).itemView.performClick();

        // Position 3 is the exhibitor with id 101; under Robolectric the click only records the
        // intent, which getNextStartedActivity returns.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, ((Exhibitor) started.getParcelableExtra("exhibitor")).id());
        // Comparing the parcelable with the original relies on Event's equals.
        assertEquals(bremen, started.getParcelableExtra("event"));
    }

    @Test
    public void favouriteListOpensLikeTheList() {
        RecyclerView list = openList(ExhibitorFavouriteListActivity.class).findViewById(R.id.rv_list);

        // The favourite variant, started with the same extras, shows the same six rows here.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheCompany() {
        ExhibitorActivity activity = openExhibitor(101);

        assertEquals("Weserwerft Müller & Söhne GmbH", text(activity, R.id.tv_name));
        assertEquals("Hafenstraße 12a\n28217 Bremen", text(activity, R.id.tv_address));
        assertEquals("0421 123456", text(activity, R.id.tv_phone));
        assertEquals("https://weserwerft.example", text(activity, R.id.tv_website));
        assertEquals("ausbildung@weserwerft.example", text(activity, R.id.tv_email));
        assertEquals("Anna Becker", text(activity, R.id.tv_contact));
        assertEquals("Schiffbauer/in\nDuales Studium Schiffbau", text(activity, R.id.tv_jobs));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_logo)).getDrawable());
    }

    @Test
    public void favouriteIsAddedToANewJournalAndRemoved() {
        DatabaseManager db = app.databaseManager();
        ExhibitorActivity activity = openExhibitor(101);

        // No journal exists yet for this event, so the first click creates one, titled as asserted
        // below, and stores the favourite in it; the button label then flips, and a second click
        // removes the favourite again.
        activity.findViewById(R.id.button_favourite).performClick();
        idle();
        Journal journal = db.findJournalByEventId(bremen.id()).blockingGet().get();
        assertEquals("job4u Messe Bremen", journal.title().get());
        assertTrue(db.findJournalFavourite(journal.id(), 101).blockingGet().isPresent());
        assertEquals("Aus Favoriten entfernen", text(activity, R.id.button_favourite));

        activity.findViewById(R.id.button_favourite).performClick();
        idle();
        assertFalse(db.findJournalFavourite(journal.id(), 101).blockingGet().isPresent());
        assertEquals("Als Favorit merken", text(activity, R.id.button_favourite));
    }

    @Test
    public void leavingWhileTheFavouriteIsLookedUpRaisesNoError() {
        // A journal for the event is stored first, so the screen finds it and then goes on to look
        // up the favourite.
        app.databaseManager().addOrUpdateJournal(Journal.newSpec().title("job4u Messe Bremen").event(bremen)).blockingGet();
        ActivityController<ExhibitorActivity> controller = Robolectric.buildActivity(ExhibitorActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoExhibitorActivity().event(bremen)
                        .exhibitor(app.apiManager().getExhibitor(bremen.id(), 101).blockingGet()).build()).setup();
        List<Throwable> errors = new ArrayList<>();
        // RxJava hands errors it cannot deliver to this handler instead of throwing them, so any
        // error after the stop ends up in the list.
        RxJavaPlugins.setErrorHandler(errors::add);

        // the journal is found, then the screen is left before its favourite is
        controller.get().onStart();
        // runOneTask executes just one queued main looper task, and the remaining tasks stay
        // pending until after stop.
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.stop();
        // Idling after stop runs whatever the lookup still delivers, and the list of errors has to
        // stay empty.
        idle();

        assertEquals(Collections.emptyList(), errors);
    }
}
