/*
 * Stand-in for the job fair backend (a WordPress JSON API) that RetrofitApiManager talks to and
 * that can't be had. A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1,
 * that answers the GET paths of RetrofitApiManager.RetrofitService from the files in
 * stubs/backend/data (on the test classpath under backend/):
 *   wp-json/job4u/v1/slider                    news          slider.json
 *   wp-json/job4u/v1/messe                     events        messe.json
 *   wp-json/job4u/v1/messeausteller/{eventId}  exhibitors    messeausteller/{eventId}.json
 *   wp-json/exhibition-planning/v1/svg/{id}    plan SVGs     svg/{id}.json
 * An id without a file is answered from <folder>/unbekannt.json where there is one, else 404.
 * The app is pointed at it with the system property job4u.backend.url set to url().
 * From the command line: java -cp target/test-classes de.lanvivex.job4u.backend.BackendStandIn [port]
 */
package de.lanvivex.job4u.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    private static final Pattern LIST = Pattern.compile("/wp-json/job4u/v1/(slider|messe)");
    private static final Pattern BY_ID =
            Pattern.compile("/wp-json/(?:job4u/v1/(messeausteller)|exhibition-planning/v1/(svg))/(\\d+)");

    private final HttpServer server;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    public static BackendStandIn start() throws IOException {
        return start(0);
    }

    /** Port 0 takes a free port. */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
        return new BackendStandIn(server);
    }

    /** The base url, with the trailing slash Retrofit wants. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher list = LIST.matcher(path);
        Matcher byId = BY_ID.matcher(path);
        byte[] body = null;
        if (list.matches()) {
            body = read(list.group(1) + ".json");
        } else if (byId.matches()) {
            String folder = byId.group(1) != null ? byId.group(1) : byId.group(2);
            body = read(folder + "/" + byId.group(3) + ".json");
            if (body == null) {
                body = read(folder + "/unbekannt.json");
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The data file's bytes, or null when there is no such file. */
    private static byte[] read(String file) throws IOException {
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("backend/" + file)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.url() + " (stop with Ctrl+C)");
    }
}
