/*
 * Shows one News item. The headline becomes the collapsing toolbar title, the header image is
 * loaded from the item's image URL, and the subline and description are shown as HTML. A palette
 * taken from that image recolours the collapsed title, the toolbar button, the scrim and the
 * status bar. The presenter has no behaviour of its own, and the toolbar button only closes the
 * screen.
 */
package de.lanvivex.job4u.views.news;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.f2prateek.dart.InjectExtra;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.utils.Colors;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Image;
import de.lanvivex.job4u.views.base.MvpActivity;

public class NewsActivity extends MvpActivity<NewsView, NewsPresenter> implements NewsView {
    /**
     * Filled from the required "news" extra, and onCreate reads it without a null check.
     */
    @InjectExtra News news;

    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.button_toolbar) ImageButton buttonToolbar;
    @BindView(R.id.iv_header) ImageView ivNews;
    @BindView(R.id.tv_content) TextView tvContent;

    /**
     * Without a vibrant swatch, the title and button fall back to text_start and the scrim falls
     * back to primary. The status bar takes the dark vibrant colour, or primary_dark when the
     * palette has none.
     */
    private final Consumer<Palette> imagePaletteCallback = palette -> {
        final Optional<Palette.Swatch> swatch = Optional.ofNullable(palette.getVibrantSwatch());
        final int titleColor = swatch.map(Palette.Swatch::getTitleTextColor)
                .map(color -> Colors.withAlpha(color, 1.0))
                .orElse(Compat.getColor(this, R.color.text_start));

        // The same title colour tints the collapsed title and the toolbar button, so the two
        // always match.
        collapsingToolbar.setCollapsedTitleTextColor(titleColor);
        buttonToolbar.setColorFilter(titleColor);
        collapsingToolbar.setContentScrimColor(swatch.map(Palette.Swatch::getRgb)
                .orElse(Compat.getColor(this, R.color.primary)));
        setStatusBarColor(palette.getDarkVibrantColor(Compat.getColor(this, R.color.primary_dark)));
    };

    @Override protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_news);
    }

    @Override protected NewsPresenter createPresenter(final AppComponent appComponent) {
        return DaggerNewsComponent.builder().appComponent(appComponent)
                .build()
                .presenter();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        collapsingToolbar.setCollapsedTitleTypeface(Compat.getFont(this, R.font.roboto_condensed_bold));

        collapsingToolbar.setTitle(news.headline());
        // R.color.primary is passed as the image fallback, the same colour the scrim falls back
        // to.
        Image.load().target(news.imageUrl())
                .extractPalette()
                .useCallback(imagePaletteCallback)
                .and()
                .fallback(R.color.primary)
                .into(ivNews);

        // With subline "A" and description "B", the text is "A<br><br>B". With no subline only the
        // description is shown, and with neither the text is empty.
        final StringBuilder contentBuilder = new StringBuilder();
        final Optional<String> sublineOptional = news.subline();
        if (sublineOptional.isPresent()) {
            contentBuilder.append(sublineOptional.get()).append("<br><br>");
        }
        contentBuilder.append(news.description().orElse(""));

        tvContent.setText(Compat.fromHtml(contentBuilder.toString()));
    }

    @OnClick(R.id.button_toolbar) void onToolbarButtonPressed() {
        // Finishing the activity is the button's only action.
        finish();
    }
}
