/*
 * Base MVP activity for screens that show a RecyclerView list with a toolbar, a progress bar, an
 * empty view and an optional floating action button. onCreate wires the list: it swaps the
 * layout's placeholder for the empty view, sets the layout manager, configures the button and adds
 * transparent dividers as spacing, and only then installs the toolbar. Subclasses can override
 * createLayoutManager, createEmptyView, createActionButtonConfig and getListItemDividerSize, and
 * must call setListAdapter during onCreate, which onPostCreate enforces. showLoading and
 * hideLoading toggle the progress bar for the loading transformers.
 */
package de.lanvivex.job4u.views.base.list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bravenix.ui.Rv;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.MvpActivity;

public abstract class ListActivity<V extends ListView, P extends ListPresenter<V>> extends MvpActivity<V, P> implements ListView {

    /**
     * This field and the other view fields below except emptyView are assigned by
     * ListActivity_ViewBinding and set to null again on unbind.
     */
    Toolbar toolbar;

    ProgressBar progressBar;

    FrameLayout layoutList;

    protected Rv list;

    FloatingActionButton buttonFab;

    /**
     * Not bound from the layout but created in setupList; showLoading hides it, and otherwise its
     * visibility is left to subclasses.
     */
    View emptyView;

    RecyclerView.LayoutManager layoutManager;

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupList dereferences layoutList, list and buttonFab, so those views must already be
        // bound when it runs.
        setupList();
        setSupportActionBar(toolbar);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate has returned, so a missing adapter fails
        // here at startup instead of leaving an empty list.
        if (list.getAdapter() == null) {
            throw new RuntimeException("please attach an Adapter to the list in onCreate() using setListAdapter()!");
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Removes the button's click listener, which may hold a reference to the activity.
        buttonFab.setOnClickListener(null);
    }

    private void setupList() {
        // replace the placeholder from the layout with the actual empty view
        final View emptyViewPlaceholder = layoutList.findViewById(R.id.empty_view_placeholder);
        // The index is read before any change, so the empty view takes the placeholder's position
        // and drawing order within the FrameLayout.
        final int emptyViewPlaceholderIndex = layoutList.indexOfChild(emptyViewPlaceholder);

        emptyView = createEmptyView(LayoutInflater.from(this), layoutList);
        // Starts hidden so that nothing shows as empty before data has loaded.
        emptyView.setVisibility(View.GONE);
        FrameLayout.LayoutParams emptyViewLayoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        emptyViewLayoutParams.gravity = Gravity.CENTER;
        // Adding at the placeholder's index shifts the placeholder up by one; it is then removed
        // by reference, so the index is not reused.
        layoutList.addView(emptyView, emptyViewPlaceholderIndex, emptyViewLayoutParams);
        layoutList.removeView(emptyViewPlaceholder);

        layoutManager = createLayoutManager();
        layoutManager.setAutoMeasureEnabled(false);
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);

        final FABConfig fabConfig = createActionButtonConfig();
        // An iconRes of 0 means no icon was set, so the layout's own icon stays.
        if (fabConfig.iconRes > 0) {
            buttonFab.setImageResource(fabConfig.iconRes);
        }
        if (fabConfig.listener != null) {
            buttonFab.setOnClickListener(fabConfig.listener);
        }
        // DISABLED keeps the button gone; every config made by the Builder shows it.
        Views.setVisibleOrGoneIf(buttonFab, fabConfig.enabled);

        // The divider is transparent, so it only adds vertical spacing of getListItemDividerSize
        // between items.
        list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(getListItemDividerSize())
                .color(Color.TRANSPARENT)
                .build());
    }

    /**
     * Must be called from the subclass's onCreate, before the onPostCreate check runs.
     */
    protected final void setListAdapter(RecyclerView.Adapter adapter) {
        list.setAdapter(adapter);
    }

    protected final View emptyView() {
        return emptyView;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Default is a vertical, non-reversed list.
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    protected View createEmptyView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.empty_default, container, false);
    }

    /**
     * Default hides the button; subclasses return a config from FABConfig.newBuilder to show it.
     */
    protected FABConfig createActionButtonConfig() {
        return FABConfig.DISABLED;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The empty view is hidden while loading; hideLoading does not show it again.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    protected int getListItemDividerSize() {
        return R.dimen.list_item_padding;
    }

    /**
     * Immutable button settings; DISABLED is the only way to get enabled false, since the Builder
     * always builds an enabled config.
     */
    public static final class FABConfig {

        public static final FABConfig DISABLED = new FABConfig(false, 0, null);

        final boolean enabled;

        final int iconRes; // 0 = not set

        final View.OnClickListener listener;

        FABConfig(boolean enabled, int iconRes, View.OnClickListener listener) {
            this.enabled = enabled;
            this.iconRes = iconRes;
            this.listener = listener;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {

            private int iconRes;

            private View.OnClickListener listener;

            Builder() {}

            public Builder icon(int iconRes) {
                this.iconRes = iconRes;
                return this;
            }

            public Builder onClick(View.OnClickListener listener) {
                this.listener = listener;
                return this;
            }

            /**
             * Always enabled; with no icon set iconRes stays 0 and the layout icon is kept, and
             * with no onClick the button has no listener.
             */
            public FABConfig build() {
                return new FABConfig(true, iconRes, listener);
            }
        }
    }
}
