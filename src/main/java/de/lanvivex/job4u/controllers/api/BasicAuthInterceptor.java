/*
 * OkHttp interceptor for HTTP Basic authentication: the constructor computes the header value
 * once, and intercept copies every outgoing request, adds that value and passes the copy on down
 * the chain.
 */
package de.lanvivex.job4u.controllers.api;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor that adds an Authorization HTTP header
 */
final class BasicAuthInterceptor implements Interceptor {
    private static final String HEADER_NAME = "Authorization";
    
    private final String headerValue;
    
    BasicAuthInterceptor(String username, String password) {
        headerValue = createAuthorizationValue(username, password);
    }
    
    private String createAuthorizationValue(String username, String password) {
        String credentials = username + ":" + password;
        // Example: username u and password p become u:p, which is encoded as UTF-8 and then as
        // Base64 with NO_WRAP, so no line break enters the header.
        return "Basic " + Base64.encodeToString(credentials.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        
        // Create a new Request builder from the original request
        Request.Builder requestBuilder = originalRequest.newBuilder();
        
        // Add the Authorization header
        requestBuilder.addHeader(HEADER_NAME, headerValue);
        
        return chain.proceed(requestBuilder.build());
    }
}
