/*
 * Wraps a single url string, set through the constructor.
 */
package com.alvetro.lantaro.logic.network.json;

public class LogUrl {

    public String url;

    public LogUrl(String url) {
        this.url = url;
    }
}
