/*
 * Callbacks the presenter uses to hand the view its item list, or the error from loading it.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import de.lanvivex.job4u.views.base.list.ListView;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface ExhibitorListView extends ListView {

    @DistinctUntilChanged
    void onExhibitorsObtained(List<ExhibitorListRvAdapter.Item> items);

    void onExhibitorsError(Throwable error);
}
