/*
 * Tests the shared ApiRepertory client against local HTTP servers, and the toasts that
 * CommonDisposableObserver shows for errors. serve answers every path with a fixed h5 config body
 * and records each request's X-Token header. h5Url makes one blocking getH5UrlConfig call through
 * the singleton, so each assertion sees the repertory's current base URL and headers.
 */
package com.ixlabex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravefen.databinding.http.ApiRepertory;
import com.dravefen.databinding.rxjava3.CommonDisposableObserver;
import com.ixlabex.cloud.http.ApiService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The API client, and the shared error toasts. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepertoryTest {
    /**
     * Written by the server thread and read after the blocking call returns; null when the request
     * carried no X-Token.
     */
    private String lastToken;

    private HttpServer serve(String url) throws IOException {
        // Port 0 lets the system pick a free port, which getAddress() reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastToken = exchange.getRequestHeaders().getFirst("X-Token");
            byte[] body = ("{\"success\":true,\"rel\":{\"h5Url\":\"" + url + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String h5Url() {
        return ApiRepertory.getInstance().getApiService(ApiService.class).getH5UrlConfig("k", "en")
                .blockingFirst().getRel().getH5Url();
    }

    @Test
    public void headersAndBaseUrlApplyToTheNextCalls() throws Exception {
        HttpServer one = serve("one");
        HttpServer two = serve("two");
        ApiRepertory repertory = ApiRepertory.getInstance();
        String base = "http://127.0.0.1:" + one.getAddress().getPort() + "/";
        assertEquals(base, repertory.reSetBaseUrl(base));
        repertory.addHeader("X-Token", "t1");
        assertEquals("one", h5Url());
        assertEquals("t1", lastToken);
        // After this second addHeader, the server receives no X-Token at all, as the assertNull
        // below checks.
        repertory.addHeader("X-Token", "");
        h5Url();
        assertNull(lastToken);

        repertory.reSetBaseUrl("http://127.0.0.1:" + two.getAddress().getPort() + "/");
        assertEquals("two", h5Url());
        // clear() is expected to keep the base URL, so the next call still reaches server two.
        repertory.clear();
        assertEquals("two", h5Url());
        one.stop(0);
        two.stop(0);
    }

    @Test
    public void errorsToastByKind() {
        CommonDisposableObserver<Object> observer = new CommonDisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }
        };
        Throwable[] errors = {new SocketTimeoutException(), new IOException(), new IllegalStateException()};
        int[] messages = {R.string.network_connect_timed_out, R.string.network_error, R.string.problem_with_request_try_again_later};
        // SocketTimeoutException is itself an IOException, so the timeout message only appears if
        // the observer checks for it before the general I/O case.
        for (int i = 0; i < errors.length; i++) {
            observer.onError(errors[i]);
            // The toast is shown through the main looper, which has to be idled before the latest
            // toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(RuntimeEnvironment.getApplication().getString(messages[i]), AppHost.toast());
        }
    }
}
