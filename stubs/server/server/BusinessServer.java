/*
 * Stand-in of the business HTTP server that the app calls: one JDK HttpServer on 127.0.0.1 (a
 * free port), in the test JVM, its data in memory. Each part serves its endpoints from its own
 * handler class, server.<Part>Handlers (ShellHandlers, LoginHandlers, ImHandlers ...): a public
 * no-argument constructor and a public install(HttpServer) that creates the contexts of its paths.
 * start() makes one instance of every such class present and installs it; a part joins by adding
 * its file. part(Class) hands back the instance, so that a test can seed or read its data.
 * url() is what the app's server setting (ECPreferenceSettings.SETTINGS_SERVERIP) takes.
 * serve(exchange, part) is the one request loop the handlers share: it reads the posted body,
 * asks the part for its answer and replies it as JSON (404 when the part has none).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BusinessServer {

    /** The parts whose handler class (server.<Name>Handlers) joins when present. */
    public static final List<String> PARTS = Collections.unmodifiableList(Arrays.asList(
            "Shell", "Sdk", "Login", "Im", "Contacts", "Meetings", "Media", "Social"));

    /** A part's answer to one request: path and raw query as sent, body as posted; null = not its path. */
    public interface Part {
        String answer(String path, String query, String body) throws IOException;
    }

    private static BusinessServer sRunning;

    private final HttpServer mServer;
    /** The port the app reaches: SlashFront, in front of mServer. */
    private SlashFront mFront;
    private final Map<Class<?>, Object> mParts = new LinkedHashMap<>();

    private BusinessServer(HttpServer server) {
        mServer = server;
    }

    /** Starts the server with every part's handlers, or returns the one already running. */
    public static synchronized BusinessServer start() throws IOException {
        if (sRunning != null) {
            return sRunning;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BusinessServer server = new BusinessServer(http);
        server.mFront = new SlashFront(http.getAddress());
        sRunning = server; // the parts name the address the app reaches (running().url())
        for (String part : PARTS) {
            server.join("server." + part + "Handlers");
        }
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    /** Stops the running server; the next start() begins with fresh data. */
    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.mServer.stop(0);
            try {
                sRunning.mFront.close();
            } catch (IOException ignored) {
                // closed already
            }
            sRunning = null;
        }
    }

    private void join(String className) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return; // this part serves nothing yet
        }
        try {
            Object handlers = cls.getDeclaredConstructor().newInstance();
            Method install = cls.getMethod("install", HttpServer.class);
            install.invoke(handlers, mServer);
            mParts.put(cls, handlers);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("handlers of " + className + " can't join: " + e, e);
        }
    }

    /** The server running now (one part's data read by another), or null. */
    public static synchronized BusinessServer running() {
        return sRunning;
    }

    /** The handlers of a part, as installed. */
    public <T> T part(Class<T> cls) {
        Object handlers = mParts.get(cls);
        if (handlers == null) {
            throw new IllegalArgumentException(cls.getName() + " has not joined the server");
        }
        return cls.cast(handlers);
    }

    public int port() {
        return mFront.port();
    }

    /** The server's address as the app's server setting holds it: "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Serves one request: reads the body, takes the part's answer, replies it as JSON or 404. */
    public static void serve(HttpExchange exchange, Part part) throws IOException {
        String body = read(exchange.getRequestBody());
        String answer = part.answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(), body);
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
