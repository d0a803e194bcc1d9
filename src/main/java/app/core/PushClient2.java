/*
 * Collects push statistics events in a bounded shared queue and packs them into a size-limited
 * Thrift packet for upload. bufferPacket appends under the queue's lock and drops the oldest entry
 * past 100. pollUploadData swaps the queue out and writes the newest events first until the
 * serialized size exceeds n. It returns a packet holding the events that fit. buildPacket creates
 * an event stamped with the network name and time. pollUploadData and buildPacket read config, so
 * it must be set before they are called. The single shared instance lives in SingletonHolder.
 */
package app.core;

import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public final class PushClient2 {
    public String appId;
    public boolean enabled;
    public int count;
    public long lastTime;
    public StatsConfig config;
    public PendingQueue buffer;

    public static StatsConfig getConfig() {
        PushClient2 instance = SingletonHolder.INSTANCE;
        // Reads config under the instance monitor, the same lock held by the synchronized instance
        // methods.
        synchronized (instance) {
            return instance.config;
        }
    }

    public final synchronized void bufferPacket(com.xiaomi.push.thrift.b ack) {
        PendingQueue queue = buffer;
        synchronized (queue) {
            LinkedList<PendingQueue.InstanceHolder> items = queue.items;
            PendingQueue.InstanceHolder entry = new PendingQueue.InstanceHolder();
            entry.event = ack;
            items.add(entry);
            // 只保留最近的 100 条
            if (queue.items.size() > 100) {
                queue.items.removeFirst();
            }
        }
    }

    public final com.xiaomi.push.thrift.c_2 pollUploadData(int n) {
        final ArrayList<com.xiaomi.push.thrift.b> allItems = new ArrayList<>();
        com.xiaomi.push.thrift.c_2 packet = new com.xiaomi.push.thrift.c_2();
        packet.d = appId;
        packet.f = allItems;
        if (!NetworkInfoUtils.isDisconnected(config.context)) packet.e = ((TelephonyManager) config.context.getSystemService("phone")).getSimOperatorName();
        // The packet header is written into this in-memory buffer first, so its bytes count
        // against the limit n in the loop below.
        final MemoryBufferStream transport = new MemoryBufferStream(13);
        transport.buffer = new ExposedByteArrayStream(n);
        final org.apache.thrift.protocol.k.a factory = new org.apache.thrift.protocol.k.a();
        final ProtocolWriter tProtocol = factory.a(transport);
        try {
            packet.i(tProtocol);
        } catch (org.apache.thrift.f ignored) {
        }
        LinkedList<PendingQueue.InstanceHolder> previousBuffer;
        // Swapping in an empty list under the queue lock lets bufferPacket keep appending while
        // the taken items are serialized without the lock.
        synchronized (buffer) {
            previousBuffer = buffer.items;
            buffer.items = new LinkedList<>();
        }
        try {
            // 从最新的条目开始写入，直到超过大小上限
            while (previousBuffer.size() > 0) {
                final com.xiaomi.push.thrift.b event = previousBuffer.getLast().event;
                if (event != null) event.i(tProtocol);
                if (transport.buffer.size() > n) break;
                // Null entries write nothing and are removed without being added to the packet.
                if (event != null) allItems.add(event);
                previousBuffer.removeLast();
            }
        } catch (NoSuchElementException | org.apache.thrift.f e) {
        }
        return packet;
    }

    public static final class SingletonHolder {
        public static final PushClient2 INSTANCE;

        static {
            PushClient2 client = new PushClient2();
            // The shared instance starts disabled and uses the queue held by
            // PendingQueue.InstanceHolder.
            client.enabled = false;
            client.buffer = PendingQueue.InstanceHolder.instance;
            INSTANCE = client;
        }
    }

    public final synchronized com.xiaomi.push.thrift.b buildPacket() {
        final com.xiaomi.push.thrift.b event = new com.xiaomi.push.thrift.b();
        event.g = NetworkInfoUtils.getNetworkName(config.context);
        event.d = 0;
        event.f = 1;
        // The timestamp is in whole seconds since the epoch.
        event.o_3 = (int) (System.currentTimeMillis() / 1000);
        event.q.set(4, true);
        final UploadTask task = config.uploadTask;
        // The task code is copied only when config carries an upload task.
        if (task != null) {
            event.p = task.code;
            event.q.set(5, true);
        }
        return event;
    }
}
