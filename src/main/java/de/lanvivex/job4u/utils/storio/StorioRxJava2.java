package de.lanvivex.job4u.utils.storio;

import com.pushtorefresh.storio.operations.PreparedOperation;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Static helpers only; the constructor throws so the class is never instantiated.
 */
public final class StorioRxJava2 {

    private StorioRxJava2() {
        throw new AssertionError();
    }

    /**
     * Creates Rx {@link Observable} that will be executed when subscribed via
     * {@link PreparedOperation#executeAsBlocking()}.
     *
     * @param <T> type of Object that will be emitted by Observable.
     * @return {@link Observable}.
     */
    public static <T> Observable<T> asRx2Observable(final PreparedOperation<T> operation) {
        return Observable.create(new OnSubscribeExecuteAsBlockingObservable2<>(operation));
    }

    /**
     * Creates Rx {@link Maybe} that will be executed when subscribed via
     * {@link PreparedOperation#executeAsBlocking()}.
     *
     * @param <T> type of Object that will be emitted by Maybe.
     * @return {@link Maybe}.
     */
    public static <T> Maybe<T> asRx2Maybe(final PreparedOperation<T> operation) {
        return Maybe.create(new OnSubscribeExecuteAsBlockingMaybe2<>(operation));
    }

    /**
     * Creates Rx {@link Single} that will be executed when subscribed via
     * {@link PreparedOperation#executeAsBlocking()}.
     *
     * @param <T> type of Object that will be emitted by Single.
     * @return {@link Single}.
     */
    public static <T> Single<T> asRx2Single(final PreparedOperation<T> operation) {
        return Single.create(new OnSubscribeExecuteAsBlockingSingle2<>(operation));
    }

    /**
     * Creates Rx {@link Completable} that will be executed when subscribed via
     * {@link PreparedOperation#executeAsBlocking()}.
     *
     * @return {@link Completable}.
     */
    public static Completable asRx2Completable(final PreparedOperation operation) {
        return Completable.create(new OnSubscribeExecuteAsBlockingCompletable2(operation));
    }

    /**
     * Executes the operation on the subscribing thread and emits exactly one item, then completes.
     */
    private static final class OnSubscribeExecuteAsBlockingObservable2<T>
            implements ObservableOnSubscribe<T> {

        private final PreparedOperation<T> operation;

        OnSubscribeExecuteAsBlockingObservable2(final PreparedOperation<T> operation) {
            this.operation = operation;
        }

        /**
         * Exceptions from the operation propagate out of subscribe and reach the subscriber as
         * onError.
         */
        @Override
        public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
            final T result = operation.executeAsBlocking();
            // After disposal the result is dropped; the blocking call itself has already run and
            // is not cancelled.
            if (!emitter.isDisposed()) {
                // A null result is passed straight to onNext, which RxJava 2 rejects.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }
    }

    private static final class OnSubscribeExecuteAsBlockingMaybe2<T>
            implements MaybeOnSubscribe<T> {

        private final PreparedOperation<T> operation;

        OnSubscribeExecuteAsBlockingMaybe2(final PreparedOperation<T> operation) {
            this.operation = operation;
        }

        /**
         * A null result becomes an empty Maybe instead of an error.
         */
        @Override
        public void subscribe(final MaybeEmitter<T> emitter) throws Exception {
            final T result = operation.executeAsBlocking();
            if (!emitter.isDisposed()) {
                if (result != null) {
                    emitter.onSuccess(result);
                }
                // After onSuccess this onComplete is ignored by the Maybe contract, so it only
                // matters when the result was null.
                emitter.onComplete();
            }
        }
    }

    private static final class OnSubscribeExecuteAsBlockingSingle2<T>
            implements SingleOnSubscribe<T> {

        private final PreparedOperation<T> operation;

        OnSubscribeExecuteAsBlockingSingle2(final PreparedOperation<T> operation) {
            this.operation = operation;
        }

        /**
         * Unlike the Maybe variant, a null result is handed to onSuccess unchanged.
         */
        @Override
        public void subscribe(final SingleEmitter<T> emitter) throws Exception {
            final T result = operation.executeAsBlocking();
            if (!emitter.isDisposed()) {
                emitter.onSuccess(result);
            }
        }
    }

    private static final class OnSubscribeExecuteAsBlockingCompletable2
            implements CompletableOnSubscribe {

        private final PreparedOperation operation;

        OnSubscribeExecuteAsBlockingCompletable2(final PreparedOperation operation) {
            this.operation = operation;
        }

        /**
         * The operation's result is discarded; only completion or an exception is signalled.
         */
        @Override
        public void subscribe(final CompletableEmitter emitter) throws Exception {
            operation.executeAsBlocking();
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }
}
