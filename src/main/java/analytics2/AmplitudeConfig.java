/*
 * Keeps one configuration object per instance name in a static map, and builds storage key strings
 * by appending a fixed suffix to a per-object prefix. Callers get an object from
 * getDefaultInstance or getInstance, which create and cache it on first request. setPrefix then
 * changes every key returned afterwards.
 */
package analytics2;

import java.util.HashMap;

public class AmplitudeConfig {
    /**
     * Entries are never removed here, so each name maps to the same object for the life of the
     * class.
     */
    private static HashMap<String, AmplitudeConfig> instances = new HashMap<>();
    private String prefix = "com.amplitude.api";
    private String name = "com.amplitude.api";

    private AmplitudeConfig() {}

    public static AmplitudeConfig getDefaultInstance() {
        // Both lookups share one map, so getInstance("$default_instance") returns the default
        // object.
        String defaultKey = "$default_instance";
        if (instances.containsKey(defaultKey)) {
            return instances.get(defaultKey);
        } else {
            AmplitudeConfig client = new AmplitudeConfig();
            instances.put(defaultKey, client);
            return client;
        }
    }

    public static AmplitudeConfig getInstance(String instance) {
        if (instances.containsKey(instance)) {
            return instances.get(instance);
        } else {
            AmplitudeConfig client = new AmplitudeConfig();
            instances.put(instance, client);
            return client;
        }
    }

    public String getName() {
        return this.name;
    }

    public String getDeviceIdKey() {
        // With the default prefix this gives "com.amplitude.api.deviceId"; the other key getters
        // follow the same pattern.
        return prefix + ".deviceId";
    }

    public String getLastEventIdKey() {
        return prefix + ".lastEventId";
    }

    public String getLastEventTimeKey() {
        return prefix + ".lastEventTime";
    }

    public String getLastIdentifyIdKey() {
        return prefix + ".lastIdentifyId";
    }

    public String getOptOutKey() {
        return prefix + ".optOut";
    }

    public String getPreviousSessionIdKey() {
        return prefix + ".previousSessionId";
    }

    public String getUserIdKey() {
        return prefix + ".userId";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only keys built after this call change; name is stored separately and is untouched.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
