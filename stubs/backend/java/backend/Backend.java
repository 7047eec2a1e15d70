// Stand-in for the app's server (its hosts are placeholders under .example): a small HTTP server
// on the JDK's com.sun.net.httpserver, over seed data kept in memory. Test scope.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

/**
 * The backend: answers every path that an Area in package backend.areas registers, with JSON
 * {code, msg, data}. Requests are handled one at a time, so endpoints need no locking.
 *
 * <p>Start from code: {@code Backend b = Backend.start(0)} (0 = a free port on 127.0.0.1), then
 * {@code b.url()}; {@code b.reset()} reloads the seed data; {@code b.stop()}. From the command
 * line: {@code java -cp ... backend.Backend [port]} prints the URL and runs until stopped.
 */
public class Backend {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router = new Router();
    private volatile Store store;

    private Backend(HttpServer server) {
        this.server = server;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        });
        this.store = Store.fromSeed();
        for (Area area : areas()) {
            area.register(router);
        }
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 at port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Puts the data back as the seed files have it. */
    public void reset() {
        store = Store.fromSeed();
    }

    public Router router() {
        return router;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + backend.url() + " (" + backend.router.all().size() + " endpoints)");
        System.out.println("run the app with -Dbackend.url=" + backend.url() + " or BACKEND_URL=" + backend.url());
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            backend.stop();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Object reply;
            int status = 200;
            Handler handler = router.find(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                reply = Reply.fail(404, "no endpoint " + exchange.getRequestURI().getPath());
            } else {
                Call call = read(exchange);
                try {
                    reply = handler.handle(call);
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    reply = Reply.fail(500, String.valueOf(e));
                }
            }
            byte[] bytes;
            String type;
            if (reply instanceof Raw) {
                bytes = ((Raw) reply).data;
                type = ((Raw) reply).contentType;
            } else {
                bytes = (reply instanceof String ? (String) reply : Reply.toJson(reply).toString()).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        Map<String, String> params = Call.parseQuery(exchange.getRequestURI().getRawQuery(), Call.newParams());
        Map<String, Multipart.Part> files = new LinkedHashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("multipart/")) {
                Multipart.parse(body, type, params, files);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                Call.parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("application/json")) {
                JsonObject json = Reply.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                for (Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return new Call(exchange, store, params, files);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A reply that is not JSON (e.g. an uploaded file served back). */
    public static final class Raw {
        final String contentType;
        final byte[] data;

        public Raw(String contentType, byte[] data) {
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.data = data;
        }
    }

    /** Every Area class in package backend.areas, by class name. */
    static List<Area> areas() {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> dirs = Backend.class.getClassLoader().getResources("backend/areas");
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                if ("file".equals(dir.getProtocol())) {
                    String[] list = new File(dir.toURI()).list();
                    if (list != null) {
                        for (String file : list) {
                            names.add(file);
                        }
                    }
                } else if ("jar".equals(dir.getProtocol())) {
                    for (Enumeration<JarEntry> e = ((JarURLConnection) dir.openConnection()).getJarFile().entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith("backend/areas/") && entry.indexOf('/', 14) < 0) {
                            names.add(entry.substring(14));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list backend.areas", e);
        }
        List<Area> areas = new ArrayList<>();
        for (String file : names) {
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            try {
                Class<?> type = Class.forName("backend.areas." + file.substring(0, file.length() - 6), true, Backend.class.getClassLoader());
                if (Area.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    areas.add((Area) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load area " + file, e);
            }
        }
        return areas;
    }
}
