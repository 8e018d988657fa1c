/*
 * An OkHttp interceptor that logs each request's URL, method, headers and body, forwards the
 * request, then logs the status, message, elapsed time and body text. The same data goes to a
 * process-wide LogInterface hook when one is set through setLogInterface. The response body is
 * read from a copy of its buffer, so callers further up can still read it.
 */
package com.dalvoza.star.network.interceptor;

import com.calrolix.lib_core.util.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印日志拦截器
 */
public class LogInterceptor implements Interceptor {

    private final Charset UTF8 = StandardCharsets.UTF_8;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String requestParamBodyJsonStr = null;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Copies the body into a local buffer only to get the log text; the request itself is
            // forwarded unchanged.
            requestBody.writeTo(requestBuffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the charset named in the content type and falls back to UTF-8 when it names
                // none.
                charset = contentType.charset(UTF8);
            }

            if (charset != null) {
                requestParamBodyJsonStr = requestBuffer.readString(charset);
            }
        }

        LogUtil.i("\n请求地址Url ====>" + request.url()
                + "\n请求方式 method====>" + request.method()
                + "\n请求头Headers ====>" + request.headers()
                + "\n请求参数body ====>" + requestParamBodyJsonStr);

        long startNs = System.nanoTime();
        long requestTimeMillis = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // Elapsed time covers only the later interceptors and the network exchange, measured with
        // nanoTime and converted to milliseconds.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the ENTIRE body.
            Buffer buffer = source.getBuffer();
            Charset charset = UTF8;

            // Reads a clone, because reading the buffer itself would empty the body that the
            // caller reads later. The response charset is always UTF-8 here.
            String responseJsonString = buffer.clone().readString(charset);

            JSONObject responseJsonObject = new JSONObject();
            try {
                responseJsonObject.put("response.code", response.code());
                responseJsonObject.put("response.message", response.message());
                responseJsonObject.put("response.耗时", (tookMs + "ms"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtil.i("\n请求接口url->" + request.url()
                    + "\n请求参数body ====>" + requestParamBodyJsonStr
                    + "\n请求response响应===>" + responseJsonObject.toString()
                    + "\n请求返回数据===>" + responseJsonString);

            collectApiLogData(request, requestParamBodyJsonStr, requestTimeMillis, tookMs, responseJsonString);

        }

        return response;
    }


    public interface LogInterface {
        void log(Request request, String requestParamBodyJsonStr, long requestTimeMillis, long tookMs, String responseJsonString);
    }

    /**
     * Static, so one hook is shared by every LogInterceptor, including the ones in both
     * OkHttpManager clients.
     */
    private static LogInterface logInterface;


    public static void setLogInterface(LogInterface logInterface) {
        LogInterceptor.logInterface = logInterface;
    }

    /**
     * Runs only when a response body exists, on the thread that handles the call.
     */
    private void collectApiLogData(Request request, String requestParamBodyJsonStr, long requestTimeMillis, long tookMs, String responseJsonString) {
        if (logInterface != null) {
            logInterface.log(request, requestParamBodyJsonStr, requestTimeMillis, tookMs, responseJsonString);
        }
    }

}
