/*
 * An account bus event that carries an int code plus an optional return target and source label.
 * Both extras stay null until their setters are called, and EventFrom holds a known value for
 * from.
 */
package com.alvetro.lantaro.logic.bus.event;

import com.alvetro.lantaro.module.mainentrance.BackType;

public class AccountEvent extends BaseEvent {
    private BackType backType;

    public BackType getBackType() {
        return backType;
    }

    public void setBackType(BackType backType) {
        this.backType = backType;
    }

    public AccountEvent(int eventType) {
        this.eventType = eventType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    private String from;

    public interface EventFrom {
        String GLOBE = "globe";
    }
}
