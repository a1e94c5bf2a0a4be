/*
 * Retrofit-backed ApiManager built on two RetrofitService instances that share one OkHttpClient: a
 * direct service, and a wrapper that reads offers from a bundled JSON asset and forwards news,
 * event and exhibitor calls to a second direct service. Endpoint mapper classes turn the raw maps
 * and response objects into models, and event, offer and exhibitor lists are flattened into
 * Observables of single items. getEvent and getExhibitor fetch whole lists and filter by ID.
 * listExhibitors looks up the event first, so one exhibitor lookup sends both the events request
 * and the exhibitors request.
 */
package de.lanvivex.job4u.controllers.api;

import android.content.res.AssetManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.controllers.api.endpoints.GetEventApi;
import de.lanvivex.job4u.controllers.api.endpoints.GetExhibitorApi;
import de.lanvivex.job4u.controllers.api.endpoints.GetPlanApi;
import de.lanvivex.job4u.controllers.api.endpoints.ListEventsApi;
import de.lanvivex.job4u.controllers.api.endpoints.ListExhibitorsApi;
import de.lanvivex.job4u.controllers.api.endpoints.ListNewsApi;
import de.lanvivex.job4u.controllers.api.endpoints.ListOffersApi;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.models.Plan;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Url;

final class RetrofitApiManager implements ApiManager {
    
    /**
     * Default used only when the job4u.backend.url system property is unset; Retrofit rejects a
     * base URL that lacks the trailing slash.
     */
    private static final String BASE_URL = "https://backend.example/";
    /** Points the app at another backend, such as the stand-in in stubs/backend. */
    static final String BASE_URL_PROPERTY = "job4u.backend.url";
    
    private final RetrofitService retrofit;
    /**
     * Used only by listOffers; every other request goes through retrofit.
     */
    private final RetrofitService retrofitMock;
    private final CacheControl cacheControlDefault = CacheControl.DEFAULT;
    
    /**
     * Both services share the given client, so they share its interceptors and HTTP cache.
     */
    RetrofitApiManager(App app, OkHttpClient client) {
        retrofit = createRetrofit(client);
        retrofitMock = new MockRetrofitService(app, createRetrofit(client));
    }
    
    private RetrofitService createRetrofit(OkHttpClient httpClient) {
        // The system property is read here, during construction, so changing it later does not
        // affect an existing manager.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(LoganSquareConverterFactory.create())
                .build();
        return retrofit.create(RetrofitService.class);
    }
    
    @Override
    public Single<List<News>> listNews(CacheControl source) {
        // The enum's val goes out as the Cache-Control request header, and mapToNews reduces the
        // returned map to a News list.
        return retrofit.listNews(source.val)
                .map(ListNewsApi.Response::mapToNews);
    }
    
    @Override
    public Single<List<News>> listNews() {
        return listNews(cacheControlDefault);
    }
    
    @Override
    public Single<List<Plan>> listPlans(long eventId) {
        return retrofit.listPlan(eventId)
                .map(GetPlanApi::toPlanList);
    }
    
    @Override
    public Observable<Event> listEvents(CacheControl source) {
        // The whole response arrives as one Single, and flatMapObservable then emits the mapped
        // events one by one.
        return retrofit.listEvents(source.val)
                .map(ListEventsApi.Response::mapToEvents)
                .flatMapObservable(Observable::fromIterable);
    }
    
    @Override
    public Observable<Event> listEvents() {
        return listEvents(cacheControlDefault);
    }
    
    @Override
    public Observable<Offer> listOffers() {
        // Goes through retrofitMock, so offers are read from the bundled asset file rather than
        // fetched over the network.
        return retrofitMock.listOffers()
                .map(ListOffersApi.Response::mapToOffers)
                .flatMapObservable(Observable::fromIterable);
    }
    
    @Override
    public Single<Event> getEvent(long id) {
        // Loads the full event list with DEFAULT caching and keeps only matches. singleOrError
        // fails with NoSuchElementException if no event has the ID and with
        // IllegalArgumentException if several do. Example: for ID 7 and events 3, 7 and 9, only
        // event 7 is emitted.
        return listEvents()
                .filter(event -> event.id() == id)
                .singleOrError();
    }
    
    @Override
    public Call<ResponseBody> getResponse(String url) {
        // The URL is passed through @Url, so an absolute URL replaces the base URL and a relative
        // one is resolved against it.
        return retrofit.getResponse(url);
    }
    
    @Override
    public Observable<Exhibitor> listExhibitors(CacheControl source, long eventId) {
        // The event lookup always uses DEFAULT caching, and source only affects the exhibitors
        // request. On any lookup error the exhibitors are still requested for eventId.
        return getEvent(eventId)
                // Fall back to a bare event with the given ID if it can't be loaded
                .onErrorReturn(err -> Event.create(eventId))
                .flatMapObservable(event ->
                        retrofit.listExhibitors(source.val, event.id())
                                .map(ListExhibitorsApi::mapToExhibitors)
                                .flatMapObservable(Observable::fromIterable)
                );
    }
    
