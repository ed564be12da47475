/*
 * Builds a request from an HttpExchange: the path without leading slashes, the session_token
 * header ("" when absent), then fields from the raw query string and then the body, so a body
 * field replaces a query field of the same name. A multipart body puts parts with a filename into
 * files as bytes and other parts into fields as UTF-8 text. get trims values and gives "" for
 * missing names, so has treats blank values as absent.
 */
package bankserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the bank server stand-in: its path, its form fields (form-encoded or multipart),
 * its uploaded files and the session token that the app's ApiClient puts on it.
 */
public class Request {

    /** Header in which the app's ApiClient sends the login token. */
    public static final String TOKEN_HEADER = "session_token";

    public final String path;
    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final String token;

    private Request(String path, String token) {
        this.path = path;
        this.token = token == null ? "" : token;
    }

    /** A field's value, or "" when the app did not send it. */
    public String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    static Request parse(HttpExchange exchange, byte[] body) {
        Request request = new Request(exchange.getRequestURI().getPath().replaceFirst("^/+", ""),
                exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            request.parseForm(query);
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            request.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            request.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = BankServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            fields.put(name, eq < 0 ? "" : BankServer.decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) {
                    files.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
