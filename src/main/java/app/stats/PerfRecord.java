/*
 * Serializes a performance record by adding its code, count and latency values to the JSON that
 * RecordBase.toJson produces. It returns null when the base returns null or when a JSONException
 * occurs, which is first passed to ErrorReporter.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

public class PerfRecord extends RecordBase {
    public int code;
    /**
     * Counts and latencies start at -1, so a record whose fields were never assigned writes -1 for
     * them rather than 0, while code starts at 0.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    /**
     * Only calls the constructor, so every field starts at its declared default.
     */
    public static PerfRecord create() {
        return new PerfRecord();
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("code", code);
            json.put("perfCounts", perfCounts);
            json.put("perfLatencies", perfLatencies);
            return json;
        } catch (JSONException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public String describe() {
        return super.describe();
    }
}