    @Override
    public Observable<Exhibitor> listExhibitors(long eventId) {
        return listExhibitors(CacheControl.DEFAULT, eventId);
    }
    
    @Override
    public Single<Exhibitor> getExhibitor(long eventId, long companyId) {
        // Reuses listExhibitors, so one lookup costs the events request plus the full exhibitor
        // list. singleOrError raises the same no-match and multiple-match errors as in getEvent.
        return listExhibitors(eventId)
                .filter(exhibitor -> exhibitor.id() == companyId)
                .singleOrError();
    }
    
    @Override
    public Completable cacheEndpoints() {
        // concatArray runs the two in order: events are requested only after news completes, and a
        // news failure ends the whole Completable without fetching events.
        return Completable.concatArray(
                listNews().toCompletable(),
                listEvents().toList().toCompletable()
        );
    }
    
    private HttpException create404() {
        return new HttpException(Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "Not Found")));
    }
    
    // The retrofit interface
    interface RetrofitService {
        @GET("wp-json/job4u/v1/slider")
        Single<Map<String, ListNewsApi.Response.Item>> listNews(@Header("Cache-Control") String cacheControl);
        
        @GET("wp-json/exhibition-planning/v1/svg/{id}")
        Single<GetPlanApi.Response> listPlan(@Path("id") long id);
        
        @GET("wp-json/job4u/v1/messe")
        Single<Map<String, GetEventApi.Response>> listEvents(@Header("Cache-Control") String cacheControl);
        
        @GET("wp-json/job4u/v1/offers")
        Single<ListOffersApi.Response> listOffers();
        
        @GET("wp-json/job4u/v1/events/{id}")
        Single<GetEventApi.Response> getEvent(@Path("id") long eventId);
        
        @GET("wp-json/job4u/v1/messeausteller/{id}")
        Single<Map<String, GetExhibitorApi.Response>> listExhibitors(@Header("Cache-Control") String cacheControl, @Path("id") long eventId);
        
        @GET("wp-json/job4u/v1/events/{eventId}/exhibitors/{companyId}")
        Single<GetExhibitorApi.Response> getExhibitor(@Path("eventId") long eventId, @Path("companyId") long companyId);
        
        @GET
        Call<ResponseBody> getResponse (@Url String url);
    }
    
    // A Retrofit service that serves offers from static asset data and delegates the rest to the real API
    private static final class MockRetrofitService implements RetrofitService {
        
        private final AssetManager assetManager;
        
        private final RetrofitService realApi;
        /**
         * Upper bound for the random delay in jsonResponse. Math.random() lies in [0, 1), so the
         * delay runs from 0 to 499 ms; for example, 0.42 gives 210 ms.
         */
        private static final long MAX_DELAY_MS = 500;
        
        MockRetrofitService(App app, RetrofitService realApi) {
            assetManager = app.getAssets();
            this.realApi = realApi;
        }
        
        @Override
        public Single<Map<String, ListNewsApi.Response.Item>> listNews(String cacheControl) {
            return realApi.listNews(cacheControl);
        }
        
        @Override
        public Single<Map<String, GetEventApi.Response>> listEvents(String cacheControl) {
            return realApi.listEvents(cacheControl);
        }
        
        @Override
        public Single<ListOffersApi.Response> listOffers() {
            return jsonResponse("list_offers.json", ListOffersApi.Response.class);
        }
        
        @Override
        public Single<GetEventApi.Response> getEvent(long eventId) {
            return null;
        }
        
        @Override
        public Single<Map<String, GetExhibitorApi.Response>> listExhibitors(String cacheControl, long eventId) {
            return realApi.listExhibitors(cacheControl, eventId);
        }
        
        @Override
        public Single<GetExhibitorApi.Response> getExhibitor(long eventId, long companyId) {
            return realApi.getExhibitor(eventId, companyId);
        }
    
        @Override
        public Call<ResponseBody> getResponse(String url) {
            return null;
        }
    
        @Override
        public Single<GetPlanApi.Response> listPlan(long id) {
            return null;
        }
    
        private <T> Single<T> jsonResponse(String resource, Class<T> type) {
            // Resources are looked up under the test_api folder of the app assets, for example
            // test_api/list_offers.json.
            String assetFile = "test_api/" +resource;
            try (InputStream in = assetManager.open(assetFile)) {
                T data = LoganSquare.parse(in, type);
                // A null parse result is turned into an IOException so that it reaches the caller
                // as an error Single.
                if (data == null) {
                    throw new IOException("unexpected JSON format, couldn't parse file '" + resource + "' as " + type);
                }
                long delay = (long)(Math.random() * MAX_DELAY_MS);
                // Single.delay runs on the computation scheduler by default, so the data arrives
                // on another thread after the pause.
                return Single.just(data)
                        .delay(delay, TimeUnit.MILLISECONDS);
            } catch (IOException err) {
                // Open and parse failures come back as an error Single rather than being thrown to
                // the caller.
                return Single.error(err);
            }
        }
    }
}
