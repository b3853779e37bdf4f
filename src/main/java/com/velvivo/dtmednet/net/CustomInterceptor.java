/*
 * Logs each network exchange: the elapsed time, the request body, the request line with its
 * headers minus cookies, and the response body as JSON. The whole response body is read into
 * memory for logging. A new body holding the same bytes and content type is then passed downstream
 * so callers can still read it.
 */
package com.velvivo.dtmednet.net;

import com.socks.library.KLog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public class CustomInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        KLog.i("dt=========", "----------Request Start----------------");
        Request request = chain.request();

        // Wall-clock milliseconds, so tookMs is in whole milliseconds and can be thrown off by
        // clock changes.
        long startNs = System.currentTimeMillis();
        // chain.request() is the same request already held in request.
        Response response = chain.proceed(chain.request());
        long tookMs = System.currentTimeMillis() - startNs;
        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        // bytes() reads the whole body into memory and closes it, so the response must be rebuilt
        // below before returning.
        byte[] responseBodyBytes = responseBody.bytes();
        // Decodes with the charset from the response content type, or UTF-8 when the type or its
        // charset is missing.
        String responseBodyStringS = new String(responseBodyBytes, contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8);

        if (response.code() != 200) {
            boolean isPass = response.isSuccessful();
        }
        String responseBodyString = responseBodyStringS;
        KLog.i("dt=========", "----------Request Start----------------");
        printParams(request.body());
        // Cookie 头不写入日志
        KLog.d("dt=========", "| " + request.toString() + "===========" + request.headers().newBuilder().removeAll("Cookie").build().toString());
        KLog.json("response", responseBodyString);
        KLog.d("dt=========", "----------Request End:" + tookMs + "毫秒----------");

        // The original body is already consumed, so downstream gets a new body built from the
        // buffered bytes with the same content type.
        return response.newBuilder()
                .body(ResponseBody.create(contentType, responseBodyBytes))
                .build();
    }

    /**
     * body.contentType()为null时使用默认编码UTF-8
     */

    private void printParams(RequestBody body) {
        // A request with no body, such as a plain GET, logs no parameters.
        if (body != null) {
            Buffer requestBuffer = new Buffer();
            try {
                // Copies the body into an in-memory buffer. If this fails, the error is printed
                // and parameter logging is skipped, but the exchange still goes on.
                body.writeTo(requestBuffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Util.UTF_8);
                }
                KLog.d("dt=========", "请求参数： | " + requestBuffer.readString(charset));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the wrapped body's type and length but serves its content from interceptedStream, so
     * the length is only right if that stream holds the same bytes.
     */
    private static class ForwardingResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private final BufferedSource mInterceptedSource;

        public ForwardingResponseBody(ResponseBody responseBody, InputStream interceptedStream) {
            mBody = responseBody;
            mInterceptedSource = Okio.buffer(Okio.source(interceptedStream));
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            return mInterceptedSource;
        }
    }
}
