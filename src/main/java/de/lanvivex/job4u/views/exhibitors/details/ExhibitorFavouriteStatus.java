package de.lanvivex.job4u.views.exhibitors.details;

/**
 * Whether the exhibitor is a favourite in the journal of the current event, or that journal is
 * missing.
 */
public enum ExhibitorFavouriteStatus {
    ADDED,
    NOT_ADDED,
    /**
     * Used when the current event has no journal to check against.
     */
    JOURNAL_MISSING
}
