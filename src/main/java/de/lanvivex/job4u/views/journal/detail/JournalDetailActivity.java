/*
 * Displays one journal and turns user actions into presenter calls; the presenter answers through
 * the JournalDetailView callbacks. Title and description edits stream to the presenter as they are
 * typed. Saving, deleting and leaving all go through the presenter, which decides whether to
 * finish or to warn about unsaved changes. Notes and photos become NewJournalEntryRequest objects;
 * photos come back through the camera or picker result with a scaled preview. The options menu
 * follows the last InteractionState, and the event picker needs the event list the presenter
 * sends.
 */
package de.lanvivex.job4u.views.journal.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.bravenix.ui.Rv;
import com.f2prateek.dart.InjectExtra;
import com.jakewharton.rxbinding2.widget.RxTextView;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.utils.BitmapTransform;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Intents;
import de.lanvivex.job4u.utils.Text;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.MvpActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows a journal with its entries and lets the user edit it; without a journal extra a new one is
 * created, for an event the user picks.
 */
public class JournalDetailActivity extends MvpActivity<JournalDetailView, JournalDetailPresenter>
        implements JournalDetailView {

    /**
     * Request code matched in onActivityResult to recognise the photo result.
     */
    private static final int REQUEST_PHOTO = 1;
    /**
     * Passed to BitmapTransform.resized to shrink the decoded photo before it is shown in the
     * entry dialog.
     */
    private static final int PREVIEW_SIZE = 512;

    @Nullable @InjectExtra Journal journal;

    @BindView(R.id.appbar_layout) AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.layout_toolbar_content) LinearLayout toolbarContent;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.et_description) EditText etDescription;
    @BindView(R.id.layout_buttons) LinearLayout layoutButtons;
    @BindView(R.id.button_show_favourites) AppCompatButton buttonFavourites;
    @BindView(R.id.tv_journal_detail_empty) TextView tvEmptyList;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.rv_entries) Rv rvEntries;

    @BindColor(R.color.text_start) int textColor;
    @BindColor(R.color.journal_detail_appbar) int appBarColor;
    @BindString(R.string.journal_detail_toolbar_defaulttitle) String defaultToolbarText;
    @BindString(R.string.journal_detail_event_missing) String missingEventText;
    @BindString(R.string.journal_detail_buttons_animation_tag) String buttonAnimationTag;

    private final JournalEntryRvAdapter adapter = new JournalEntryRvAdapter();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Used by onPrepareOptionsMenu until the presenter sends its first state.
     */
    private InteractionState interactionState = InteractionState.nothing();
    /** The events a new journal can be linked to; null until the presenter sends them. */
    private List<Event> selectableEvents;
    /**
     * Target Uri handed to the camera; it is used when the result carries no data of its own.
     */
    private Uri photoUri;

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_journal_detail);
    }

    /**
     * The event is a placeholder holding the journal's event id (-1 for a new journal); the
     * presenter loads the real one, or asks the user to pick one for a new journal.
     */
    @Override
    protected JournalDetailPresenter createPresenter(AppComponent appComponent) {
        return DaggerJournalDetailComponent.builder()
                .appComponent(appComponent)
                .journalDetailModule(new JournalDetailModule(journal,
                        Event.create(journal != null ? journal.eventId() : -1)))
                .build()
                .presenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        appBar.setBackgroundColor(appBarColor);
        toolbar.setTitleTextColor(textColor);
        toolbar.setSubtitleTextColor(textColor);

        rvEntries.setLayoutManager(new LinearLayoutManager(this));
        rvEntries.setAdapter(adapter);
        // A tapped entry goes to the presenter, which answers through onShowEntry.
        adapter.setOnItemClickListener((holder, entry) -> getPresenter().showEntry(entry));

        // Typed text goes straight into the journal, so saving and the unsaved-changes check see it.
        subscriptions.add(RxTextView.textChanges(etTitle).skipInitialValue()
                .subscribe(text -> getPresenter().changeTitle(Text.toOptional(text.toString()).orElse(null))));
        // skipInitialValue matters: textChanges emits the current text on subscribe, and without
        // it the presenter would see a change that the user never made.
        subscriptions.add(RxTextView.textChanges(etDescription).skipInitialValue()
                .subscribe(text -> getPresenter().changeDescription(Text.toOptional(text.toString()).orElse(null))));
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Stops the text subscriptions so they no longer call the presenter after destruction.
        subscriptions.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.journal_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-run through supportInvalidateOptionsMenu whenever a new InteractionState arrives.
        menu.findItem(R.id.action_delete).setVisible(interactionState.deletionEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            getPresenter().saveJournal();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            // Deletion waits for confirmation; the presenter reports back through
            // onDeleteSuccessful or onDeleteError.
            JournalDetailDialogs.confirmDelete(this, () -> getPresenter().deleteJournal()).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called: the presenter answers with onFinishGranted or with
        // onFinishUnsavedChangesExist, so unsaved edits are not lost on back.
        getPresenter().requestFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code is ignored.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            // A picked image comes back as data; a camera wrote to the Uri it was given.
            final Uri uri = data != null && data.getData() != null ? data.getData() : photoUri;
            // The preview may be null when decoding fails, so it is wrapped with ofNullable.
            getPresenter().prepareNewEntry(NewJournalEntryRequest.photo(Optional.of(uri), Optional.ofNullable(preview(uri))));
        }
    }

    private Bitmap preview(Uri uri) {
        // try-with-resources closes the stream on every path. Both a file that cannot be opened
        // and an undecodable image end in a null preview rather than an error.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap != null ? new BitmapTransform(bitmap).resized(PREVIEW_SIZE).get() : null;
        } catch (IOException e) {
            return null;
        }
    }

    @OnClick(R.id.button_show_favourites)
    void onShowFavouritesClicked() {
        getPresenter().showFavourites();
    }

    @OnClick(R.id.button_add_event)
    void onAddEventClicked() {
        // Until onSelectEventsRequired has stored the events, a tap does nothing.
        if (selectableEvents != null) {
            // Picking an event links the journal through the presenter; the last argument is an
            // empty action.
            JournalDetailDialogs.selectEvent(this, selectableEvents, getPresenter()::linkToEvent, () -> {}).show();
        }
    }

    @OnClick({R.id.button_add_note, R.id.text_add_note})
    void onAddNoteClicked() {
        getPresenter().prepareNewEntry(NewJournalEntryRequest.text());
    }

    @OnClick({R.id.button_add_photo, R.id.text_add_photo})
    void onAddPhotoClicked() {
        // The file name is the current time in milliseconds, under a photos folder in app storage;
        // mkdirs creates that folder the first time.
        final File photo = new File(getFilesDir(), "photos/" + System.currentTimeMillis() + ".jpg");
        photo.getParentFile().mkdirs();
        // The authority must match the one declared for the FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        startActivityForResult(Intents.takePicture(this, photoUri), REQUEST_PHOTO);
    }

    @Override
    public void onInteractionStateObtained(InteractionState state) {
        interactionState = state;
        // Makes Android call onPrepareOptionsMenu again, so the delete item follows the new state.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onUpdateJournalDetails(JournalDetail data) {
        // Runs on every update the presenter sends, including updates caused by the user's own
        // typing.
        setTextIfChanged(etTitle, data.title());
        setTextIfChanged(etDescription, data.description());
        toolbar.setTitle(data.title().orElse(defaultToolbarText));
        toolbar.setSubtitle(data.event().map(Event::name).orElse(missingEventText));
        adapter.setItems(data.entries());
        // The empty-list text shows only when there are no entries, and the favourites button only
        // when there is at least one favourite.
        Views.setVisibleOrGoneIf(tvEmptyList, data.entries().isEmpty());
        Views.setVisibleOrGoneIf(buttonFavourites, !data.favourites().isEmpty());
    }

    private static void setTextIfChanged(EditText editText, Optional<String> text) {
        // setText would emit a new textChanges event and reset the cursor, so equal text is left
        // alone. An absent value compares as "", so an empty field with no title is not rewritten.
        if (!editText.getText().toString().equals(text.orElse(""))) {
            editText.setText(text.orElse(""));
        }
    }

    @Override
    public void onUpdateJournalDetailsError(Throwable e) {
        // This and the other error callbacks here ignore the throwable and show the same short
        // error toast.
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void onCantCreateMoreJournals() {
        // Leaving the dialog through its action closes the whole screen.
        JournalDetailDialogs.cantCreateMore(this, this::finish).show();
    }

    @Override
    public void onSelectEventsRequired(List<Event> events) {
        selectableEvents = events;
        // Stores the list for later taps on the add-event button and opens the picker right away.
        onAddEventClicked();
    }

    @Override
    public void onSelectEventsError(Throwable e) {
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void onShowEntry(FullJournalEntry entry) {
        // The entry dialog gets an action that opens a delete confirmation; only confirming
        // deletes entry.entry.
        JournalDetailDialogs.showEntry(this, entry, () -> JournalDetailDialogs
                .confirmDelete(this, () -> getPresenter().deleteEntry(entry.entry)).show()).show();
    }

    @Override
    public void onNewEntryRequested(NewJournalEntryRequest request, List<Exhibitor> exhibitors) {
        // The dialog receives the request's photo Uri and preview, which are only filled for photo
        // requests, plus the exhibitors to pick from, and hands the result to addEntry.
        JournalDetailDialogs.createEntry(this, getPresenter()::addEntry, exhibitors,
                request.photoUri(), request.bitmap()).show();
    }

    @Override
    public void onNewEntryError(Throwable e) {
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void onDeleteSuccessful() {
        finish();
    }

    @Override
    public void onDeleteError(Throwable e) {
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void onSaveSuccessful() {
        Toasts.showShort(this, R.string.journal_detail_toast_saved);
    }

    @Override
    public void onSaveError(Throwable e) {
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void onFinishGranted() {
        finish();
    }

    @Override
    public void onFinishUnsavedChangesExist(Runnable saveAndFinish, Runnable finishAnyway) {
        JournalDetailDialogs.unsavedChanges(this, saveAndFinish, finishAnyway).show();
    }

    @Override
    public void onShowFavourites(List<Exhibitor> exhibitors, Event event) {
        // Picking a favourite opens its exhibitor screen with the event passed in here.
        JournalDetailDialogs.showFavorites(this, exhibitors, exhibitor -> startActivity(Henson.with(this)
                .gotoExhibitorActivity().event(event).exhibitor(exhibitor).build()), () -> {}).show();
    }

    @Override
    public void onShowFavouritesFailed() {
        Toasts.showShort(this, R.string.toast_error);
    }
}
