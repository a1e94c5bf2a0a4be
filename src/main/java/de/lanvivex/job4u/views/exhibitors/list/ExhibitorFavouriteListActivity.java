/*
 * Inherits all behaviour of ExhibitorListActivity, adding or overriding nothing.
 */
package de.lanvivex.job4u.views.exhibitors.list;

public class ExhibitorFavouriteListActivity extends ExhibitorListActivity {

}
