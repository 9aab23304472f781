/*
 * A story bus event that carries only the code passed to its constructor.
 */
package com.alvetro.lantaro.logic.bus.event;

public class StoryEvent extends BaseEvent {

    public StoryEvent(int eventType) {
        this.eventType = eventType;
    }
}
