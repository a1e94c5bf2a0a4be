/*
 * Stand-in for ThirtyInch's TiPresenter (net.grandcentrix.thirtyinch), which the registry does not
 * serve. Written from the app's presenters: created once, a view attached while the host is
 * started (null while detached), actions sent to the view run now or once a view attaches, and
 * destroyed when the host really finishes. TiActivityPlugin drives it.
 */
package net.grandcentrix.thirtyinch;

import java.util.ArrayList;
import java.util.List;

public abstract class TiPresenter<V extends TiView> {

    private V view;
    private final List<ViewAction<V>> pendingActions = new ArrayList<>();
    private final List<Runnable> detachActions = new ArrayList<>();
    private final List<Runnable> destroyActions = new ArrayList<>();

    public interface ViewAction<V> {
        void call(V view);
    }

    public void create() {
        onCreate();
    }

    /**
     * There is no lifecycle check: attaching before create() or after destroy() goes through,
     * where ThirtyInch throws IllegalStateException.
     */
    public void attachView(V view) {
        this.view = view;
        onAttachView(view);
        final List<ViewAction<V>> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (ViewAction<V> action : actions) {
            action.call(view);
        }
    }

    /**
     * The view stays reachable through getView() during onDetachView.
     */
    public void detachView() {
        onDetachView();
        for (Runnable action : detachActions) {
            action.run();
        }
        view = null;
    }

    public void destroy() {
        onDestroy();
        for (Runnable action : destroyActions) {
            action.run();
        }
    }

    protected void onCreate() {
    }

    protected void onAttachView(V view) {
    }

    protected void onDetachView() {
    }

    protected void onDestroy() {
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void sendToView(ViewAction<V> action) {
        if (view != null) {
            action.call(view);
        } else {
            pendingActions.add(action);
        }
    }

    /**
     * Lets helpers such as RxTiPresenterDisposableHandler follow the view's detach.
     */
    public void doOnDetachView(Runnable action) {
        detachActions.add(action);
    }

    public void doOnDestroy(Runnable action) {
        destroyActions.add(action);
    }
}
