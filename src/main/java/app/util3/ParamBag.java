/*
 * Wraps a String-to-Object map with chainable put and putAll and a visitor-based forEach. The
 * no-argument constructor backs it with a new HashMap, so the order forEach visits entries in is
 * unspecified.
 */
package app.util3;

import java.util.HashMap;
import java.util.Map;

public final class ParamBag {
    private Map<String, Object> values;

    public ParamBag() {
        this(new HashMap<String, Object>());
    }

    /**
     * Keeps the given map itself rather than a copy, so puts through this bag change the caller's
     * map and the caller's changes show here.
     */
    public ParamBag(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Walks the live entry set; a visitor that adds or removes keys in a HashMap-backed bag gets a
     * ConcurrentModificationException.
     */
    public void forEach(EntryVisitor visitor) {
        for (Map.Entry<String, Object> e : this.values.entrySet()) {
            visitor.visit(e.getKey(), e.getValue());
        }
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    public Object get(String key) {
        return this.values.get(key);
    }

    /**
     * Returns this so calls can chain; a repeated key replaces the earlier value.
     */
    public ParamBag put(String key, Object value) {
        this.values.put(key, value);
        return this;
    }

    public ParamBag putAll(Map<String, String> map) {
        this.values.putAll(map);
        return this;
    }

    public interface EntryVisitor {
        void visit(String key, Object value);
    }
}
