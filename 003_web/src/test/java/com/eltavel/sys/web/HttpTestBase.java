package com.eltavel.sys.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.StubsServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * Starts the whole application on its configured port against MariaDB and Redis, and calls it over HTTP
 * with the headers that CommonRequest reads, with the stand-ins of stubs/ running in the same JVM. Each test
 * class works under its own random tenant.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ActiveProfiles("test")
public abstract class HttpTestBase {

    static {
        try {
            StubsServer.start(Integer.parseInt(System.getenv().getOrDefault("TEST_STUBS_PORT", "18091")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    protected final int tenantId = ThreadLocalRandom.current().nextInt(100000, 2000000000);
    protected int userId = 1;
    protected String drugRoomId = "1";

    protected HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("tenantId", String.valueOf(tenantId));
        headers.set("userId", String.valueOf(userId));
        headers.set("userName", URLEncoder.encode("测试员", StandardCharsets.UTF_8));
        headers.set("drugRoomId", drugRoomId);
        return headers;
    }

    /** POST a JSON body; answers the ResponseData as JSON. */
    protected JSONObject post(String url, Object body) {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        return exchange(url, HttpMethod.POST, json);
    }

    /** GET with query parameters in the url. */
    protected JSONObject get(String url) {
        return exchange(url, HttpMethod.GET, null);
    }

    private JSONObject exchange(String url, HttpMethod method, String body) {
        String answer = rest.exchange(url, method, new HttpEntity<>(body, headers()), String.class).getBody();
        return JSON.parseObject(answer);
    }
}
