/*
 * A message-center bus event that carries only the code passed to its constructor.
 */
package com.alvetro.lantaro.logic.bus.event;

public class MessageCenterEvent extends BaseEvent {

    public MessageCenterEvent(int eventType){
        this.eventType = eventType;
    }
}
