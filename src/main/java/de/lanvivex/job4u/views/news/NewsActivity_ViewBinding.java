/*
 * Binds NewsActivity's views by id on top of the base activity binding, and routes the toolbar
 * button's clicks to onToolbarButtonPressed. The constructor looks up each view in the source,
 * which is the window decor view by default, and fails if a view is missing or of the wrong type.
 * Unbind clears every field and the click listener, then calls the base unbind.
 */
package de.lanvivex.job4u.views.news;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View buttonToolbarView;

    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up once and used both as the field and as the click target, so the error message
        // names both of them.
        view = Utils.findRequiredView(source, R.id.button_toolbar, "field 'buttonToolbar' and method 'onToolbarButtonPressed'");
        target.buttonToolbar = Utils.castView(view, R.id.button_toolbar, "field 'buttonToolbar'", ImageButton.class);
        buttonToolbarView = view;
        // Debouncing drops clicks that come in quick succession, so a double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onToolbarButtonPressed();
            }
        });
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivNews'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collapsingToolbar = null;
        target.toolbar = null;
        target.buttonToolbar = null;
        target.ivNews = null;
        target.tvContent = null;

        buttonToolbarView.setOnClickListener(null);
        buttonToolbarView = null;

        // The base unbind runs last, after this level's fields are cleared.
        super.unbind();
    }
}
