/*
 * Plugs Gson into Retrofit: for each request or response body type, it looks up a Gson TypeAdapter
 * and passes it, along with the shared Gson, to the matching custom converter. Instances come only
 * from the create methods, because the constructor is private.
 */
package com.telnenor.motor_wrapper.repository.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomerGsonConverterFactory extends Converter.Factory {
    public static CustomerGsonConverterFactory create() {
        // Each call builds its own default-configured Gson.
        return create(new Gson());
    }

    public static CustomerGsonConverterFactory create(Gson gson) {
        // Null is rejected here, so the later getAdapter calls always have a Gson to use.
        Objects.requireNonNull(gson, "gson == null");
        return new CustomerGsonConverterFactory(gson);
    }

    private final Gson gson;

    private CustomerGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Annotations are ignored and an adapter is requested for every type, so this factory
        // answers for any body type Retrofit asks about.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomerGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomerGsonRequestBodyConverter<>(gson, adapter);
    }
}
