/*
 * Task that sends a ping frame on its connection's frame writer. An I/O failure while writing
 * fails the whole connection instead of propagating.
 */
package app.core;

import java.io.IOException;

public final class PingTask extends NamedTask {
    public final FrameConnection connection;

    public PingTask(FrameConnection frameConnection, Object... formatArgs) {
        // The format arguments fill the %s in the task's name.
        super("OkHttp %s ping", formatArgs);
        this.connection = frameConnection;
    }

    @Override // app.core.NamedTask
    public final void execute() {
        FrameConnection frameConnection = this.connection;
        // getClass here forces a null check, so a null connection throws before the try.
        frameConnection.getClass();
        try {
            frameConnection.frameWriter.ping(2, 0, false);
        } catch (IOException e) {
            frameConnection.failConnection(e);
        }
    }
}
