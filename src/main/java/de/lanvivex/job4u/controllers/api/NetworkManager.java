package de.lanvivex.job4u.controllers.api;

import de.lanvivex.job4u.models.network.NetworkState;

import io.reactivex.Observable;

public interface NetworkManager {

    /**
     * @return true if there is an active Internet connection
     */
    boolean isConnected();

    /**
     * Setup listener to network changes.
     *
     * An event is only emitted when the state has changed.
     */
    Observable<NetworkState> networkState();

}
