/*
 * Stand-in for the LoganSquare converter for Retrofit (com.github.aurae.retrofit2), which the
 * registry does not serve. Written from RetrofitApiManager's use: it turns JSON response bodies
 * into @JsonObject classes, Map<String, X> and List<X> with LoganSquare, and request bodies back.
 */
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class) {
            Class<?> cls = (Class<?>) type;
            return body -> parse(body, in -> LoganSquare.parse(in, cls));
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type raw = parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            if (raw == Map.class && args[0] == String.class && args[1] instanceof Class) {
                Class<?> valueClass = (Class<?>) args[1];
                return body -> parse(body, in -> LoganSquare.parseMap(in, valueClass));
            }
            if (raw == List.class && args[0] instanceof Class) {
                Class<?> itemClass = (Class<?>) args[0];
                return body -> parse(body, in -> LoganSquare.parseList(in, itemClass));
            }
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        return value -> RequestBody.create(JSON, LoganSquare.serialize(value));
    }

    private interface Parser<T> {
        T parse(InputStream in) throws IOException;
    }

    private static <T> T parse(ResponseBody body, Parser<T> parser) throws IOException {
        try (InputStream in = body.byteStream()) {
            return parser.parse(in);
        } finally {
            body.close();
        }
    }
}
