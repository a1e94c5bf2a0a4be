/*
 * Names the two tabs: jobs and exhibitors.
 */
package de.lanvivex.job4u.views.exhibitors.list;

public enum ExhibitorTabType {
    JOBS, EXHIBITORS;
}
