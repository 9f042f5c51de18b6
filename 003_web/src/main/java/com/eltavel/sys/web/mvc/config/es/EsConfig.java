/*
 * Builds the Elasticsearch high-level REST client bean from a comma-separated host:port list and
 * exposes shared request options. Each host is contacted over plain HTTP, and a credentials
 * provider is set on the underlying Apache HTTP client.
 */
package com.eltavel.sys.web.mvc.config.es;

import cn.hutool.core.util.StrUtil;

import org.apache.http.HttpHost;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * ES调用API配置类
 */
@Configuration
public class EsConfig {

    /**
     * 请求配置
     */
    public static final RequestOptions COMMON_OPTIONS;
    static {
        // Copies the default options unchanged, so every caller that passes COMMON_OPTIONS shares
        // this one instance.
        RequestOptions.Builder builder = RequestOptions.DEFAULT.toBuilder();
        COMMON_OPTIONS = builder.build();
    }
    @Value("${spring.elasticsearch.uris}")
    private String urls;

    @Bean("restHighLevelClient")
    public RestHighLevelClient restHighLevelClient() {

        RestClientBuilder builder = null;
        if (StrUtil.isNotBlank(urls)) {
            // Each comma-separated entry must be host:port. For example, "es1:9200,es2:9200"
            // yields two hosts on port 9200. An entry without a colon throws
            // ArrayIndexOutOfBoundsException at urlArr[1], and a non-numeric port throws
            // NumberFormatException.
            String[] urlsArr = urls.split(",");
            HttpHost[] hosts = new HttpHost[urlsArr.length];
            for (int i = 0; i < urlsArr.length; i++) {
                String url = urlsArr[i];
                String[] urlArr = url.split(":");
                String ipAddr = urlArr[0];
                Integer port = urlArr[1] == null ? 0 : Integer.parseInt(urlArr[1]);
                hosts[i] = new HttpHost(ipAddr, port, "http");
            }
            builder =  RestClient.builder(hosts);
        }
        // The provider is registered through the config callback as the default credentials
        // provider of the Apache HTTP client behind every request.
        CredentialsProvider credentialsProvider = new BasicCredentialsProvider();

        builder.setHttpClientConfigCallback(httpClientBuilder ->
                httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider));

        RestHighLevelClient restClient = new RestHighLevelClient(builder);

        return restClient;
    }
}
