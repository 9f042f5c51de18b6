package com.eltavel.sys.api.util;

import cn.hutool.http.HttpRequest;

/**
 * HTTP 调用（hutool HttpRequest）：POST 发送 JSON，返回响应体
 */
public final class HttpKit {

    /**
     * Passed to hutool's timeout, which applies to both connecting and reading.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private HttpKit() {
    }

    /**
     * POST 一段 JSON（Content-Type: application/json;charset=UTF-8），返回响应体文本；连接失败抛 hutool 的 HttpException
     */
    public static String post(String url, String json) {
        // A null body is sent as empty. The response body is returned whatever the status code.
        return HttpRequest.post(url)
            .body(json == null ? "" : json, "application/json;charset=UTF-8")
            .timeout(TIMEOUT_MILLIS)
            .execute()
            .body();
    }
}
