/*
 * Holds a host and port, and builds one by splitting a host:port string.
 */
package app.core;

/**
 * 主机端口
 */
public final class HostPort {
    /** Variant of this instance; variant 0 is a host and port pair. */
    public final int type;
    public String host;
    public int    port;

    public HostPort(int type) {
        this.type = type;
        // Type 1 starts as an empty host with port 0; other types leave host null.
        switch (type) {
            case 1:
                port = 0;
                host = "";
                return;
            default:
                return;
        }
    }

    /**
     * 解析
     */
    public static HostPort parse(int port, String hostPort) {
        // Splits at the last colon: with a default of 80, "srv:8080" gives srv and 8080, while
        // "srv:x" or "srv:0" keeps 80. Without a colon, the whole string is the host.
        int index = hostPort.lastIndexOf(":");
        if (index != -1) {
            String host = hostPort.substring(0, index);
            String sport = hostPort.substring(index + 1);
            try {
                int p = Integer.parseInt(sport);
                if (p > 0) port = p;
            } catch (NumberFormatException ignored) {}
            hostPort = host;
        }
        HostPort pair = new HostPort(0);
        pair.host = hostPort;
        pair.port = port;
        return pair;
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // A port of 0 or less prints the host alone.
                return port > 0 ? host + ":" + port : host;
            default:
                return super.toString();
        }
    }
}
