package de.lanvivex.job4u.controllers.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.lanvivex.job4u.models.network.NetworkState;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A manager that uses native Android APIs to return network state
 */
final class DeviceNetworkManager implements NetworkManager {

    // The Context we were given for registering
    private final Context context;

    // The receiver we use to listen for changes in connectivity
    private final NetworkStateChangeReceiver stateChangeReceiver;

    // Keep count of how many observers we have; this allows us to register & unregister the
    // receiver dynamically
    private final AtomicInteger observerCount = new AtomicInteger();

    DeviceNetworkManager(Context applicationContext) {
        context = applicationContext;
        stateChangeReceiver = new NetworkStateChangeReceiver(applicationContext);
    }

    @Override
    public boolean isConnected() {
        NetworkState networkState = stateChangeReceiver.networkState();
        // CONNECTING also counts as connected, so a link still being set up is reported as true.
        return (networkState == NetworkState.CONNECTED || networkState == NetworkState.CONNECTING);
    }

    @Override
    public Observable<NetworkState> networkState() {
        // Subscribers see only state changes that arrive after they subscribe; the current state
        // is not emitted at first.
        return stateChangeReceiver.networkChanges()
                .doOnSubscribe(disposable -> {
                    // Register the receiver if we don't have any others
                    if (observerCount.get() == 0) {
                        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                        context.registerReceiver(stateChangeReceiver, filter);
                    }
                    observerCount.incrementAndGet();
                })
                .doOnDispose(() -> {
                    // If we have no others, unregister the receiver
                    if (observerCount.decrementAndGet() == 0) {
                        context.unregisterReceiver(stateChangeReceiver);
                    }
                });
    }

    /**
     * A BroadcastReceiver that listens for changes to the network
     */
    static final class NetworkStateChangeReceiver extends BroadcastReceiver {

        private final Context context;
        private final PublishProcessor<NetworkState> stateSubject = PublishProcessor.create();

        NetworkStateChangeReceiver(Context context) {
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forward state to subscribers
            stateSubject.onNext(networkState());
        }

        NetworkState networkState() {
            // Get the state of the active network connection
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // When there is no active network, null is returned and the state becomes
            // DISCONNECTED.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // Check if we're connected or connecting
            if (networkInfo != null) {
                // isConnected is checked first because a connected network also reports
                // isConnectedOrConnecting.
                if (networkInfo.isConnected()) {
                    return NetworkState.CONNECTED;
                }
                if (networkInfo.isConnectedOrConnecting()) {
                    return NetworkState.CONNECTING;
                }
            }
            return NetworkState.DISCONNECTED;
        }

        Observable<NetworkState> networkChanges() {
            // distinctUntilChanged drops repeated broadcasts with the same state, so subscribers
            // receive only transitions.
            return stateSubject.toObservable()
                    .distinctUntilChanged();
        }
    }

}
