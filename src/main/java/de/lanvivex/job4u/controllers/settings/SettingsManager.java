/*
 * Empty settings interface with no declared methods, bound through SettingsModule.
 */
package de.lanvivex.job4u.controllers.settings;

public interface SettingsManager {
}
