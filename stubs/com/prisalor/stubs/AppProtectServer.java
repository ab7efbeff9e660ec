package com.prisalor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain stand-in for the app builder's server, whose app-protection (sign-in) service app_protect.php can't be had
 * here. It listens on localhost, answers app_protect.php with 200 and a small body naming the app code it was asked
 * about, and keeps the queries that it answered.
 */
public class AppProtectServer {
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AppProtectServer(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app_protect.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                final String query = exchange.getRequestURI().getQuery();
                queries.add(query);
                final byte[] body = ("{\"app_code\":\"" + query.replaceFirst("^(.*&)?app_code=([^&]*).*$", "$2")
                        + "\",\"protected\":true}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
