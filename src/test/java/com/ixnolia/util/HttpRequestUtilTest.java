/*
 * Runs HttpRequestUtil against a JDK HttpServer on a free localhost port. The server echoes the
 * method, raw query, Content-type header and body, and answers 200 for POST and 404 for anything
 * else. A new server is created before each test and stopped after it, so the second test can stop
 * it early to make the connection fail.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;

import com.ixnolia.util.entity.HttpRequestEntity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequestUtilTest {
    private HttpServer server;
    private String url;

    /* 回傳 method, query, content-type 與 body 的 echo server */
    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/echo", exchange -> {
            // getRawQuery keeps the client's percent-encoding as sent and is null when there is no
            // query. That is why the POST echo reads "POST null ...".
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Content-type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = echo.getBytes(StandardCharsets.UTF_8);
            // Answering 404 to GET lets the test check that a non-2xx response still yields its
            // status, status message and body.
            exchange.sendResponseHeaders(exchange.getRequestMethod().equals("POST") ? 200 : 404, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/echo";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postJsonAndGetWithParameters() throws Exception {
        HttpRequestUtil httpRequestUtil = new HttpRequestUtil();
        HttpRequestEntity post = httpRequestUtil.sendPostReturnJson(url, "{\"a\":1}", HttpRequestUtil.ContentType_.JSON, 5000);
        assertEquals(200, post.getStatusCode());
        // The status message is expected to be the constant's name, such as "HTTP_OK", not the
        // server's reason phrase.
        assertEquals("HTTP_OK", post.getStatusMessage());
        assertEquals("POST null application/json {\"a\":1}", post.getResponseMessage());

        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b");
        // LinkedHashMap keeps q before n in the query string. Form encoding turns the space into
        // "+" and "&" into "%26".
        params.put("n", "1&2");
        HttpRequestEntity get = httpRequestUtil.sendGet(url, params, 5000);
        assertEquals(404, get.getStatusCode());
        assertEquals("HTTP_NOT_FOUND", get.getStatusMessage());
        // GET sends no Content-type header, so it is echoed as null, and the body is empty.
        assertEquals("GET q=a+b&n=1%262 null ", get.getResponseMessage());
    }

    @Test
    public void postToClosedPortAnswersEmptyEntity() throws Exception {
        // With the server already stopped, the request cannot connect. The util is expected to
        // answer an entity with status 0 and a null response message instead of throwing.
        server.stop(0);
        HttpRequestEntity post = new HttpRequestUtil().sendPostReturnJson(url, null, HttpRequestUtil.ContentType_.TEXT_XML, 2000);
        assertEquals(0, post.getStatusCode());
        assertEquals(null, post.getResponseMessage());
    }
}
