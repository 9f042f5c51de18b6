/*
 * Runs once per request and wraps every non-form request in ContentCachingRequestWrapper, so its
 * body can be read again later. Multipart and URL-encoded requests pass through unwrapped, so the
 * container can still parse their parameters and files from the original stream.
 */
package com.eltavel.sys.web.mvc.config.exceptionConfig;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 包装请求以缓存请求体；表单与文件上传由容器解析，不包装
 */
@Component
public class ContentCachingFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String contentType = request.getContentType();
        // startsWith also matches content types with parameters, such as "multipart/form-data;
        // boundary=...".
        boolean form = contentType != null && (contentType.startsWith(MediaType.MULTIPART_FORM_DATA_VALUE)
                || contentType.startsWith(MediaType.APPLICATION_FORM_URLENCODED_VALUE));
        chain.doFilter(form ? request : new ContentCachingRequestWrapper(request), response);
    }
}
