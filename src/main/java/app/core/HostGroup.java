/*
 * Keeps a list of HostRecord entries for one host, keyed by network id, and converts them to and
 * from JSON under the keys "host" and "fbs". addOrUpdate replaces the record with the same network
 * id or appends a new one. findActive returns the latest record for the current network, and prune
 * removes stale records. Every method that reads or changes the list is synchronized on the group.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostGroup {
    public final ArrayList<HostRecord> entries = new ArrayList<>();
    public String host;

    public HostGroup() {
    }

    /**
     * Rejects a null or empty host; the no-argument constructor leaves host null until load sets
     * it.
     */
    public HostGroup(String host) {
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("the host is empty");
        }
        this.host = host;
    }

    public final synchronized void addOrUpdate(HostRecord record) {
        int i;
        for (i = 0; i < this.entries.size(); i++) {
            if (TextUtils.equals(this.entries.get(i).networkId, record.networkId)) {
                this.entries.set(i, record);
                break;
            }
        }
        // The loop ends with i equal to size only when no network id matched, so a new network is
        // appended.
        if (i >= this.entries.size()) {
            this.entries.add(record);
        }
    }

    public final synchronized void load(JSONObject json) throws JSONException {
        this.host = json.getString("host");
        JSONArray array = json.getJSONArray("fbs");
        for (int i = 0; i < array.length(); i++) {
            // Each record is built with the group's host before its JSON object is parsed into it.
            HostRecord record = new HostRecord(this.host);
            record.parse(array.getJSONObject(i));
            this.entries.add(record);
        }
    }

    public final synchronized HostRecord findActive() {
        // The scan runs from the end, so when several records share a network id the one added
        // last is returned, after touch is called on it.
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            HostRecord record = this.entries.get(size);
            if (TextUtils.equals(record.networkId, NotificationManagerHolder.getInstance().getCurrentNetwork())) {
                NotificationManagerHolder manager = NotificationManagerHolder.getInstance();
                record.touch();
                manager.getClass();
                return record;
            }
        }
        return null;
    }

    public final synchronized void prune(boolean expireByAge) {
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            HostRecord record = this.entries.get(size);
            if (expireByAge) {
                // records are kept for at least ten days
                long maxAge = record.ttl;
                // The age limit is the larger of ttl and ten days (864000000 ms); for example, a
                // one-hour ttl still allows a record to live up to ten days.
                if (864000000 >= maxAge) {
                    maxAge = 864000000;
                }
                long currentTimeMillis = System.currentTimeMillis() - record.timestamp;
                // A record is kept only if it is younger than that limit and, when its network id
                // starts with "WIFI-", also younger than its own ttl.
                if (currentTimeMillis <= maxAge && (currentTimeMillis <= record.ttl || !record.networkId.startsWith("WIFI-"))) {
                    continue;
                }
            } else if (record.isValid()) {
                continue;
            }
            this.entries.remove(size);
        }
    }

    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject json;

        json = new JSONObject();
        json.put("host", this.host);
        JSONArray array = new JSONArray();
        Iterator<HostRecord> it = this.entries.iterator();
        while (it.hasNext()) {
            array.put(it.next().toJson());
        }

        json.put("fbs", array);
        return json;
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.host);
        sb.append("\n");
        Iterator<HostRecord> it = this.entries.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
        }
        return sb.toString();
    }
}
