package de.lanvivex.job4u.controllers.api;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Provides;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.controllers.logger.Logger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@dagger.Module
public class ApiModule {
    @Provides
    ApiManager provideApi(App app, OkHttpClient client) {
        return new RetrofitApiManager(app, client);
    }
    
    @Provides
    OkHttpClient provideHttpClient(App app, Logger logger, NetworkManager networkManager) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        
        // 50 MiB is 50 * 1024 * 1024 = 52,428,800 bytes, kept in the app cache directory, which
        // the system may clear.
        Cache cache = new Cache(app.getCacheDir(), 50 /*MiB*/ * 1024 * 1024);
        clientBuilder.cache(cache);
        
        clientBuilder.addInterceptor(new ChuckInterceptor(app));
        
        // The header interceptor reads connectivity on each request. As an application
        // interceptor it asks for the cached copy before the cache is read when offline; as a
        // network interceptor it can rewrite responses before they are stored in the cache.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(networkManager);
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.networkInterceptors().add(headerInterceptor);
        
        HttpLoggingInterceptor.Level logLevel = logger.httpLogLevel();
        // The logging interceptor is added only when a level other than NONE is configured, so
        // requests skip it entirely when logging is off.
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            // Route HTTP logs through Timber under the HTTP tag
            HttpLoggingInterceptor.Logger httpLogger = message -> Timber.tag("HTTP").v(message);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(httpLogger);
            loggingInterceptor.setLevel(logLevel);
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        return clientBuilder.build();
    }
    
    @Provides
    public NetworkManager provideNetworkManager(App app) {
        return new DeviceNetworkManager(app);
    }
}
