package de.lanvivex.job4u.controllers.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {
    
    /**
     * Asked on each request, so the cache policy follows connectivity changes.
     */
    private final NetworkManager networkManager;
    
    public HeaderInterceptor(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean networkConnected = networkManager.isConnected();
        Request request = chain.request();
        if (!networkConnected) {
            int maxStale = Integer.MAX_VALUE;
            // Offline, the request asks for the cached copy only, before any network call. With
            // Integer.MAX_VALUE the cached copy never counts as too stale.
            request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale="+ maxStale).build();
        }
        Response originalResponse = chain.proceed(request);

        Response response;
        if (networkConnected) {
            // 86400 seconds is 24 hours of freshness for responses fetched while online.
            int maxAge = 86400;
            response = originalResponse.newBuilder().header("Cache-Control","public, max-age=" + maxAge).build();
        } else {
            response = originalResponse;
        }


        // The date and expiry headers are removed so that only the Cache-Control set above decides
        // how long the cached copy stays fresh.
        return response.newBuilder()
                .removeHeader("Last-Modified")
                .removeHeader("Expires")
                .removeHeader("Date")
                .removeHeader("Pragma")
                .build();
    }
}
