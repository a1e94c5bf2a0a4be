/*
 * Contract through which the app loads offers, plans, news, events and exhibitors as RxJava
 * streams, plus a raw OkHttp call for any URL. Methods that take a CacheControl let callers pick
 * the cache policy per request, and RetrofitApiManager maps the overloads without one to
 * CacheControl.DEFAULT.
 */
package de.lanvivex.job4u.controllers.api;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.models.Plan;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * A manager that fetches data from the API and handles caching and offline access
 */
public interface ApiManager {
    
    /**
     * Completes once the prefetch finishes and emits nothing.
     */
    Completable cacheEndpoints();
    
    Observable<Offer> listOffers();
    
    Single<List<Plan>> listPlans(long id);
    
    Single<List<News>> listNews(CacheControl source);
    
    Single<List<News>> listNews();
    
    Observable<Event> listEvents(CacheControl source);
    
    Observable<Event> listEvents();
    
    Single<Event> getEvent(long id);
    
    Observable<Exhibitor> listExhibitors(CacheControl source, long eventId);
    
    Observable<Exhibitor> listExhibitors(long eventId);
    
    Single<Exhibitor> getExhibitor(long eventId, long companyId);
    
    Call<ResponseBody> getResponse(String url);
}
