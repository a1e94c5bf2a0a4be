/*
 * Dagger component that exposes the app-wide services; its Logger comes from the
 * BuildTypeAppComponent it depends on, and the other services come from the listed modules.
 * Initializer.create builds it by passing the App through a new AppModule along with a fresh
 * BuildTypeAppComponent, and the remaining modules fall back to default instances in the generated
 * builder.
 */
package de.lanvivex.job4u;

import android.support.annotation.NonNull;

import dagger.Component;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.api.ApiModule;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.database.DatabaseModule;
import de.lanvivex.job4u.controllers.logger.Logger;
import de.lanvivex.job4u.controllers.rx.RxModule;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.controllers.settings.SettingsManager;
import de.lanvivex.job4u.controllers.settings.SettingsModule;
import de.lanvivex.job4u.controllers.time.TimeManager;
import de.lanvivex.job4u.controllers.time.TimeModule;

import okhttp3.OkHttpClient;

/**
 * The dependency is read only through its logger(), as DaggerAppComponent shows.
 */
@Component(
        dependencies = BuildTypeAppComponent.class,
        modules = {
                AppModule.class,
                ApiModule.class,
                RxModule.class,
                DatabaseModule.class,
                TimeModule.class,
                SettingsModule.class
        }
)
public interface AppComponent {

    @NonNull
    Logger logger();

    @NonNull
    TimeManager timeManager();

    @NonNull
    App app();

    @NonNull
    ApiManager apiManager();

    @NonNull
    OkHttpClient httpClient();

    @NonNull
    RxSchedulers schedulers();

    @NonNull
    DatabaseManager databaseManager();

    @NonNull
    SettingsManager settingsManager();

    final class Initializer {
        static AppComponent create(App app) {
            return DaggerAppComponent.builder()
                    .buildTypeAppComponent(BuildTypeAppComponent.Initializer.create())
                    .appModule(new AppModule(app))
                    .build();
        }
    }
}
