/*
 * Stand-in for ExpandableSelector's ExpandableItem (com.karumi.expandableselector), which the
 * registry does not serve: one titled entry of an ExpandableSelector.
 */
package com.karumi.expandableselector;

public class ExpandableItem {

    final String title;

    public ExpandableItem(String title) {
        this.title = title;
    }
}
