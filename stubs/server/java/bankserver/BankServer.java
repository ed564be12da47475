package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in of the bank's server, not the real one: a small HTTP server that answers the app's
 * ApiService calls from the state it keeps in memory (Bank). Requests are form-encoded or multipart
 * POSTs; every answer is JSON of the shape {status, code, msg, data}. Run it on its own with
 * {@code main} (port 8080, or the first argument); tests start it in-process on a free port.
 */
public class BankServer {

    /** One endpoint: computes the answer (a JSON-able object) from the request and the bank. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    public final Bank bank;

    public BankServer(int port, Bank bank) throws IOException {
        this.bank = bank;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        Endpoints.registerAll(this);
    }

    /** Starts a server with the customers of the data file, on the given port (0: a free one). */
    public static BankServer start(int port) throws IOException {
        BankServer server = new BankServer(port, Bank.load());
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's ApiClient uses for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Which requests of a path that several areas answer are one area's. */
    public interface Case {
        boolean test(Request request) throws Exception;
    }

    /**
     * Registers one area's case of a path that another area answers too: requests of the case get
     * this endpoint's answer, the others the endpoint registered on the path before (if any).
     */
    public void share(String path, Case ours, Endpoint endpoint) {
        Endpoint before = endpoints.get(path);
        on(path, request -> before == null || ours.test(request) ? endpoint.answer(request) : before.answer(request));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                status = 404;
                body = gson.toJson(Answers.fail("404", "Unknown service " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Request request = Request.parse(exchange, readAll(exchange.getRequestBody()));
                Object answer;
                synchronized (bank) {
                    answer = endpoint.answer(request);
                }
                if (answer instanceof Answers.Slow) {
                    Thread.sleep(((Answers.Slow) answer).millis);
                    answer = ((Answers.Slow) answer).answer;
                }
                if (answer instanceof Answers.File) {
                    type = ((Answers.File) answer).type;
                    body = ((Answers.File) answer).bytes;
                } else {
                    body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Bank.SessionExpired e) {
            // The app's screens treat code "-2" as a login that the server has ended.
            body = gson.toJson(Answers.fail("-2", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = gson.toJson(Answers.fail("500", "Server error")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BankServer server = start(port);
        System.out.println("Bank server stand-in listening on " + server.baseUrl());
    }
}
