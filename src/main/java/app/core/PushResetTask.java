/*
 * Named background task that cancels one pushed HTTP/2 stream. It writes a reset with CANCEL for
 * the stream id, then removes the id from the connection's pushed-stream set while holding the
 * connection's lock.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.http2.ErrorCode;

public final class PushResetTask extends NamedTask {
  public final Http2Session connection;
  public final int streamId;

  public PushResetTask(Http2Session connection, Object[] formatArgs, int streamId, ArrayList requestHeaders, boolean inFinished) {
    this.connection = connection;
    this.streamId = streamId;
    super("OkHttp %s Push Headers[%s]", formatArgs);
  }

  @Override
  public final void execute() {
    this.connection.pushObserver.getClass();
    // A failed write is swallowed, and the id then stays in the set, because removal runs only
    // after the write succeeds.
    try {
      connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
      synchronized (connection) {
        connection.pushedStreams.remove(this.streamId);
      }
    } catch (IOException ignored) {
    }
  }
}
