package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the stats records: each record adds its fields to the JSON object of its base.
 */
public class RecordBase {

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

    /**
     * The record as its JSON text, or "" when it has none.
     */
    public String describe() {
        try {
            JSONObject json = toJson();
            return json == null ? "" : json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
