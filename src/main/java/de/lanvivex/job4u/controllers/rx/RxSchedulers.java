/*
 * Thread-switching abstraction for Rx streams. It offers a transformer, ready to compose, for
 * Observable, Single, Maybe and Completable.
 */
package de.lanvivex.job4u.controllers.rx;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

public interface RxSchedulers {
    <T> ObservableTransformer<T, T> applyObservable();

    <T> SingleTransformer<T, T> applySingle();

    <T> MaybeTransformer<T, T> applyMaybe();

    CompletableTransformer applyCompletable();
}
