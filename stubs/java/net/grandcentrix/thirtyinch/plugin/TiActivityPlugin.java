/*
 * Stand-in for ThirtyInch's TiActivityPlugin (net.grandcentrix.thirtyinch.plugin), which the
 * registry does not serve. Builds the presenter from its provider once per activity (kept across a
 * configuration change) and drives it: create on onCreate, attach the activity as view on onStart,
 * detach on onStop, destroy on onDestroy unless the configuration is changing. The view handed to
 * the presenter is a proxy over the activity's TiView interfaces that applies
 * @DistinctUntilChanged.
 */
package net.grandcentrix.thirtyinch.plugin;

import android.os.Bundle;

import com.pascalwelsch.compositeandroid.activity.ActivityPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;
import net.grandcentrix.thirtyinch.internal.TiPresenterProvider;

public class TiActivityPlugin<P extends TiPresenter<V>, V extends TiView> extends ActivityPlugin {

    private final TiPresenterProvider<P> provider;
    private P presenter;

    public TiActivityPlugin(TiPresenterProvider<P> provider) {
        this.provider = provider;
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Object retained = getActivity().getLastCustomNonConfigurationInstance();
        if (retained instanceof TiPresenter) {
            presenter = (P) retained;
        } else {
            presenter = provider.providePresenter();
            presenter.create();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(distinctView());
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (!getActivity().isChangingConfigurations()) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return presenter;
    }

    /**
     * A new proxy per attach, so the remembered arguments start afresh with each attached view.
     */
    @SuppressWarnings("unchecked")
    private V distinctView() {
        final Object activity = getActivity();
        final Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> candidate : type.getInterfaces()) {
                if (TiView.class.isAssignableFrom(candidate)) {
                    interfaces.add(candidate);
                }
            }
        }
        // Arguments may be changed after the call (the journal detail is), so each call's are
        // remembered by their hash taken at call time.
        final Map<Method, Integer> lastArgs = new HashMap<>();
        return (V) Proxy.newProxyInstance(activity.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), (proxy, method, args) -> {
                    if (method.isAnnotationPresent(DistinctUntilChanged.class)) {
                        final Integer hash = Arrays.hashCode(args);
                        if (hash.equals(lastArgs.put(method, hash))) {
                            return null;
                        }
                    }
                    try {
                        return method.invoke(activity, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
