/*
 * Reads the wrapped request's body into a byte array on first use. Every later getInputStream,
 * getReader or getBody call is served from that copy, so the body can be read more than once. Each
 * call returns a fresh stream that starts at the first byte.
 */
package com.eltavel.sys.web.mvc.config.exceptionConfig;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.io.IOUtils;

/**
 * 缓存请求体，使其可被多次读取（异常记录时读取请求体）
 */
public class ContentCachingRequestWrapper extends HttpServletRequestWrapper {

    /**
     * Null until the first read; it is filled once and then shared by all streams.
     */
    private byte[] body;

    public ContentCachingRequestWrapper(HttpServletRequest request) {
        super(request);
    }

    public InputStream getBody() throws IOException {
        return new ByteArrayInputStream(cachedBody());
    }

    @Override
    public ServletInputStream getInputStream() throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(cachedBody());
        return new ServletInputStream() {
            @Override
            public boolean isFinished() {
                return in.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int read() {
                return in.read();
            }
        };
    }

    @Override
    public BufferedReader getReader() throws IOException {
        // Falls back to UTF-8 when the request declares no character encoding.
        String encoding = getCharacterEncoding() == null ? StandardCharsets.UTF_8.name() : getCharacterEncoding();
        return new BufferedReader(new InputStreamReader(getInputStream(), encoding));
    }

    /**
     * It is synchronized, so two threads reading at once fetch the body only once; reading the
     * underlying stream a second time would give nothing.
     */
    private synchronized byte[] cachedBody() throws IOException {
        if (body == null) {
            body = IOUtils.toByteArray(super.getInputStream());
        }
        return body;
    }
}
