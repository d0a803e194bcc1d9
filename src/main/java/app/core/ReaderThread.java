/*
 * Named thread that runs the connection's packet-reading loop. If the loop ends with an exception,
 * it posts a shutdown task carrying that exception to the connection's task queue.
 */
package app.core;

import java.io.IOException;

public final class ReaderThread extends Thread {
    public final XmSocketConnection owner;

    public ReaderThread(XmSocketConnection connection, String name) {
        super(name);
        owner = connection;
    }

    @Override
    public final void run() {
        try {
            PacketReader reader = this.owner.packetReader;
            try {
                reader.readPackets();
            } catch (IOException e) {
                // An IOException after the reader's shutdown flag is set is ignored. An earlier
                // one is rethrown so the outer catch queues the shutdown task.
                if (!reader.shutdown) {
                    throw e;
                }
            }
        } catch (Exception e2) {
            XmConnection connection = this.owner;
            connection.taskQueue.post(new ConnectionShutdownTask(connection, 9, e2));
        }
    }
}
