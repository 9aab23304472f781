package event;

import com.alvetro.lantaro.logic.bus.event.BaseEvent;

/**
 * A bus event carrying one of BaseEvent.EventType's codes and an optional text.
 */
public class BusEvent extends BaseEvent {
    public BusEvent(int eventType, String data) {
        this.eventType = eventType;
        setData(data);
    }
}
