/*
 * Dagger wiring for the event detail screen. The builder requires both an EventDetailModule and an
 * AppComponent. initialize then creates providers that fetch the API manager, database manager and
 * schedulers from the app component and the event from the module, and feeds all four to the
 * presenter factory. None of these providers is wrapped in a caching scope here, so each
 * presenter() call goes back to the factory.
 */
package de.lanvivex.job4u.views.events.detail;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class DaggerEventDetailComponent implements EventDetailComponent {

    /**
     * These three app-component providers keep the app component and forward each get() to its
     * accessor.
     */
    private Provider<ApiManager> apiManagerProvider;

    private Provider<DatabaseManager> databaseManagerProvider;

    private Provider<RxSchedulers> schedulersProvider;

    /**
     * Supplies the event held by the EventDetailModule.
     */
    private Provider<Event> provideEventProvider;

    private Provider<EventDetailPresenter> eventDetailPresenterProvider;

    private DaggerEventDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter provider has to be built last, because it is created from the four providers
     * above.
     */
    private void initialize(final Builder builder) {

        this.apiManagerProvider =
                new de_lanvivex_job4u_AppComponent_apiManager(builder.appComponent);

        this.databaseManagerProvider =
                new de_lanvivex_job4u_AppComponent_databaseManager(builder.appComponent);

        this.schedulersProvider =
                new de_lanvivex_job4u_AppComponent_schedulers(builder.appComponent);

        this.provideEventProvider = EventDetailModule_ProvideEventFactory.create(builder.eventDetailModule);

        // MembersInjectors.noOp() means the presenter gets no field injection, only constructor
        // arguments.
        this.eventDetailPresenterProvider =
                EventDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        apiManagerProvider,
                        databaseManagerProvider,
                        schedulersProvider,
                        provideEventProvider);
    }

    @Override
    public EventDetailPresenter presenter() {
        return eventDetailPresenterProvider.get();
    }

    public static final class Builder {
        private EventDetailModule eventDetailModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are mandatory, so a missing one fails here rather than later at presenter().
         */
        public EventDetailComponent build() {
            if (eventDetailModule == null) {
                throw new IllegalStateException(EventDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventDetailComponent(this);
        }

        public Builder eventDetailModule(EventDetailModule eventDetailModule) {
            // checkNotNull throws NullPointerException, so a null passed explicitly fails at this
            // setter.
            this.eventDetailModule = Preconditions.checkNotNull(eventDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class de_lanvivex_job4u_AppComponent_apiManager implements Provider<ApiManager> {
        private final AppComponent appComponent;

        de_lanvivex_job4u_AppComponent_apiManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiManager get() {
            // Each call asks the app component again and rejects a null result with
            // NullPointerException. The same check guards the other two providers.
            return Preconditions.checkNotNull(
                    appComponent.apiManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class de_lanvivex_job4u_AppComponent_databaseManager implements Provider<DatabaseManager> {
        private final AppComponent appComponent;

        de_lanvivex_job4u_AppComponent_databaseManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DatabaseManager get() {
            return Preconditions.checkNotNull(
                    appComponent.databaseManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class de_lanvivex_job4u_AppComponent_schedulers implements Provider<RxSchedulers> {
        private final AppComponent appComponent;

        de_lanvivex_job4u_AppComponent_schedulers(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxSchedulers get() {
            return Preconditions.checkNotNull(
                    appComponent.schedulers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
