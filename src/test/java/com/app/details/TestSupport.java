package com.app.details;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

// What the tests share: waiting for background work that answers on the main thread, and a local HTTP server
public final class TestSupport {
    private TestSupport() {
    }

    // Idles the main looper until the condition holds (background requests post their callbacks there)
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // Serves each path's {content type, body} on 127.0.0.1; other paths answer 404. Returns the base URL.
    public static String serve(HttpServer[] holder, Map<String, String[]> pages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String[] page = pages.get(exchange.getRequestURI().getPath());
            exchange.getRequestBody().readAllBytes();
            if (page == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = page[1].getBytes();
                exchange.getResponseHeaders().set("Content-Type", page[0]);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        holder[0] = server;
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
