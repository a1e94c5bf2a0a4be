/*
 * Shows the list of events and opens one when tapped. The presenter is built through a Dagger
 * component that depends on the app-wide AppComponent. Each onStart asks the presenter to load
 * events. The presenter answers through onEventsObtained, which fills the adapter and toggles the
 * empty view, or through onEventsError. A tapped exhibition opens its detail screen; any other
 * event opens its URL in the default web view.
 */
package de.lanvivex.job4u.views.events.list;

import android.os.Bundle;

import com.annimon.stream.OptionalInt;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.utils.Diffs;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.list.ListActivity;

import java.util.List;

public class EventListActivity extends ListActivity<EventListView, EventListPresenter> implements EventListView {

    /**
     * Created in a field initializer through the overridable createAdapter, so a subclass can
     * supply its own adapter before onCreate wires it up.
     */
    private final EventListAdapter adapter = createAdapter();

    @Override
    protected EventListPresenter createPresenter(AppComponent appComponent) {
        return DaggerEventListComponent.builder()
                .appComponent(appComponent)
                .build()
                .presenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbars(getString(R.string.event_list_toolbar), OptionalInt.empty());
        setListAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setDiffComparator(Diffs.equals());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading here rather than in onCreate means the list is fetched again every time the
        // screen comes back to the foreground.
        loadEvents();
    }

    protected void loadEvents() {
        getPresenter().loadEvents();
    }

    protected EventListAdapter createAdapter() {
        return new EventListAdapter();
    }

    /**
     * Both branches build the same WebViewTarget from the event's color and url, with null as the
     * first argument; only exhibitions also pass the Event itself to the detail screen.
     */
    void onItemClicked(RvBaseHolder<Event> holder, Event item) {
        if(item.isExhibition()) {
            startActivity(Henson.with(this)
                    .gotoEventDetailActivity()
                    .event(item)
                    .webViewTarget(WebViewTarget.createWithUrl(null, item.color(), item.url()))
                    .build());
        } else {
            startActivity(Henson.with(this)
                    .gotoDefaultWebViewActivity()
                    .webViewTarget(WebViewTarget.createWithUrl(null, item.color(), item.url()))
                    .build());
        }

    }

    @Override
    public void onEventsObtained(List<Event> events) {
        adapter.setItems(events);

        // An empty result still replaces the adapter's items, so old rows disappear and the empty
        // view is shown instead.
        Views.setVisibleOrGoneIf(emptyView(), events.isEmpty());
    }

    @Override
    public void onEventsError(Throwable error) {
        // The adapter's existing items are left untouched, so the previously shown list stays on
        // screen.
        Toasts.showShort(this, R.string.toast_error);
        error.printStackTrace();
    }

}
