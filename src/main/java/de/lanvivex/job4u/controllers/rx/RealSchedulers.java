/*
 * Supplies Rx transformers that subscribe on the io scheduler and deliver results on the Android
 * main thread. There is one transformer for each reactive type, and all of them share the same two
 * static schedulers.
 */
package de.lanvivex.job4u.controllers.rx;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class RealSchedulers implements RxSchedulers {
    /**
     * Subscribing on io keeps blocking upstream work off the main thread.
     */
    private static final Scheduler SUBSCRIBE_ON = Schedulers.io();
    private static final Scheduler OBSERVE_ON = AndroidSchedulers.mainThread();

    @Override
    public <T> ObservableTransformer<T, T> applyObservable() {
        // observeOn comes last, so downstream operators and the subscriber run on the main thread
        // wherever the stream is composed.
        return observable -> observable.subscribeOn(SUBSCRIBE_ON)
                .observeOn(OBSERVE_ON);
    }

    @Override
    public <T> SingleTransformer<T, T> applySingle() {
        return single -> single.subscribeOn(SUBSCRIBE_ON)
                .observeOn(OBSERVE_ON);
    }

    @Override
    public <T> MaybeTransformer<T, T> applyMaybe() {
        return maybe -> maybe.subscribeOn(SUBSCRIBE_ON)
                .observeOn(OBSERVE_ON);
    }

    @Override
    public CompletableTransformer applyCompletable() {
        return completable -> completable.subscribeOn(SUBSCRIBE_ON)
                .observeOn(OBSERVE_ON);
    }
}
