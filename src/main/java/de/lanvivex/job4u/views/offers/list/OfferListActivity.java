/*
 * Lists offers. On each start it asks the presenter to load them, and the presenter returns a
 * chronologically sorted list through onOffersObtained, which fills the adapter. An empty result
 * shows the empty view. Tapping an offer opens its web view target URL, and a load error shows a
 * short toast and prints the stack trace.
 */
package de.lanvivex.job4u.views.offers.list;

import android.os.Bundle;

import com.annimon.stream.OptionalInt;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.utils.Diffs;
import de.lanvivex.job4u.utils.Intents;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.list.ListActivity;

import java.util.List;

public class OfferListActivity extends ListActivity<OfferListView, OfferListPresenter> implements OfferListView {
    private final OfferListAdapter adapter = new OfferListAdapter();

    @Override protected OfferListPresenter createPresenter(final AppComponent appComponent) {
        return DaggerOfferListComponent.builder().appComponent(appComponent).build().presenter();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbars(getString(R.string.offer_list_toolbar), OptionalInt.empty());
        setListAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        // Diffs.equals is the comparator the adapter is given for comparing old and new offers.
        adapter.setDiffComparator(Diffs.<Offer>equals());
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every onStart, including returns from an opened web link, so the list is
        // reloaded each time.
        getPresenter().loadOffers();
    }

    void onItemClicked(final RvBaseHolder<Offer> holder, final Offer offer) {
        // Assumes every listed offer has a web view target, because get() is called without a
        // presence check. The last argument is passed as null.
        startActivity(Intents.webLink(this, offer.webViewTarget().get().url(), null));
    }

    @Override public void onOffersObtained(final List<Offer> offers) {
        adapter.setItems(offers);
        // The empty view is visible only for an empty list and is gone otherwise.
        Views.setVisibleOrGoneIf(emptyView(), offers.isEmpty());
    }

    @Override public void onOffersError(Throwable throwable) {
        Toasts.showShort(this, R.string.toast_error);
        throwable.printStackTrace();
    }
}
