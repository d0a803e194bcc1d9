/*
 * Builds a lookup table from the ordinals of com.xiaomi.xmpush.thrift.a to small integers, so that
 * a switch on its values can use the fixed case labels 1 through 10.
 */
package app.core;

public final class PushActionSwitchMap {

    /**
     * The array is sized from values().length. Any ordinal past the ones filled below keeps 0,
     * which matches no case label.
     */
    public static final int[] $SwitchMap$com$xiaomi$xmpush$thrift$a = new int[com.xiaomi.xmpush.thrift.a.values().length];

    static {
        // Each slot k is set to k+1, for example ordinal 3 maps to 4. Each write has its own try
        // block, so one NoSuchFieldError does not stop the others from being filled.
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
    }
}
