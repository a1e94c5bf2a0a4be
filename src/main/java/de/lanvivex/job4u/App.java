/*
 * Application class that builds the Dagger component during construction, before onCreate, and
 * then initializes logging, time and JSON in that order.
 */
package de.lanvivex.job4u;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import de.lanvivex.job4u.controllers.time.TimeManager;
import de.lanvivex.job4u.utils.Json;
import de.lanvivex.job4u.utils.Time;

public class App extends Application {

    protected final AppComponent daggerComponent = createComponent();

    @Override
    public void onCreate() {
        super.onCreate();

        // Init
        daggerComponent.logger().init(this);
        TimeManager time = daggerComponent.timeManager();
        time.init(this);
        Time.set(time);
        Json.init();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Runs from a field initializer, so an override executes before any subclass field is
     * assigned.
     */
    protected AppComponent createComponent() {
        return AppComponent.Initializer.create(this);
    }

    /**
     * Its application context must be an App, or the cast throws ClassCastException.
     */
    public static AppComponent appComponent(Context context) {
        return ((App) context.getApplicationContext()).daggerComponent;
    }
}
