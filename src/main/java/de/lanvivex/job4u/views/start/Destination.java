/*
 * Defines the fixed navigation targets. Each one pairs a drawer menu id, a caption, an icon, a
 * tile colour and a function that turns a Context into the Intent to start. Most targets build
 * their Intent through Henson; BREMEN_NEXT opens the web view with a titled, coloured
 * WebViewTarget, and MORE returns null. findByMenuId maps a drawer selection back to a constant
 * through MENU, gotoJournal builds a per-journal tile, and caption prefers a fixed title over the
 * string resource.
 */
package de.lanvivex.job4u.views.start;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.views.base.dialog.ConfirmDialog;

import java.util.Arrays;
import java.util.List;

/**
 * A tile of the start grid or an entry of the drawer: its caption, icon and colour, and the screen
 * it opens.
 */
public final class Destination {

    /**
     * The partner site whose pages the web view marks as opened from the app.
     */
    private static final String BREMEN_NEXT_URL = "https://partner-site.example/";

    /**
     * Constants with a real menu id are also listed in MENU, which is the only place findByMenuId
     * searches.
     */
    public static final Destination OFFERS = new Destination(R.id.nav_offers,
            R.string.start_section_offers, R.drawable.ic_offers, R.color.start_offers,
            context -> Henson.with(context).gotoOfferListActivity().build());

    public static final Destination EVENTS = new Destination(R.id.nav_events,
            R.string.start_section_events, R.drawable.ic_events, R.color.start_events,
            context -> Henson.with(context).gotoEventListActivity().build());

    /**
     * The web view's title and colour are read from the same string and colour resources as the
     * tile, so the opened page matches the tile that opened it.
     */
    public static final Destination BREMEN_NEXT = new Destination(R.id.nav_bremen_next,
            R.string.start_section_bremen_next, R.drawable.ic_bremen_next, R.color.start_bremen_next,
            context -> Henson.with(context).gotoDefaultWebViewActivity()
                    .webViewTarget(WebViewTarget.createWithUrl(
                            context.getString(R.string.start_section_bremen_next),
                            Compat.getColor(context, R.color.start_bremen_next),
                            BREMEN_NEXT_URL))
                    .build());

    public static final Destination HIGHLIGHTS = new Destination(R.id.nav_highlights,
            R.string.start_section_highlights, R.drawable.ic_highlights, R.color.start_highlights,
            context -> Henson.with(context).gotoExhibitionListActivity().build());

    public static final Destination JOURNAL_LIST = new Destination(R.id.nav_journals,
            R.string.start_section_journals, R.drawable.ic_journal, R.color.start_journal,
            context -> Henson.with(context).gotoJournalListActivity().build());

    /**
     * A null journal makes the detail screen create a new one.
     */
    public static final Destination JOURNAL_CREATION = new Destination(0,
            R.string.start_section_journal_creation, R.drawable.ic_journal, R.color.start_journal,
            context -> Henson.with(context).gotoJournalDetailActivity().journal(null).build());

    public static final Destination QR_CODE = new Destination(R.id.nav_qrcode,
            R.string.start_section_qrcode, R.drawable.ic_qrcode, R.color.start_more,
            context -> Henson.with(context).gotoQRCodeReaderActivity().build());

    /**
     * Opens the drawer; StartActivity recognises it by its icon and never starts its target.
     */
    public static final Destination MORE = new Destination(0,
            R.string.start_section_more, R.drawable.ic_more, R.color.start_more,
            context -> null);

    /**
     * findByMenuId returns the first match, so the order here decides which constant wins if two
     * share an id. JOURNAL_CREATION and MORE are left out, so their id 0 is never found.
     */
    private static final List<Destination> MENU =
            Arrays.asList(OFFERS, EVENTS, BREMEN_NEXT, HIGHLIGHTS, JOURNAL_LIST, QR_CODE);

    @DrawableRes public final int icon;
    @ColorRes public final int background;
    /**
     * Called with the current Context each time a destination is opened. It may return null, as
     * MORE's does, so callers check the result before starting anything.
     */
    public final Function<Context, Intent> target;
    /**
     * Only gotoJournal passes a dialog; every static constant goes through the short constructor,
     * which sets this to null.
     */
    @Nullable public final ConfirmDialog confirmDialog;

    @IdRes private final int menuId;
    @StringRes private final int captionRes;
    /**
     * When non-null, this replaces captionRes in caption(); only gotoJournal supplies one.
     */
    @Nullable private final String title;

    /**
     * Short form used by the static constants: no title and no confirm dialog.
     */
    private Destination(int menuId, int captionRes, int icon, int background,
                        Function<Context, Intent> target) {
        this(menuId, captionRes, null, icon, background, target, null);
    }

    private Destination(int menuId, int captionRes, @Nullable String title, int icon, int background,
                        Function<Context, Intent> target, @Nullable ConfirmDialog confirmDialog) {
        this.menuId = menuId;
        this.captionRes = captionRes;
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.target = target;
        this.confirmDialog = confirmDialog;
    }

    /**
     * Linear search over MENU. Any id not in that list gives an empty Optional, and that includes
     * 0.
     */
    public static Optional<Destination> findByMenuId(int menuId) {
        return Stream.of(MENU).filter(destination -> destination.menuId == menuId).findFirst();
    }

    /**
     * The tile of the given journal, captioned with its title; it opens the journal's detail.
     */
    public static Destination gotoJournal(Journal journal, @Nullable ConfirmDialog confirmDialog) {
        // journal.title() is optional, and a missing title becomes null here, so caption() falls
        // back to the default journal title resource. The lambda captures this journal, so its
        // intent always carries it, unlike JOURNAL_CREATION, which passes null.
        return new Destination(0, R.string.journal_list_default_title, journal.title().orElse(null),
                R.drawable.ic_journal, R.color.start_journal,
                context -> Henson.with(context).gotoJournalDetailActivity().journal(journal).build(),
                confirmDialog);
    }

    public String caption(Context context) {
        // Example: a journal titled "Notizen" is captioned "Notizen", and an untitled one gets the
        // journal_list_default_title string.
        return title != null ? title : context.getString(captionRes);
    }
}
