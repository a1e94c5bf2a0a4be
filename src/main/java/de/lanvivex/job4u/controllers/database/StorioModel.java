/*
 * Base type for the row classes. It provides NO_ID, the value -1 that they write in place of a
 * missing journal or company link.
 */
package de.lanvivex.job4u.controllers.database;

abstract class StorioModel {

    public static final long NO_ID = -1L;

}
