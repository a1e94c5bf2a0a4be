/*
 * Base for activities that have a ThirtyInch presenter. It replaces BaseActivity's plugin list
 * with a single TiActivityPlugin. That plugin's factory injects Dart extras and then asks the
 * subclass for a presenter built from the app component. getPresenter reads the presenter back
 * from the same plugin.
 */
package de.lanvivex.job4u.views.base;

import android.annotation.SuppressLint;

import com.f2prateek.dart.Dart;
import com.pascalwelsch.compositeandroid.activity.ActivityPlugin;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.AppComponent;

import java.util.Collections;
import java.util.List;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.plugin.TiActivityPlugin;

@SuppressLint("Registered")
public abstract class MvpActivity<
        V extends TiView,
        P extends TiPresenter<V>> extends BaseActivity {

    private TiActivityPlugin<P, V> presenterPlugin;

    @Override
    protected final List<ActivityPlugin> createCompositePlugins() {
        // Assigned while BaseActivity's constructor runs; the field has no initialiser, so the
        // value survives the rest of subclass construction.
        return Collections.singletonList(presenterPlugin = new TiActivityPlugin<>(() -> {
            Dart.inject(this);
            return createPresenter(App.appComponent(this));
        }));
    }

    protected abstract P createPresenter(AppComponent appComponent);

    protected final P getPresenter() {
        return presenterPlugin.getPresenter();
    }
}
