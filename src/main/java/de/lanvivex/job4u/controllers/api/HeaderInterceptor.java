package de.lanvivex.job4u.controllers.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {
    
    /**
     * Set once from the constructor and never updated, so the cache policy does not follow later
     * connectivity changes.
     */
    private boolean networkConnected;
    
    public HeaderInterceptor(boolean connected) {
        this.networkConnected = connected;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        Response response;
        if (this.networkConnected) {
            // 86400 seconds is 24 hours of freshness for responses fetched while online.
            int maxAge = 86400;
            response = originalResponse.newBuilder().header("Cache-Control","public, max-age=" + maxAge).build();
        } else {
            int maxStale = Integer.MAX_VALUE;
            // The offline branch rewrites the response header after the network call has already
            // run. With Integer.MAX_VALUE the cached copy never counts as too stale.
            response = originalResponse.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale="+ maxStale).build();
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
