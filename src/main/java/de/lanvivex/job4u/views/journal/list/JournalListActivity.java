/*
 * Shows journals in a grid and forwards user actions to a JournalListPresenter obtained through
 * DaggerJournalListComponent. onCreate wires the adapter's card clicks and heart clicks to
 * presenter calls, and onStart asks the presenter for the list. The presenter answers through the
 * JournalListView callbacks, which refill the adapter, toggle the empty view, open the detail
 * screen or show toasts.
 */
package de.lanvivex.job4u.views.journal.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.OptionalInt;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.utils.Diffs;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.list.ListActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class JournalListActivity
        extends ListActivity<JournalListView, JournalListPresenter>
        implements JournalListView {

    private final JournalListAdapter adapter = new JournalListAdapter();

    /**
     * Holds the heart-click subscription made in onCreate; it is disposed in onDestroyed.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();


    @Override
    protected JournalListPresenter createPresenter(AppComponent appComponent) {
        return DaggerJournalListComponent.builder()
                .appComponent(appComponent)
                .build()
                .presenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbars(getString(R.string.journal_list_toolbar), OptionalInt.empty());

        setListAdapter(adapter);

        adapter.setOnItemClickListener(this::onJournalClicked);
        // The lambda treats two journals as matching only when their selected flags are equal.
        adapter.setDiffComparator(Diffs.equalsWithPayload(
                (j1, j2) -> j1.selected() == j2.selected()));

        subscriptions.add(adapter
                .selectedClickChanges()
                .subscribe(this::onJournalSelectedStateChanged));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is reloaded each time the screen becomes visible again.
        getPresenter().requestGetJournals();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        subscriptions.dispose();
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The column count comes from a resource, so it can differ by device configuration.
        final int spanCount = getResources().getInteger(R.integer.journal_list_columns);
        return new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
    }


    @Override
    protected View createEmptyView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.empty_journal, parent, false);
    }


    @Override
    protected ListActivity.FABConfig createActionButtonConfig() {
        return FABConfig.
                newBuilder()
                .icon(R.drawable.ic_plus)
                .onClick(this::onFabClicked)
                .build();
    }


    void onJournalSelectedStateChanged(Journal journal) {
        getPresenter().changeSelectedState(journal);
    }

    void onJournalClicked(RvBaseHolder<Journal> holder, Journal journal) {
        getPresenter().requestShowJournal(journal);
    }

    void onFabClicked(View v) {
        getPresenter().requestNewJournal();
    }


    @Override
    public void onJournalListUpdated(List<Journal> journals) {
        adapter.setItems(journals);
        // An empty list shows the empty view; a non-empty list hides it.
        Views.setVisibleOrGoneIf(emptyView(), journals.isEmpty());
    }

    @Override
    public void onJournalListError(Throwable error) {
        error.printStackTrace();
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void onShowJournalDetails(Journal journal) {
        // journal is null when the request came from the floating button, so in that case the
        // detail screen is opened without a journal.
        startActivity(Henson.with(this).gotoJournalDetailActivity().journal(journal).build());
    }

    @Override
    public void onSelectedJournalUpdated(Journal newSelected) {
        // A journal without a title is named in the toast with the default title string.
        Toasts.showLong(this, getString(R.string.journal_list_toast_selected,
                newSelected.title().orElse(getString(R.string.journal_list_default_title))));
    }
}
