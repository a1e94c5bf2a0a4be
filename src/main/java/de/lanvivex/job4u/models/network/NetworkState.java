/*
 * Three connection states, declared in order from disconnected through connecting to connected.
 */
package de.lanvivex.job4u.models.network;

public enum NetworkState {
  DISCONNECTED, CONNECTING, CONNECTED
}
