package net.lorrivel;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus of the program, the same as AppContext.getEventBus().
 */
public final class EventBusHolder {

    private EventBusHolder() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
