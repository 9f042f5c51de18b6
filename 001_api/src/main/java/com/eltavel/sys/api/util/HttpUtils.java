/*
 * Sends blocking HTTP calls through one shared JDK HttpClient. The client is built once with a
 * 10-second connect timeout and follows redirects, and each request gets its own 30-second
 * timeout. get returns the UTF-8 body of a GET, and post sends a UTF-8 JSON body and waits on the
 * async send.
 */
package com.eltavel.sys.api.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ExecutionException;

/**
 * HTTP 调用（java.net.http）：GET 取文本，POST 发送 JSON；返回响应体，不看状态码
 */
public final class HttpUtils {

    private static final Duration TIMEOUT = Duration.ofSeconds(30);

    private static final HttpClient CLIENT = HttpClient.newBuilder()
        .connectTimeout(Duration.ofSeconds(10))
        .followRedirects(HttpClient.Redirect.NORMAL)
        .build();

    private HttpUtils() {
    }

    /**
     * GET 请求，返回响应体文本
     */
    public static String get(String url) throws IOException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(TIMEOUT).GET().build();
        try {
            // send blocks this thread. On interrupt the flag is set again so callers further up
            // still see it, and the failure is reported as an IOException.
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("GET " + url + " 被中断", e);
        }
    }

    /**
     * POST 一段 JSON（Content-Type: application/json;charset=UTF-8），返回响应体文本；网络错误抛 IOException
     */
    public static String post(String url, String json) throws IOException, ExecutionException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
            .timeout(TIMEOUT)
            .header("Content-Type", "application/json;charset=UTF-8")
            .POST(HttpRequest.BodyPublishers.ofString(json == null ? "" : json, StandardCharsets.UTF_8))
            .build();
        try {
            // get() waits for the async call. A network failure arrives wrapped in
            // ExecutionException and is unwrapped so callers catch a plain IOException; other
            // causes keep the wrapper.
            return CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).get().body();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }
}
