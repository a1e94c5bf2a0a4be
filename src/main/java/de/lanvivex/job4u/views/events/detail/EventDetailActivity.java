/*
 * Event detail screen built on the web view activity: its page and toolbar come from the inherited
 * webViewTarget. It adds a Google Maps menu item and floating buttons tinted with the event color.
 * Its presenter is built through the Dagger component from the app component and the injected
 * event. Button clicks either call the presenter, for the journal, or open other screens through
 * Henson intents. Presenter callbacks open a journal, prompt for attaching one, hide the note and
 * photo buttons, or show a toast on errors.
 */
package de.lanvivex.job4u.views.events.detail;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.views.base.webview.WebViewActivity;

import java.util.List;

import timber.log.Timber;

public class EventDetailActivity extends WebViewActivity<EventDetailView, EventDetailPresenter>
        implements EventDetailView {

    /**
     * Required extra that createPresenter passes into EventDetailModule, so it has to be injected
     * before the presenter is created.
     */
    @InjectExtra Event event;

    @BindView(R.id.l_plan_buttons) LinearLayout layoutPlanButtons;

    @BindView(R.id.button_journal) FloatingActionButton buttonJournal;
    @BindView(R.id.button_note) FloatingActionButton buttonNote;
    @BindView(R.id.button_photo) FloatingActionButton buttonPhoto;
    @BindView(R.id.button_plan) FloatingActionButton buttonPlan;
    @BindView(R.id.button_exhibitors) FloatingActionButton buttonExhibitors;

    /**
     * Tint applied to every button icon in initActionButtons.
     */
    @ColorInt int iconTint;

    @Override protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_event_detail);
    }

    /**
     * The builder calls can come in any order; build checks that both parts are set.
     */
    @Override protected EventDetailPresenter createPresenter(final AppComponent component) {
        return DaggerEventDetailComponent.builder()
                                         .appComponent(component)
                                         .eventDetailModule(new EventDetailModule(event))
                                         .build()
                                         .presenter();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the inherited onCreate has used the bound toolbar, so the buttons are bound
        // by this point as well.
        initActionButtons();
    }

    @SuppressWarnings("ConstantConditions") @Override public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_event, menu);

        // Scans the inflated items for the maps action; the item stays null if the menu resource
        // has none.
        MenuItem googleMapsItem = null;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.action_googlemaps) {
                googleMapsItem = item;
            }
        }
        if (googleMapsItem != null) {
            // The item is visible only when the event's location yields a Google Maps URI.
            if (event.location().googleMapsUri().isPresent()) {
                googleMapsItem.setVisible(true);
            } else {
                googleMapsItem.setVisible(false);
            }
        }

        return true;
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_googlemaps) {
            // ifPresent checks again, so with no URI the click is consumed without doing anything.
            event.location()
                 .googleMapsUri()
                 .ifPresent(uri -> startActivity(new Intent(Intent.ACTION_VIEW, uri)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initActionButtons() {

        // A single tint list built from the event color serves all five button backgrounds.
        final ColorStateList colorStateList = ColorStateList.valueOf(event.color());

        buttonJournal.setBackgroundTintList(colorStateList);
        buttonNote.setBackgroundTintList(colorStateList);
        buttonPhoto.setBackgroundTintList(colorStateList);
        buttonPlan.setBackgroundTintList(colorStateList);
        buttonExhibitors.setBackgroundTintList(colorStateList);

        // Each icon is replaced by a tinted version of its current drawable.
        buttonJournal.setImageDrawable(Compat.tintedDrawable(buttonJournal.getDrawable(), iconTint));
        buttonNote.setImageDrawable(Compat.tintedDrawable(buttonNote.getDrawable(), iconTint));
        buttonPhoto.setImageDrawable(Compat.tintedDrawable(buttonPhoto.getDrawable(), iconTint));
        buttonPlan.setImageDrawable(Compat.tintedDrawable(buttonPlan.getDrawable(), iconTint));
        buttonExhibitors.setImageDrawable(Compat.tintedDrawable(buttonExhibitors.getDrawable(), iconTint));

        // The plan button is made visible only when the event has plans; otherwise it keeps the
        // layout's visibility.
        if (!event.plans().isEmpty()) {
            buttonPlan.setVisibility(View.VISIBLE);
        }
    }

    /* =============================================================================================
     * Action buttons
     * ========================================================================================== */
    @OnClick(R.id.button_journal) void onAddJournalClicked() {
        getPresenter().gotoAttachedJournal();
    }

    @OnClick(R.id.button_note) void onAddNoteClicked() {
        Timber.w("onAddNoteClicked()");
    }

    @OnClick(R.id.button_photo) void onAddPhotoClicked() {
        Timber.w("onAddPhotoClicked()");
    }

    @OnClick(R.id.button_plan) void onPlanButtonClicked() {
        // The plan and exhibitor screens both receive this event through their Henson builders.
        startActivity(Henson.with(this).gotoEventPlanPdfActivity().event(event).build());
    }

    @OnClick(R.id.button_exhibitors) void onExhibitorsButtonClicked() {
        startActivity(Henson.with(this).gotoExhibitorListActivity().event(event).build());
    }

    /* =============================================================================================
     * Journals
     * ========================================================================================== */
    @Override public void onConnectedJournalMissing() {
        buttonNote.setVisibility(View.GONE);
        buttonPhoto.setVisibility(View.GONE);
    }

    @Override public void onAttachJournalError(final Throwable exception) {
        // The exception is neither shown nor logged; the user only sees a generic short toast.
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override public void onShowAttachedJournal(final Journal journal) {
        startActivity(Henson.with(this).gotoJournalDetailActivity().journal(journal).build());
    }

    /**
     * Leads to the same journal detail screen as onShowAttachedJournal.
     */
    @Override public void onAttachJournal(final Journal journal) {
        startActivity(Henson.with(this).gotoJournalDetailActivity().journal(journal).build());
    }

    @Override public void onPromptForJournalCreation() {
        // The callback given to the dialog calls attachJournalToEvent on the presenter.
        EventDetailDialogs.attachJournal(this, () -> getPresenter().attachJournalToEvent()).show();
    }

    @Override public void onConnectedJournalExists(final Journal journal) {
        // Do nothing
    }

    /* =============================================================================================
     * Exhibitors
     * ========================================================================================== */
    @Override public void onExhibitorsError(final Throwable exception) {
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override public void onExhibitorsObtained(final List<Exhibitor> exhibitors) {
        // Do nothing
    }
}
