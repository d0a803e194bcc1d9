/*
 * Front of the business server stand-in. The real server takes a request path that begins with a
 * doubled slash (the app joins its base address, which ends in "/", with paths that start with
 * "/": "POST //pn/getPNList/..."), which the JDK's HttpServer refuses with 400. The stand-in's
 * port is this front's: each connection is passed through to the HttpServer, and a request whose
 * path begins with "//" reaches it with one slash; everything else is copied as it comes.
 */
package server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class SlashFront implements Closeable {

    private final ServerSocket mSocket;

    SlashFront(InetSocketAddress target) throws IOException {
        mSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!mSocket.isClosed()) {
                try {
                    Socket client = mSocket.accept();
                    Socket server = new Socket(target.getAddress(), target.getPort());
                    copy(server.getInputStream(), client.getOutputStream(), false, client, server);
                    copy(client.getInputStream(), server.getOutputStream(), true, client, server);
                } catch (IOException e) {
                    return; // closed
                }
            }
        }, "business-server-front");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return mSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        mSocket.close();
    }

    /** Copies in to out on a thread of its own; requests (fold) lose the doubled slash. */
    private static void copy(InputStream in, OutputStream out, boolean fold, Socket a, Socket b) {
        Thread t = new Thread(() -> {
            try (InputStream i = new BufferedInputStream(in); OutputStream o = new BufferedOutputStream(out)) {
                // 1: in an upper-case word (the method), 2: after "METHOD ", 3: after "METHOD /",
                // 0: elsewhere. A kept-alive connection's next request follows its body directly.
                int state = 0;
                int c;
                while ((c = i.read()) != -1) {
                    if (fold) {
                        if (state == 3 && c == '/') {
                            state = 0;
                            continue;
                        }
                        state = c >= 'A' && c <= 'Z' ? 1 : (state == 1 && c == ' ') ? 2 : (state == 2 && c == '/') ? 3 : 0;
                    }
                    o.write(c);
                    if (i.available() == 0) {
                        o.flush();
                    }
                }
            } catch (IOException ignored) {
                // the other side closed
            } finally {
                try {
                    a.close();
                    b.close();
                } catch (IOException ignored) {
                    // closed already
                }
            }
        }, "business-server-front-copy");
        t.setDaemon(true);
        t.start();
    }
}
