/*
 * Empty marker interface that declares no methods or constants.
 */
package de.lanvivex.job4u.models.paperparcel;

public interface PaperParcelConfig {}
