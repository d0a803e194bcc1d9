/*
 * Gathers small static helpers for string building, logging, broadcasting and parcel reading. It
 * also implements single-method callbacks where a two-argument function or an action result
 * handler is needed. The StringBuilder helpers append to the caller's builder and
 * so change it in place.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

import java.util.List;

public final class MiscHelpers implements io.reactivex.functions.BiFunction, ActionResultCallback {
    /**
     * The parcel is recycled right after the binder is read, so the caller must not touch it
     * afterwards.
     */
    public static IObjectWrapper unparcelWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String appendClassName(Class clazz, String prefix) {
        return new StringBuilder(prefix).append(clazz).toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concatFour(String string, String string2, String string3, String string4) {
        return string + string2 + string3 + string4;
    }

    public static String appendChar(StringBuilder sb, String string, char c) {
        sb.append(string);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String string, String string2, String string3, String string4) {
        sb.append(string);
        sb.append(string2);
        sb.append(string3);
        sb.append(string4);
        return sb.toString();
    }

    public static ObservableValue selfUser(CallManager.Companion companion) {
        return companion.getInstance().getUserState().getSelfUser();
    }

    public static void broadcastIntent(String action) {
        AppContextHolder.sendLocalBroadcast(new Intent(action));
    }

    /**
     * Returns nothing, so the caller reads the text from sb.
     */
    public static void appendIntPair(StringBuilder sb, int n, String string, int n2, String string2) {
        sb.append(n);
        sb.append(string);
        sb.append(n2);
        sb.append(string2);
    }

    /**
     * Appends the flag as true or false, then logs the whole builder under the given tag.
     */
    public static void logBoolean(StringBuilder sb, String string, boolean bl) {
        sb.append(bl);
        Logger6.logVerboseTagged(string, sb.toString());
    }

    @Override
    public Object apply(Object first, Object second) {
        List list = (List) first;
        List other = (List) second;
        String str = YHCConfRoomConfListActivity.CONF_LIST_QUERY_TIME_YEAR;
        list.addAll(other);
        return list;
    }

    @Override
    public void onActionResult(int requestCode) {
        String confId = YHCControlDeviceActivity.CONF_ID;
    }
}
