/*
 * Finds the client address for a servlet request. The first header in PROXY_HEADERS order that is
 * non-blank and not "unknown" wins; otherwise the socket's remote address is used. The first entry
 * of a comma list is kept, and IPv6 loopback is mapped to the IPv4 loopback.
 */
package com.eltavel.sys.api.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求方 IP 地址
 */
public final class IpUtils {

    private static final String UNKNOWN = "unknown";

    private static final String[] PROXY_HEADERS = {"X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP",
        "WL-Proxy-Client-IP", "HTTP_CLIENT_IP", "HTTP_X_FORWARDED_FOR"};

    private IpUtils() {
    }

    /**
     * 取调用方地址：先看代理头（X-Forwarded-For 取第一个地址），都没有时取 request.getRemoteAddr()；
     * 本机 IPv6 回环地址按 127.0.0.1 返回
     */
    public static String getIpAddr(HttpServletRequest request) {
        if (request == null) {
            return UNKNOWN;
        }
        String ip = null;
        for (String header : PROXY_HEADERS) {
            String value = request.getHeader(header);
            if (value != null && !value.isBlank() && !UNKNOWN.equalsIgnoreCase(value)) {
                ip = value;
                break;
            }
        }
        if (ip == null) {
            ip = request.getRemoteAddr();
        }
        // A value such as "a, b, c" becomes "a". The split applies whichever source supplied the
        // value.
        if (ip != null && ip.contains(",")) {
            ip = ip.split(",")[0].trim();
        }
        if ("0:0:0:0:0:0:0:1".equals(ip) || "::1".equals(ip)) {
            ip = "127.0.0.1";
        }
        return ip;
    }
}
