/*
 * Table sized to the number of com.xiaomi.xmpush.thrift.a constants. It maps seven enum positions
 * to case numbers 1 to 7 for a switch, and unlisted positions stay 0, which matches no case.
 */
package app.core;

public final class MessageTypeSwitchMap {
    // Maps enum ordinals to switch case labels
    public static final int[] $SwitchMap$com$xiaomi$xmpush$thrift$a = new int[com.xiaomi.xmpush.thrift.a.values().length];

    static {
        // Each write has its own try, so a NoSuchFieldError skips only that entry and the other
        // mappings still load.
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a[8] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
