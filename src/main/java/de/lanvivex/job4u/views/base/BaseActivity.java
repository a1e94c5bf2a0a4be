/*
 * Abstract base for the app's activities, built on CompositeActivity. Subclasses supply plugins
 * and a ContentView. onCreate applies that view, then binds views with ButterKnife, injects extras
 * with Dart, restores Icepick state and installs the bound toolbar as the action bar. Teardown is
 * fixed: the final onDestroy calls the onDestroyed hook before unbinding. LoadingView is
 * implemented by toggling an optional progress bar, and there are helpers for toolbar styling,
 * status-bar colour and tablet or orientation checks.
 */
package de.lanvivex.job4u.views.base;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.OptionalInt;
import com.f2prateek.dart.Dart;
import com.pascalwelsch.compositeandroid.activity.ActivityPlugin;
import com.pascalwelsch.compositeandroid.activity.CompositeActivity;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.views.base.loading.LoadingView;

import icepick.Icepick;

import java.util.Collections;
import java.util.List;

@SuppressLint("Registered")
public abstract class BaseActivity extends CompositeActivity implements LoadingView {

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindColor(R.color.text_toolbar)
    int toolbarColor;

    private Unbinder unbinder;

    /**
     * Plugins are added before any lifecycle callback runs. Overrides of createCompositePlugins
     * run here, before the subclass's field initialisers, so they must not rely on the subclass's
     * fields.
     */
    public BaseActivity() {
        for (final ActivityPlugin plugin : createCompositePlugins()) {
            addPlugin(plugin);
        }
    }

    @CallSuper
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before ButterKnife.bind looks up the toolbar and progress
        // bar; binding first would leave both optional fields null.
        getContentView().applyTo(this);

        unbinder = ButterKnife.bind(this);
        Dart.inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        setSupportActionBar(toolbar);
    }

    protected List<ActivityPlugin> createCompositePlugins() {
        // The default plugin only injects Dart extras; MvpActivity overrides this method with its
        // presenter plugin.
        return Collections.singletonList(new ActivityPlugin() {
            @Override
            public void onCreate(final Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Dart.inject(BaseActivity.this);
            }
        });
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick writes into the same bundle that onCreate later passes to
        // Icepick.restoreInstanceState.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        onDestroyed();
        unbinder.unbind();
    }

    protected void onDestroyed() {
    }

    protected final void setStatusBarColor(final int color) {
        if (Compat.apiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Requires the layout to contain R.id.toolbar, because toolbar and the action bar are used
     * here without null checks.
     */
    protected void initToolbars(final String title, final OptionalInt optionalColor) {
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setNavigationIcon(Compat.tintedDrawable(toolbar.getNavigationIcon(), toolbarColor));

        // When a background colour is present, the title and the navigation icon switch to the
        // dark text colour, tinting again an icon already tinted with toolbarColor.
        optionalColor
                .executeIfPresent(backgroundColor -> {
                    final int textColor = Compat.getColor(this, R.color.text_toolbar_dark);
                    toolbar.setBackgroundColor(backgroundColor);
                    toolbar.setTitleTextColor(textColor);
                    toolbar.setNavigationIcon(Compat.tintedDrawable(
                            toolbar.getNavigationIcon(), textColor
                    ));
                });
    }

    /**
     * Null means the resource has not been read yet; the first isTablet call caches the value.
     */
    private Boolean isTablet;

    protected final boolean isTablet() {
        if (isTablet == null) {
            isTablet = getResources().getBoolean(R.bool.is_tablet);
        }
        return isTablet;
    }

    protected final boolean isLandscape() {
        // Read on every call rather than cached, because the orientation changes with rotation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected abstract ContentView getContentView();

    @Override
    @CallSuper
    public void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @CallSuper
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Layouts come from getContentView in onCreate; setting another one afterwards would replace
     * the views that ButterKnife already bound.
     */
    @Deprecated
    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
    }

    @Deprecated
    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Deprecated
    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }
}
