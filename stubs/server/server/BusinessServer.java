/*
 * Stand-in of the business HTTP server that the app calls: one JDK HttpServer on 127.0.0.1 (a
 * free port), in the test JVM, its data in memory. Each part serves its endpoints from its own
 * handler class, server.<Part>Handlers (ShellHandlers, LoginHandlers, ImHandlers ...): a public
 * no-argument constructor and a public install(HttpServer) that creates the contexts of its paths.
 * start() makes one instance of every such class present and installs it; a part joins by adding
 * its file. part(Class) hands back the instance, so that a test can seed or read its data.
 * url() is what the app's server setting (ECPreferenceSettings.SETTINGS_SERVERIP) takes.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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

    private static BusinessServer sRunning;

    private final HttpServer mServer;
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
        for (String part : PARTS) {
            server.join("server." + part + "Handlers");
        }
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        sRunning = server;
        return server;
    }

    /** Stops the running server; the next start() begins with fresh data. */
    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.mServer.stop(0);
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

    /** The handlers of a part, as installed. */
    public <T> T part(Class<T> cls) {
        Object handlers = mParts.get(cls);
        if (handlers == null) {
            throw new IllegalArgumentException(cls.getName() + " has not joined the server");
        }
        return cls.cast(handlers);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** The server's address as the app's server setting holds it: "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }
}
