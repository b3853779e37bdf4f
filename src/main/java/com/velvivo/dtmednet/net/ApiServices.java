/*
 * Lazily builds one Retrofit API object on a shared OkHttp client that caches responses on disk,
 * logs each network exchange, sends stored cookies with every request and saves new ones from
 * responses. The first call to getAPIs runs init, which builds the client and then the Retrofit
 * instance; later calls reuse both static instances. Cookies live in LoginUtil's preferences, so
 * the two cookie interceptors share that state with logout. The helper methods wrap files as
 * multipart form parts for uploads.
 */
package com.velvivo.dtmednet.net;

import com.velvivo.dtmednet.DTApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiServices {

    /**
     * Used for both the connect and read timeouts, in seconds.
     */
    private static final long TIMEOUT_LENGTH = 60;
    /**
     * Null until the first init or getAPIs call; after that every caller gets the same instance.
     */
    private static APIs mApi = null;
    private static OkHttpClient mOkHttpClient = null;

    public static void init() {
        if (mApi == null) {
            // The base URL comes from the dtmednet.baseUrl system property when it is set,
            // otherwise the default shown. It is fixed once mApi is built.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("dtmednet.baseUrl", "https://content.app.example/"))
                    .addConverterFactory(ResponseConverterFactory.create())
                    .build();

            mApi = retrofit.create(APIs.class);
        }
    }

    private static OkHttpClient getOkHttpClient() {
        // This runs before the null check, so it refreshes Constant.IS_LOGINED each time the
        // method is called. It can only set the flag to true.
        LoginUtil.initLoginState();
        if (mOkHttpClient == null) {
            // Application interceptors run in the order they are added: the pass-through, then
            // cookie reading, then cookie saving. CustomInterceptor is a network interceptor, so
            // it runs after them, sees the Cookie headers already added, and is skipped for
            // responses served from the cache.
            mOkHttpClient = new OkHttpClient.Builder().cache(getCache())
                    .addNetworkInterceptor(new CustomInterceptor())
                    .connectTimeout(TIMEOUT_LENGTH, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_LENGTH, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(chain -> {
                        Request original = chain.request();
                        Request request = original.newBuilder().build();
                        return chain.proceed(request);
                    })
                    .addInterceptor(new ReadCookiesInterceptor())//cookies 第1步
                    .addInterceptor(new SaveCookiesInterceptor())//cookies 第2步
                    .build();
        }
        return mOkHttpClient;
    }

    public static APIs getAPIs() {
        init();
        return mApi;
    }

    public static Cache getCache() {
        File cacheFile = new File(DTApplication.getContext().getCacheDir(), "okhttp_cache");
        // The limit is 1024 * 1024 * 10 = 10,485,760 bytes. Each call creates a new Cache over the
        // same directory.
        return new Cache(cacheFile, 1024 * 1024 * 10);
    }


    /**
     * 添加cookies 第1步
     */

    public static class ReadCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request.Builder builder = chain.request().newBuilder();
            HashSet<String> preferences = LoginUtil.getCookies();
            // Each stored entry becomes its own Cookie header, so three stored cookies give three
            // headers. An empty set adds none.
            for (String cookie : preferences) {
                builder.addHeader("Cookie", cookie);
            }

            Request request = builder.build();
            return chain.proceed(request);
        }
    }

    /**
     * 添加cookies 第2步
     */
    public static class SaveCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            // The stored set is updated only when this response carries Set-Cookie; a new cookie
            // replaces a stored one with the same name. Full header
            // values, attributes included, are stored and sent back as they are.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                // Copies the set before changing it, because Android requires that a set returned
                // by SharedPreferences is not modified in place.
                HashSet<String> cookies = new HashSet<>(LoginUtil.getCookies());
                for (String header : originalResponse.headers("Set-Cookie")) {
                    // For "sid=abc; Path=/" the name is "sid", so every stored entry whose name is
                    // "sid" is removed before the new header is added.
                    String name = cookieName(header);
                    Iterator<String> it = cookies.iterator();
                    while (it.hasNext()) {
                        if (cookieName(it.next()).equals(name)) {
                            it.remove();
                        }
                    }
                    cookies.add(header);
                }
                LoginUtil.setCookies(cookies);
            }
            return originalResponse;
        }

        private static String cookieName(String cookie) {
            int eq = cookie.indexOf('=');
            // A header with no '=' is treated as all name, trimmed. Names are compared
            // case-sensitively.
            return (eq < 0 ? cookie : cookie.substring(0, eq)).trim();
        }
    }


    /**
     * The part uses the multipart/form-data type and the file's own name as its filename. The file
     * is read when the body is written, not here.
     */
    public static MultipartBody.Part createFilePart(String partName, File file) {
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Builds a part for each file, as createFilePart does, in list order and all under the same
     * part name. An empty list gives an empty result.
     */
    public static List<MultipartBody.Part> createFilePartBatch(String partName, ArrayList<File> files) {
        List<MultipartBody.Part> list = new ArrayList<MultipartBody.Part>(files.size());
        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part
                    .createFormData(partName, file.getName(), requestFile);
            list.add(part);
        }
        return list;
    }
}
