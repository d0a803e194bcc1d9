/*
 * Tracks one host's weight from a rolling history of at most 30 cost records and converts it to
 * and from JSON under the keys tt, wt, host and ah. addRecord changes the weight step by step as
 * records enter and leave the window, and compareTo orders heavier hosts first.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostStat implements Comparable {
    public String host;// 主机名;
    public int weight;
    public long time;

    public HostStat() {
        this(null /** 主机名 */, 0 /** 初始权重 */);
    }

    public HostStat(String host, int weight) {
        this.host = host;
        this.weight = weight;
    }

    public final LinkedList<CostRecord> records = new LinkedList<CostRecord>();

    @Override
    public final int compareTo(Object o) {
        HostStat another = (HostStat) o;
        if (null == another) {
            return 1;
        }
        // Sorts by weight, highest first: with this weight 5 and the other 2, the result is 2 - 5
        // = -3, so this host comes first.
        return another.weight - weight;
    }

    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tt", time);
        json.put("wt", weight);
        json.put("host", host);
        JSONArray array = new JSONArray();
        Iterator<CostRecord> iter = records.iterator();
        while (iter.hasNext()) {
            CostRecord r = iter.next();
            JSONObject rjo = r.toJson();
            array.put(rjo);
        }
        json.put("ah", array);
        return json;
    }

    public final synchronized void addRecord(CostRecord cr) {
        records.add(cr);
        if (cr.waitType > 0) {
            weight += cr.waitType;
        } else {
            int num = 0;
            // Counts the run of negative-waitType records at the tail, including the record just
            // added, so repeated negatives build on each other. With three negatives at the tail
            // and a waitType of -2, the weight drops by 6. A waitType of 0 ends the loop at once
            // and leaves the weight unchanged.
            for (int i = records.size() - 1; i >= 0 && records.get(i).waitType < 0; --i) {
                ++num;
            }
            weight += num * cr.waitType;
        }
        // Keeps the window at 30 records by dropping the oldest one and subtracting its waitType
        // from the weight.
        if (records.size() > 30) {
            CostRecord rem = records.remove();
            weight -= rem.waitType;
        }
    }

    /**
     * Parsed records are appended to the existing list without clearing it first, and the weight
     * is taken as stored rather than recomputed.
     */
    public final synchronized void fromJson(JSONObject json) throws JSONException {
        time = json.getLong("tt");
        weight = json.getInt("wt");
        host = json.getString("host");

        JSONArray array = json.getJSONArray("ah");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            CostRecord cr = new CostRecord();
            cr.readFromJson(jo);
            records.add(cr);
        }
    }

    @Override
    public final String toString() {
        return host + ":" + weight;
    }
}
