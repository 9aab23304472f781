/*
 * Serializes an event record by extending the JSON object that RecordBase.toJson builds with the
 * event's id, type, time and content. A null from the base makes the result null too, and a
 * JSONException is passed to ErrorReporter and also yields null. describe adds nothing to the base
 * version.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

public class EventRecord extends RecordBase {
    public String eventId;
    public int    eventType;
    public long   eventTime;
    public String eventContent;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("eventId", eventId);
            json.put("eventType", eventType);
            json.put("eventTime", eventTime);
            // A null eventContent is written as an empty string so that key is always present;
            // org.json drops a key whose value is put as null, which can happen to eventId.
            json.put("eventContent", (eventContent == null) ? "" : eventContent);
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
