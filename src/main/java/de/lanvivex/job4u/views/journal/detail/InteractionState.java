/*
 * Immutable flags for whether export and deletion are offered; nothing() returns one shared
 * instance with both disabled.
 */
package de.lanvivex.job4u.views.journal.detail;

final class InteractionState {
    public final boolean exportEnabled;
    public final boolean deletionEnabled;

    InteractionState(boolean exportEnabled, boolean deletionEnabled) {
        this.exportEnabled = exportEnabled;
        this.deletionEnabled = deletionEnabled;
    }

    /**
     * Sharing is possible because both fields are final.
     */
    private final static InteractionState NOTHING = new InteractionState(false, false);
    static final InteractionState nothing() {
        return InteractionState.NOTHING;
    }
}
