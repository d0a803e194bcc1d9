/*
 * Binder interface skeleton whose Stub carries a zero operation code and a Proxy2 that returns the
 * remote IBinder stored in it from asBinder.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteInterface extends IInterface {
    abstract class Stub extends Binder implements RemoteInterface {
        public static final int NO_OP_CODE = 0;
        public static final class Proxy2 implements RemoteInterface {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
