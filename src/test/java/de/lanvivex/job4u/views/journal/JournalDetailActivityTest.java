/*
 * Exercises the journal detail screen under Robolectric against journals written directly through
 * the database manager. The tests cover creating a journal linked to a picked event, editing and
 * saving, adding notes and photos, showing, sharing and deleting entries, opening favourite
 * exhibitors, deleting the journal, the unsaved-changes prompt and a quick note from the start
 * screen. Most steps act on the latest MaterialDialog, press one of its action buttons and then
 * drain the main looper, so the next dialog or the stored data is ready. Results are checked in
 * the database or in the entries list adapter.
 */
package de.lanvivex.job4u.views.journal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.models.JournalFavourite;
import de.lanvivex.job4u.views.exhibitors.details.ExhibitorActivity;
import de.lanvivex.job4u.views.journal.detail.JournalDetailActivity;
import de.lanvivex.job4u.views.start.StartActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JournalDetailActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private DatabaseManager db;

    @Before
    public void setUp() {
        db = App.appComponent(RuntimeEnvironment.getApplication()).databaseManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaterialDialog dialog() {
        // ShadowDialog keeps the last dialog shown, so each call returns whichever dialog the
        // previous step opened; the cast assumes that dialog is a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        // Idling after the click lets the action's database work and any follow-up dialog complete
        // before the next step.
        idle();
    }

    /**
     * A null journal starts the screen for a new journal, as the first test shows.
     */
    private JournalDetailActivity open(Journal journal) {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication())
                .gotoJournalDetailActivity().journal(journal).build();
        JournalDetailActivity activity = Robolectric.buildActivity(JournalDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Journal storedJournal() {
        // blockingGet returns the stored journal, which carries the id that later lookups use.
        return db.addOrUpdateJournal(Journal.newSpec().title("Messe Bremen")).blockingGet();
    }

    private Journal journalWithNote() {
        Journal journal = storedJournal();
        db.addOrUpdateJournalEntry(JournalEntry.newSpec().journalId(journal.id()).text("Stand A1")).blockingGet();
        return journal;
    }

    private static RecyclerView entries(Activity activity) {
        return activity.findViewById(R.id.rv_entries);
    }

    @Test
    public void newJournalIsLinkedToPickedEventAndSaved() {
        // With no journal given, the screen opens an event picker dialog at once; the first item's
        // text is kept to compare with the saved title.
        JournalDetailActivity activity = open(null);
        MaterialDialog events = dialog();
        CharSequence picked = events.getItems().get(0);
        events.getRecyclerView().getChildAt(0).performClick();
        idle();

        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        // blockingFirst takes the first journal emitted; it is the only one stored, so it is the
        // new journal, and its event id has to be positive.
        Journal saved = db.listJournals().blockingFirst();
        assertEquals(picked, saved.title().get());
        assertTrue(saved.eventId() > 0);
    }

    @Test
    public void editedTitleAndDescriptionAreSaved() {
        Journal journal = storedJournal();
        JournalDetailActivity activity = open(journal);

        ((EditText) activity.findViewById(R.id.et_title)).setText("Messe Oldenburg");
        ((EditText) activity.findViewById(R.id.et_description)).setText("Halle 7");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        Journal saved = db.findJournal(journal.id()).blockingGet().get();
        assertEquals("Messe Oldenburg", saved.title().get());
        assertEquals("Halle 7", saved.description().get());
    }

    @Test
    public void noteIsAdded() {
        JournalDetailActivity activity = open(storedJournal());

        activity.findViewById(R.id.button_add_note).performClick();
        idle();
        MaterialDialog create = dialog();
        ((EditText) create.getCustomView().findViewById(R.id.et_text)).setText("Stand A1");
        click(create, DialogAction.POSITIVE);

        assertEquals(1, entries(activity).getAdapter().getItemCount());
        // With one entry in the list, the empty-state text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_journal_detail_empty).getVisibility());
    }

    @Test
    public void photoIsAdded() throws IOException {
        // the device's camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Without this entry, Robolectric's package manager finds no activity for
        // ACTION_IMAGE_CAPTURE.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        JournalDetailActivity activity = open(storedJournal());

        activity.findViewById(R.id.button_add_photo).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The chooser wraps the capture intent, whose EXTRA_OUTPUT is the URI where the screen
        // expects the picture.
        Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // Writes an 8 by 8 PNG to that URI, the file the screen reads once the result arrives.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result data is null, as it is for a capture that writes to EXTRA_OUTPUT, so the
        // picture can only come from the URI; a confirming dialog follows, and its positive button
        // adds the entry.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        idle();
        click(dialog(), DialogAction.POSITIVE);

        assertEquals(1, entries(activity).getAdapter().getItemCount());
        // The row is identified as a photo row by its image view.
        assertTrue(entries(activity).getChildAt(0).findViewById(R.id.iv_photo) != null);
    }

    @Test
    public void entryIsShownAndDeleted() {
        JournalDetailActivity activity = open(journalWithNote());

        // Clicking the row opens the entry dialog; its negative action leads to a second dialog
        // whose positive button confirms the deletion.
        entries(activity).getChildAt(0).performClick();
        idle();
        click(dialog(), DialogAction.NEGATIVE);
        click(dialog(), DialogAction.POSITIVE);

        assertEquals(0, entries(activity).getAdapter().getItemCount());
    }

    @Test
    public void rowOfADeletedNoteShowsNoTextForAnEntryWithout() {
        Journal journal = journalWithNote();
        // A second entry with no text at all.
        db.addOrUpdateJournalEntry(JournalEntry.newSpec().journalId(journal.id())).blockingGet();
        JournalDetailActivity activity = open(journal);

        entries(activity).getChildAt(0).performClick();
        idle();
        click(dialog(), DialogAction.NEGATIVE);
        click(dialog(), DialogAction.POSITIVE);

        // After the deletion one row remains, and its text view shows an empty string rather than
        // the deleted note's text.
        assertEquals(1, entries(activity).getAdapter().getItemCount());
        assertEquals("", ((TextView) entries(activity).getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void entryIsShared() {
        JournalDetailActivity activity = open(journalWithNote());

        entries(activity).getChildAt(0).performClick();
        idle();
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP on the dialog's title view at x 10000, far past its right edge,
        // triggers the share; the screen then starts a chooser wrapping an intent that carries the
        // note in EXTRA_TEXT.
        dialog().getTitleView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 0, 0));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Stand A1"));
    }

    @Test
    public void favouriteExhibitorsAreShown() {
        // The journal is tied to event 4711 and marks company 101 as a favourite, so the dialog
        // lists that one exhibitor and a tap on it starts the exhibitor screen.
        Journal journal = db.addOrUpdateJournal(Journal.newSpec().title("Messe Bremen")
                .event(Event.create(4711))).blockingGet();
        db.addOrUpdateJournalFavourite(JournalFavourite.newSpec().journalId(journal.id()).companyId(101L)).blockingGet();
        JournalDetailActivity activity = open(journal);

        activity.findViewById(R.id.button_show_favourites).performClick();
        idle();
        MaterialDialog favourites = dialog();
        assertEquals(1, favourites.getItems().size());
        favourites.getRecyclerView().getChildAt(0).performClick();

        assertEquals(ExhibitorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void journalIsDeleted() {
        JournalDetailActivity activity = open(storedJournal());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        // The positive button confirms the deletion: the journal is removed and the screen
        // finishes.
        click(dialog(), DialogAction.POSITIVE);

        assertEquals(0, (int) db.countJournals().blockingGet());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithUnsavedChangesAsks() {
        Journal journal = storedJournal();
        JournalDetailActivity activity = open(journal);

        ((EditText) activity.findViewById(R.id.et_title)).setText("Messe Oldenburg");
        activity.onBackPressed();
        idle();
        // NEGATIVE leaves without saving, so the activity finishes and the stored title keeps its
        // old value.
        click(dialog(), DialogAction.NEGATIVE);

        assertTrue(activity.isFinishing());
        assertEquals("Messe Bremen", db.findJournal(journal.id()).blockingGet().get().title().get());
    }

    @Test
    public void unsavedChangesStillAskAfterRotation() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication())
                .gotoJournalDetailActivity().journal(storedJournal()).build();
        ActivityController<JournalDetailActivity> controller = Robolectric.buildActivity(JournalDetailActivity.class, intent).setup();
        idle();

        ((EditText) controller.get().findViewById(R.id.et_title)).setText("Messe Oldenburg");
        // recreate destroys and rebuilds the activity as a rotation does; the edited title has to
        // survive this for the back press to still count as unsaved, so the screen stays open and
        // shows the prompt.
        JournalDetailActivity activity = controller.recreate().get();
        idle();
        activity.onBackPressed();
        idle();

        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.journal_detail_dialog_unsaved_changes), dialog().getTitleView().getText().toString());
    }

    @Test
    public void quickNoteFromStartScreenIsAdded() {
        Journal journal = db.addOrUpdateJournal(Journal.newSpec().title("Messe Bremen").selected(true)).blockingGet();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idleFor advances the looper clock by one second and runs tasks due by then, including
        // delayed ones that a plain idle would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the journal tile is the fourth; its ripple layout hands the long press to its child
        RecyclerView tiles = start.findViewById(R.id.list_start);
        ((ViewGroup) tiles.getChildAt(3)).getChildAt(0).performLongClick();
        idle();
        MaterialDialog quickNote = dialog();
        quickNote.getInputEditText().setText("Nach Ausbildung fragen");
        click(quickNote, DialogAction.POSITIVE);

        // The entry is stored in the selected journal, and blockingFirst reads the first entry
        // emitted for it.
        assertEquals("Nach Ausbildung fragen", db.listJournalEntries(journal.id()).blockingFirst().text().get());
    }
}
