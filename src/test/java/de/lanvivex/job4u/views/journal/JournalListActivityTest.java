/*
 * Checks the journal list screen with two journals stored before it starts. It shows both, the
 * heart icon selects one, a row opens that journal's detail and the floating button opens the
 * detail for a new journal. RxJava's io scheduler is replaced by a trampoline for each test and
 * restored afterwards.
 */
package de.lanvivex.job4u.views.journal;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.views.journal.detail.JournalDetailActivity;
import de.lanvivex.job4u.views.journal.list.JournalListActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JournalListActivityTest {

    private DatabaseManager db;
    private Journal bremen;
    private JournalListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The trampoline runs io work at once on the calling thread, so queries finish before the
        // looper is idled; the override is global, so tearDown resets it to keep it out of other
        // tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = App.appComponent(RuntimeEnvironment.getApplication()).databaseManager();
        // Stored first, Messe Bremen is the row at position 0 that the tests click.
        bremen = db.addOrUpdateJournal(Journal.newSpec().title("Messe Bremen")).blockingGet();
        db.addOrUpdateJournal(Journal.newSpec().title("Messe Wilhelmshaven")).blockingGet();
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoJournalListActivity().build();
        activity = Robolectric.buildActivity(JournalListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rv_list);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listShowsStoredJournals() {
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void heartSelectsJournal() {
        // Tapping the heart on the first row marks Bremen as the selected journal in the database.
        list.getChildAt(0).findViewById(R.id.iv_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(bremen.id(), db.findSelectedJournal().blockingGet().id());
    }

    @Test
    public void journalOpensItsDetail() {
        // the ripple layout hands its clicks to its child
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.ripple_layout)).getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JournalDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(bremen, started.getParcelableExtra("journal"));
    }

    @Test
    public void fabOpensNewJournalDetail() {
        activity.findViewById(R.id.button_fab).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JournalDetailActivity.class.getName(), started.getComponent().getClassName());
        // The intent has no journal extra, which the detail screen treats as a new journal.
        assertNull(started.getParcelableExtra("journal"));
    }
}
