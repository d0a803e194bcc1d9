/*
 * Reports a finished bind attempt on the push service. It removes the ConnectionJob from its
 * service's o_3 collection under that collection's lock, and for flagged jobs whose code is not 11
 * it builds a stats packet and sends it through PushClient2.
 */
package app.core;

import com.xiaomi.push.service.XMPushService;

public final class BindStatsTask extends XMPushService.h {
    public final ConnectionJob connection;

    public BindStatsTask(ConnectionJob connection) {
        super(4);
        this.connection = connection;
    }

    @Override
    public final void a() {
        ConnectionJob connectionJob = this.connection;
        com.xiaomi.push.service.ak.b bindService = connectionJob.service;
        synchronized (bindService.o_3) {
            bindService.o_3.remove(connectionJob);
        }
        if (connectionJob.flagged && connectionJob.code != 11) {
            com.xiaomi.push.thrift.b bVar = PushClient2.SingletonHolder.INSTANCE.buildPacket();
            // The first type uses fixed codes for job codes 17 and 21 and otherwise maps the
            // client's last error, dropping the report if that throws NullPointerException. The
            // third type uses 30000, and other types keep the packet's default code.
            int i = ConnectionSwitchMap.$SwitchMap$com$xiaomi$push$service$ak$c_2[connectionJob.type.ordinal()];
            if (i == 1) {
                int i2 = connectionJob.code;
                if (i2 == 17) {
                    bVar.e = 30108;
                } else if (i2 == 21) {
                    bVar.e = 30501;
                } else {
                    try {
                        ErrorMapper.ErrorInfo bindError = ErrorMapper.toBindError(PushClient2.getConfig().lastError);
                        bVar.e = bindError.code.d;
                        bVar.m = bindError.message;
                    } catch (NullPointerException unused) {
                        bVar = null;
                    }
                }
            } else if (i == 3) {
                bVar.e = 30000;
            }
            if (bVar != null) {
                bVar.h = connectionJob.info.getId();
                bVar.n = connectionJob.service.b;
                bVar.f = 1;
                try {
                    // If service.h is not a number, d and its set flag are left as they are and
                    // the packet is still sent.
                    bVar.d = (byte) Integer.parseInt(connectionJob.service.h);
                    bVar.q.set(0, true);
                } catch (NumberFormatException unused2) {
                }
                PushClient2.SingletonHolder.INSTANCE.send(bVar);
            }
        }
    }

    @Override
    public final String b() {
        return "Handling bind stats";
    }
}
