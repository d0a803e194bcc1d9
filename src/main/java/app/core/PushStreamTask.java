/*
 * Runs as a named task that answers a pushed HTTP/2 stream by writing a CANCEL reset for it. It
 * then removes the stream's id from the connection's pushedStreamIds.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.http2.ErrorCode;

/**
 * 推送请求
 */
public final class PushStreamTask extends NamedRunnableTask {

    public final int streamId;

    public final StreamConnection connection;

    public PushStreamTask(StreamConnection connection, Object[] objects, int streamId, ArrayList requestHeaders) {
        // The format string is filled from objects to name the task.
        super("OkHttp %s Push Request[%s]", objects);
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final void execute() {
        StreamConnection connection = this.connection;
        connection.pushHandler.getClass();
        try {
            int streamId = this.streamId;
            connection.writer.writeReset(streamId, ErrorCode.CANCEL);
            // The removal happens under the connection's monitor and only after the reset was
            // written. If writeReset throws IOException, the id stays recorded.
            synchronized(connection) {
                connection.pushedStreamIds.remove(streamId);
                return;
            }
        } catch (IOException e) {}
    }
}
