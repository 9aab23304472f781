/*
 * Holds one age-range entry with a channel, a title, and a minimum and maximum age kept as text;
 * the class is Serializable.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;

public class Age implements Serializable {
    /**
     * Serialized objects can be read back only while this value stays the same.
     */
    private static final long serialVersionUID = -2234662785498804367L;

    public boolean sel;
    public String channel;
    public String ttl;
    public String minage;
    public String maxage;
}
