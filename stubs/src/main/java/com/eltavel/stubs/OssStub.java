package com.eltavel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Aliyun OSS, which OSSClientUtil reaches through the OSS SDK (setting oss.endpoint, here {@code /oss}).
 * The SDK addresses an IP endpoint path-style, {@code /oss/<bucket>/<key>}. The stand-in keeps the objects it is sent
 * (PUT), returns them (GET), lists a bucket's by prefix (GET ?list-type=2) and deletes them (DELETE, POST ?delete).
 * Requests must carry the SDK's "OSS accessKeyId:signature" authorization, or the OSSAccessKeyId and Signature of a
 * url the SDK signed (the url an upload answers).
 */
public final class OssStub {

    private static final String CONTEXT = "/oss/";
    private static final DateTimeFormatter ISO_8601 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);
    private static final Pattern KEY = Pattern.compile("<Key>(.*?)</Key>", Pattern.DOTALL);
    /** Objects by "bucket/key": content type, bytes and the time they were put (ISO 8601). */
    private static final Map<String, Object[]> OBJECTS = new TreeMap<>();

    private OssStub() {
    }

    static void register(HttpServer server) {
        server.createContext(CONTEXT, OssStub::handle);
    }

    /** The bytes held in this bucket under this key, or null. */
    public static synchronized byte[] object(String bucket, String key) {
        Object[] object = OBJECTS.get(bucket + "/" + key);
        return object == null ? null : (byte[]) object[1];
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        // "bucket/" ahead of the object's key, the form in which OBJECTS holds it
        String bucket = path.contains("/") ? path.substring(0, path.indexOf('/') + 1) : path + "/";
        String key = path.substring(Math.min(path.length(), bucket.length()));
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        boolean signedUrl = query.contains("OSSAccessKeyId=") && query.contains("Signature=");
        // The stub only checks that Authorization starts with "OSS " or that the query names
        // OSSAccessKeyId and Signature; the signature itself is never verified. OSS refuses a
        // mismatched signature with 403 SignatureDoesNotMatch.
        if ((auth == null || !auth.startsWith("OSS ")) && !signedUrl) {
            error(exchange, 403, "AccessDenied", "Authorization missing");
        } else if ("PUT".equals(method)) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            OBJECTS.put(bucket + key, new Object[] {exchange.getRequestHeaders().getFirst("Content-Type"), bytes,
                    ISO_8601.format(Instant.now())});
            exchange.getResponseHeaders().set("ETag", etag(bytes));
            StubHttp.bytes(exchange, 200, "application/xml", new byte[0]);
        } else if ("GET".equals(method) && key.isEmpty() && query.contains("list-type=2")) {
            list(exchange, bucket + param(query, "prefix"), bucket.length());
        } else if ("GET".equals(method)) {
            Object[] object = OBJECTS.get(bucket + key);
            if (object == null) {
                error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            exchange.getResponseHeaders().set("ETag", etag((byte[]) object[1]));
            StubHttp.bytes(exchange, 200, object[0] == null ? "application/octet-stream" : (String) object[0], (byte[]) object[1]);
        } else if ("DELETE".equals(method)) {
            OBJECTS.remove(bucket + key);
            StubHttp.bytes(exchange, 204, "application/xml", new byte[0]);
        } else if ("POST".equals(method) && query.contains("delete")) {
            String body = StubHttp.body(exchange);
            StringBuilder deleted = new StringBuilder();
            Matcher keys = KEY.matcher(body);
            while (keys.find()) {
                OBJECTS.remove(bucket + keys.group(1));
                deleted.append("<Deleted><Key>").append(keys.group(1)).append("</Key></Deleted>");
            }
            xml(exchange, 200, "<DeleteResult>" + (body.contains("<Quiet>true</Quiet>") ? "" : deleted) + "</DeleteResult>");
        } else {
            // HEAD falls through to 405 here, whereas OSS answers HEAD with the object's metadata.
            error(exchange, 405, "MethodNotAllowed", method + " " + path);
        }
    }

    private static void list(HttpExchange exchange, String prefix, int bucketLength) throws IOException {
        StringBuilder contents = new StringBuilder();
        int count = 0;
        for (Map.Entry<String, Object[]> object : OBJECTS.entrySet()) {
            if (object.getKey().startsWith(prefix)) {
                count++;
                contents.append("<Contents><Key>").append(object.getKey().substring(bucketLength))
                        .append("</Key><LastModified>").append(object.getValue()[2]).append("</LastModified><ETag>")
                        .append(etag((byte[]) object.getValue()[1])).append("</ETag><Type>Normal</Type><Size>")
                        .append(((byte[]) object.getValue()[1]).length)
                        .append("</Size><StorageClass>Standard</StorageClass></Contents>");
            }
        }
        // The listing ignores max-keys, delimiter and continuation tokens and is never truncated.
        // MaxKeys reports the number found. OSS returns at most max-keys entries (default 100),
        // groups keys by delimiter, and sets IsTruncated when more remain.
        xml(exchange, 200, "<ListBucketResult><Name>" + prefix.substring(0, bucketLength - 1) + "</Name><Prefix>"
                + prefix.substring(bucketLength) + "</Prefix><MaxKeys>" + count + "</MaxKeys><KeyCount>" + count
                + "</KeyCount><IsTruncated>false</IsTruncated>" + contents + "</ListBucketResult>");
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String etag(byte[] bytes) {
        try {
            return "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        xml(exchange, status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>");
    }

    private static void xml(HttpExchange exchange, int status, String body) throws IOException {
        StubHttp.bytes(exchange, status, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }
}
