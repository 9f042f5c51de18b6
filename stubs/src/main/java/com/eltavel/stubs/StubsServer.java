package com.eltavel.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.TimeZone;
import java.util.concurrent.Executors;

/**
 * One small program that serves every stood-in outside service on one port (see README). Each
 * stand-in is a class of its own that registers its endpoints here.
 */
public final class StubsServer {

    private StubsServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        NuoNuoStub.register(server);
        HsServiceStub.register(server);
        OutpatientServiceStub.register(server);
        MedicalCloudStub.register(server);
        SdkServiceStub.register(server);
        SupplierPlatformStub.register(server);
        MedboxStub.register(server);
        OssStub.register(server);
        HisStub.register(server);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        // The platforms stood in for keep China time, as the service does (SysApplication.main).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        EmbeddedElasticsearch.start(args.length > 1 ? args[1] : "9200");
    }
}
