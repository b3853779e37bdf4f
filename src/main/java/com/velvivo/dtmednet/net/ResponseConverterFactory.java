/*
 * Converts Retrofit bodies. A String return type gets the raw response text; every other type is
 * parsed from JSON by one shared Gson. Request values are written as UTF-8 JSON.
 */
package com.velvivo.dtmednet.net;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 响应体: String 原文, 其它按 Gson 解析 (BaseBean 信封); 请求体: Gson JSON
 */
public class ResponseConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        return body -> {
            try {
                // The body is closed in finally, so a malformed JSON response still releases its
                // connection.
                return gson.fromJson(body.charStream(), type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serializing with the declared type keeps generic element types, as in a List<Item>
        // parameter.
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
