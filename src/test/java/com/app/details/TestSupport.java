package com.app.details;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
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

    // Serves each path's {content type, body} on 127.0.0.1, chunked where a third entry is given; other paths
    // answer 404. Returns the base URL.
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
                exchange.sendResponseHeaders(200, page.length > 2 ? 0 : body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        holder[0] = server;
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // Serves body at every path but /missing (404) as a download server does: with its Content-Length, a Range
    // answered from its start with 206. Each answer sends up to the middle, then the rest once `half` is open.
    public static String serveFile(ServerSocket[] holder, byte[] body, CountDownLatch half) throws IOException {
        ServerSocket server = holder[0] = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket, body, half)).start();
                }
            } catch (IOException closed) {
                // the test has stopped the server
            }
        }).start();
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    private static void answer(Socket socket, byte[] body, CountDownLatch half) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            boolean missing = in.readLine().contains("/missing ");
            int from = -1;
            for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range: bytes=")) {
                    from = Integer.parseInt(line.substring(13, line.indexOf('-')));
                }
            }
            int start = Math.max(from, 0), mid = Math.max(start, body.length / 2);
            OutputStream out = socket.getOutputStream();
            out.write((missing ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n" : (from < 0 ? "HTTP/1.1 200 OK"
                    : "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + (body.length - 1) + "/" + body.length)
                    + "\r\nContent-Length: " + (body.length - start) + "\r\n\r\n").getBytes());
            if (!missing) {
                out.write(body, start, mid - start);
                out.flush();
                half.await();
                out.write(body, mid, body.length - mid);
            }
        } catch (IOException | InterruptedException e) {
            // the client has gone
        }
    }
}
