/*
 * Keeps pushed configuration values in the SharedPreferences of a ConfigStore. A version record
 * per appid is stored under "oc_version_" plus the appid's d field. applyConfigs writes or removes
 * items from an ack message. syncConfigVersions writes an item set only when its version is newer
 * than the stored one. Both turn thrift config items into (id, value) pairs through toPairList,
 * then write them through one editor per batch.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigSync {
    /** 获取客户端保存的配置版本号 */
    public static int getOcVersion(ConfigStore store, com.xiaomi.xmpush.thrift.f appid) {
        // The default applies when no version is stored yet. It is 1 when the switch map sends
        // this appid's ordinal to case 1, and 0 for every other appid.
        return store.prefs.getInt("oc_version_" + appid.d, ConfigTypeSwitchMaps.$SwitchMap$com$xiaomi$xmpush$thrift$f[appid.ordinal()] == 1 ? 1 : 0);
    }

    /** 应用配置项，值为空的项被删除 */
    public static void applyConfigs(ConfigStore store, com.xiaomi.xmpush.thrift.ac ack) {
        // Removal is enabled, so items carrying the f flag come back with a null value and are
        // deleted below instead of written.
        ArrayList arrayList = toPairList(ack.d, true);
        // toPairList returns null for an empty source list, and that result reaches this check
        // along with an empty list.
        if (ListUtils.isEmpty(arrayList)) return;
        SharedPreferences.Editor edit = store.prefs.edit();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Object obj = pair.first;
            // Pairs without an id are skipped, so they can never create a key.
            if (obj != null) {
                // Ack items go under ackKey names, a key space separate from the syncKey names
                // used by syncConfigVersions.
                String key = ConfigStore.ackKey(((Integer) obj).intValue());
                if (pair.second == null) {
                    edit.remove(key);
                } else {
                    ConfigStore.putValue(edit, pair, key);
                }
            }
        }
        // Every put and remove in the batch is collected in one editor and written by this single
        // commit.
        edit.commit();
    }

    /** 比对版本号，保存版本更新的配置 */
    public static void syncConfigVersions(ConfigStore store, com.xiaomi.xmpush.thrift.ad versionSync) {
        Iterator it = versionSync.d.iterator();
        while (it.hasNext()) {
            com.xiaomi.xmpush.thrift.n config = (com.xiaomi.xmpush.thrift.n) it.next();
            // Only a strictly higher version is taken. With 3 stored, version 5 is saved with its
            // items, and version 3 or lower is ignored.
            if (config.d > getOcVersion(store, config.f_3)) {
                com.xiaomi.xmpush.thrift.f configAppid = config.f_3;
                int i = config.d;
                // The new version is committed before the items are read, so it advances even when
                // the item list turns out empty.
                store.prefs.edit().putInt("oc_version_" + configAppid.d, i).commit();
                // Removal is off here, so flagged items keep their value, and items with a null
                // value are skipped at the check below.
                ArrayList arrayList = toPairList(config.e, false);
                if (ListUtils.isEmpty(arrayList)) continue;
                SharedPreferences.Editor edit = store.prefs.edit();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Pair pair = (Pair) it2.next();
                    Object obj = pair.first;
                    if (obj != null && pair.second != null) {
                        ConfigStore.putValue(edit, pair, ConfigStore.syncKey(((Integer) obj).intValue()));
                    }
                }
                edit.commit();
            }
        }
    }

    /** 将配置项转换为 (key, value) 列表；withRemoval 为真且项带标记时，值为 null */
    public static ArrayList toPairList(List list, boolean withRemoval) {
        if (ListUtils.isEmpty(list)) return null;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            com.xiaomi.xmpush.thrift.p configItem = (com.xiaomi.xmpush.thrift.p) it.next();
            int i = configItem.d;
            com.xiaomi.xmpush.thrift.g type;
            // The numeric type codes 1 to 4 select a value type; an unknown code leaves type null
            // and the item is dropped.
            switch (configItem.e) {
                case 1:
                    type = com.xiaomi.xmpush.thrift.g.INT;
                    break;
                case 2:
                    type = com.xiaomi.xmpush.thrift.g.LONG;
                    break;
                case 3:
                    type = com.xiaomi.xmpush.thrift.g.STRING;
                    break;
                case 4:
                    type = com.xiaomi.xmpush.thrift.g.BOOLEAN;
                    break;
                default:
                    type = null;
                    break;
            }
            if (type == null) {
                continue;
            } else if (withRemoval && configItem.f) {
                arrayList.add(new Pair(Integer.valueOf(i), null));
            } else {
                // The switch map case chooses which of the item's value fields (g, h, i or m)
                // becomes the pair's value.
                switch (ConfigTypeSwitchMaps.$SwitchMap$com$xiaomi$xmpush$thrift$g[type.ordinal()]) {
                    case 1:
                        arrayList.add(new Pair(Integer.valueOf(i), configItem.g));
                        break;
                    case 2:
                        arrayList.add(new Pair(Integer.valueOf(i), configItem.h));
                        break;
                    case 3:
                        arrayList.add(new Pair(Integer.valueOf(i), configItem.i));
                        break;
                    case 4:
                        arrayList.add(new Pair(Integer.valueOf(i), configItem.m));
                        break;
                    default:
                        arrayList.add(null);
                        break;
                }
            }
        }
        return arrayList;
    }
}
