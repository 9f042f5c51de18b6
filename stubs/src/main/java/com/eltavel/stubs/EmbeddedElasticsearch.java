package com.eltavel.stubs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.core.internal.io.IOUtils;
import org.elasticsearch.env.Environment;
import org.elasticsearch.http.HttpServerTransport;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * Not a stand-in: the real Elasticsearch 7.17.15 that EsConfig's RestHighLevelClient reaches (setting
 * spring.elasticsearch.uris, host:port), run as a single node in this JVM from Maven Central's server jar (which the
 * client already depends on) and its netty4 HTTP module. Its data lives in a temporary folder removed at exit.
 */
public final class EmbeddedElasticsearch {

    private EmbeddedElasticsearch() {
    }

    private static final class ClasspathNode extends Node {
        ClasspathNode(Settings settings) {
            super(new Environment(settings, null), List.of(Netty4Plugin.class), true);
        }
    }

    /** Starts the node on 127.0.0.1, HTTP on the first free port of {@code ports} (a port or a range "a-b"); answers that port. */
    public static int start(String ports) throws Exception {
        // Elasticsearch sets its loggers' levels through log4j-core, which Spring Boot's log4j-to-slf4j bridge cannot do
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.core.impl.Log4jContextFactory");
        Path home = Files.createTempDirectory("elasticsearch");
        // Elasticsearch by default stops allocating shards to a nearly full disk; this node turns
        // that check off.
        Node node = new ClasspathNode(Settings.builder()
                .put("path.home", home.toString())
                .put("node.name", "local")
                .put("discovery.type", "single-node")
                .put("network.host", "127.0.0.1")
                .put("http.port", ports)
                .put("cluster.routing.allocation.disk.threshold_enabled", false)
                .build()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                node.close();
                IOUtils.rm(home);
            } catch (Exception e) {
                // exiting anyway
            }
        }));
        return node.injector().getInstance(HttpServerTransport.class).boundAddress().publishAddress().getPort();
    }
}
