/*
 * One timing sample: cost, size, a wait type, the creation time and the simple name of any
 * exception. It converts to and from JSON under the short keys cost, size, ts, wt and expt.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class CostRecord {

    public long cost;
    public long size;
    public long timestamp;
    public int waitType;

    public String exceptionName;

    public CostRecord() {
        this(0, 0, 0, null);
    }

    public CostRecord(int wt, long cost, long size, Exception exception) {
        waitType = wt;
        this.cost = cost;
        this.size = size;
        // The timestamp is set at construction. readFromJson later replaces it with the saved
        // value.
        timestamp = System.currentTimeMillis();
        if (exception != null) {
            this.exceptionName = exception.getClass().getSimpleName();
        }
    }

    public final void readFromJson(JSONObject jSONObject) throws JSONException {
        cost = jSONObject.getLong("cost");
        size = jSONObject.getLong("size");
        timestamp = jSONObject.getLong("ts");
        waitType = jSONObject.getInt("wt");
        // cost, size, ts and wt are required and throw if absent. expt is optional, and a missing
        // value reads as "".
        exceptionName = jSONObject.optString("expt");
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("cost", cost);
        jSONObject.put("size", size);
        jSONObject.put("ts", timestamp);
        jSONObject.put("wt", waitType);
        // org.json drops the key when exceptionName is null. Reading that object back therefore
        // gives "" instead of null.
        jSONObject.put("expt", exceptionName);
        return jSONObject;
    }
}
