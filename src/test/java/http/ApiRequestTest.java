/*
 * Runs ApiRequest and ApiDataRequest against a local HTTP server under Robolectric and checks both
 * what reaches the server and what the callback receives. start binds a server that records the
 * method, query, X-A header and body of each request into seen, and answers "hello" as text/plain,
 * with status 404 for the /404 path. stop shuts the server down after each test. call sets the
 * URL, runs the request with enqueue or execute, and asserts that the callback ran on the test's
 * thread. With mode 1 the tests expect the body as the result, and with mode 0 they expect the
 * Content-Type and Content-Length values.
 */
package http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private HttpServer server;
    private String base;
    /**
     * The server's handler thread writes this field and the test thread reads it, which is why it
     * is volatile.
     */
    private volatile String seen;

    static class Recorder extends RequestCallback {
        Object result;
        boolean failed;
        /**
         * Records the thread that ran the last callback; call polls it, and a non-null value means
         * a callback has arrived.
         */
        Thread thread;

        Recorder(int mode) {
            super(mode);
        }

        @Override
        public void onSuccess(Object result) {
            this.result = result;
            thread = Thread.currentThread();
        }

        @Override
        public void onFailure() {
            failed = true;
            thread = Thread.currentThread();
        }
    }

    @Before
    public void start() throws IOException {
        // Port 0 lets the OS pick a free port, so base is built from the address the server
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // A missing query or header prints as "null", so "POST null null p=2" means no query
            // and no X-A header were sent.
            seen = x.getRequestMethod() + " " + x.getRequestURI().getQuery() + " "
                    + x.getRequestHeaders().getFirst("X-A") + " " + new String(x.getRequestBody().readAllBytes());
            byte[] body = "hello".getBytes();
            x.getResponseHeaders().set("Content-Type", "text/plain");
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/404") ? 404 : 200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    // Enqueued callbacks must arrive through the main looper, which is the test's thread
    private static Recorder call(ApiRequest request, String url, int mode, boolean async) throws Exception {
        Recorder r = new Recorder(mode);
        request.url = url;
        if (async) {
            request.enqueue(r);
            // Waits up to ten seconds, idling the main looper every 10 ms so that callbacks posted
            // to it run on this thread.
            long end = System.currentTimeMillis() + 10000;
            while (r.thread == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } else {
            request.execute(r);
        }
        assertSame(Thread.currentThread(), r.thread);
        return r;
    }

    @Test
    public void enqueueGetsWithQueryAndFailsOnErrorStatus() throws Exception {
        assertEquals("hello", call(new ApiRequest().header("X-A", "h").param("q", "1"), base + "/x", 1, true).result);
        // The trailing space comes from the empty body of the GET.
        assertEquals("GET q=1 h ", seen);
        assertTrue(call(new ApiRequest(), base + "/404", 1, true).failed);
    }

    @Test
    public void executePostsFormProbesHeadersAndFailsWithoutAddress() throws Exception {
        // ApiDataRequest sends its params as a form body and not as a query, as the seen string in
        // the next assertion shows.
        assertEquals("hello", call(new ApiDataRequest().param("p", "2"), base + "/x", 1, false).result);
        assertEquals("POST null null p=2", seen);
        assertArrayEquals(new String[]{"text/plain", "5"},
                (String[]) call(new ApiRequest(), base + "/x", 0, false).result);
        // An empty URL has no host, and the request reports failure through onFailure instead of
        // throwing.
        assertTrue(call(new ApiRequest(), "", 1, false).failed);
    }
}
