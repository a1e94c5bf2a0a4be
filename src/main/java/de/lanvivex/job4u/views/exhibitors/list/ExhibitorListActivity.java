/*
 * Shows the exhibitors or jobs of one event in a tabbed, searchable list. The Event arrives as an
 * intent extra and is passed into the component that builds the presenter. The selected tab's tag
 * decides whether loadList asks for exhibitors or jobs, and the search text is passed as the
 * query. Results arrive in onExhibitorsObtained, which replaces the contents of the list the
 * adapter shows. Search text reaches presenter.filter both immediately and after a one-second
 * debounce.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindColor;
import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.f2prateek.dart.InjectExtra;
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Diffs;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.list.ListActivity;
import de.lanvivex.job4u.views.exhibitors.list.ExhibitorListRvAdapter.Item;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ExhibitorListActivity extends ListActivity<ExhibitorListView, ExhibitorListPresenter> implements ExhibitorListView, SearchView.OnQueryTextListener, TabLayout.OnTabSelectedListener {

    /**
     * createAdapter runs during field initialization, before any subclass constructor body, so an
     * override must not rely on the subclass's own fields.
     */
    private final ExhibitorListRvAdapter adapter = createAdapter();
    /**
     * This same instance is handed to the adapter in onCreate; updates change it in place and call
     * notifyDataSetChanged rather than passing a new list.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Required; set by the extra injector and used both to build the presenter and to open the
     * detail screen.
     */
    @InjectExtra
    Event event;
    @BindView(R.id.layout_tabs)
    TabLayout layoutTabs;
    @BindColor(R.color.text_start)
    int textColor;
    /**
     * Null until the options menu is created; until then loadList sends a null query.
     */
    private SearchView searchView;
    /** The debounced search of the current menu; replaced when the menu is created again. */
    private Disposable searchSubscription = Disposables.disposed();

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_exhibitors_list);
    }

    @Override
    protected ExhibitorListPresenter createPresenter(AppComponent appComponent) {
        // A null event still passes build, but it fails once the component provides the Event to
        // the presenter.
        return DaggerExhibitorListComponent.builder()
                .appComponent(appComponent)
                .exhibitorListModule(new ExhibitorListModule(event))
                .build()
                .presenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbars(getString(R.string.exhibitor_list_toolbar), OptionalInt.empty());

        setListAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setDiffComparator(Diffs.equals());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.exhibitor_list_divider));
        this.list.addItemDecoration(itemDecoration);

        // The adapter keeps a reference to items, so later changes to the list show up after a
        // notify.
        adapter.setItems(items);

        initTabs();
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("onStart");

        // Loads only when the list is empty, so returning to the screen keeps the current list; an
        // empty result is fetched again on every start.
        if (adapter.getItems().isEmpty()) {
            loadList();
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Stops the debounced search so it cannot call the presenter after the screen is gone.
        searchSubscription.dispose();
    }

    private void initTabs() {
        layoutTabs.addTab(layoutTabs.newTab().setTag(ExhibitorTabType.EXHIBITORS.toString()).setText(R.string.exhibition_list_tab_exhibitor));
        layoutTabs.addTab(layoutTabs.newTab().setTag(ExhibitorTabType.JOBS.toString()).setText(R.string.exhibition_list_tab_jobs));

        // The listener is added after both tabs exist, so the automatic selection of the first tab
        // does not call loadList; the first load comes from onStart.
        layoutTabs.addOnTabSelectedListener(this);

    }

    protected void loadList() {
        String query = null;
        if (searchView != null) {
            query = searchView.getQuery().toString();
        }

        // Tags hold enum names, for example the JOBS tab's tag "JOBS", which maps to
        // loadJobs(query). With no selected tab, getCurrentTabType throws.
        switch (getCurrentTabType().get()) {
            case EXHIBITORS:
                getPresenter().loadExhibitors(query);
                break;
            case JOBS:
                getPresenter().loadJobs(query);
                break;
        }
    }


    /**
     * Empties the shared list and redraws the adapter.
     */
    protected void resetState() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @NonNull
    protected ExhibitorListRvAdapter createAdapter() {
        return new ExhibitorListRvAdapter();
    }

    void onItemClicked(RvBaseHolder<Item> viewHolder, Item item) {
        // Items without an exhibitor open nothing.
        if (item.exhibitor != null) {
            startActivity(Henson.with(this).gotoExhibitorActivity().event(event).exhibitor(item.exhibitor).build());
        }
    }

    @Override
    public void onExhibitorsObtained(List<Item> items) {
        // Clearing first makes each result replace the list instead of appending to it.
        resetState();

        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        // The empty view is visible only when no items remain.
        Views.setVisibleOrGoneIf(emptyView(), this.items.isEmpty());
    }


    @Override
    public void onExhibitorsError(Throwable error) {
        Toasts.showShort(this, error.toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exhibitor_list, menu);

        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);

        // Debounced filtering, in addition to the immediate filtering in onQueryTextChange, so one
        // edit can trigger filter twice. Disposed when the menu is created again or the screen is
        // destroyed.
        searchSubscription.dispose();
        // skipInitialValue avoids a filter call for the text present at subscription. observeOn
        // brings the debounced value back to the main thread, like the direct calls from
        // onQueryTextChange. Example: typing "a" then "b" quickly gives filter("a") and
        // filter("ab") at once, then filter("ab") again one second after the last key.
        searchSubscription = RxSearchView
                .queryTextChanges(searchView)
                .skipInitialValue()
                .debounce(1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> getPresenter().filter(charSequence.toString()), Timber::e);

        // Tints every menu icon with textColor; items without an icon are skipped.
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);

            Drawable icon = item.getIcon();
            if (icon != null) {
                item.setIcon(Compat.tintedDrawable(icon, textColor));
            }
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; filtering already happened on each
        // change.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        getPresenter().filter(newText);

        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        loadList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the same tab reloads it, for example to retry after an error.
        loadList();
    }

    /**
     * Empty when layoutTabs is not bound or nothing is selected: the position is then -1, and
     * getTabAt returns null for it.
     */
    private Optional<TabLayout.Tab> getCurrentTab() {
        return
                Optional.ofNullable(layoutTabs != null ?
                        layoutTabs.getTabAt(layoutTabs.getSelectedTabPosition())
                        :
                        null);
    }

    /**
     * Never returns an empty Optional: a missing tab throws RuntimeException, an unknown tag makes
     * valueOf throw IllegalArgumentException, and a null tag throws NullPointerException.
     */
    private Optional<ExhibitorTabType> getCurrentTabType() {
        Optional<TabLayout.Tab> currentTab = getCurrentTab();
        if (currentTab.isPresent()) {
            return Optional.ofNullable(ExhibitorTabType.valueOf((String) currentTab.get().getTag()));
        } else {
            throw new RuntimeException("Tab not found");
        }
    }

}
