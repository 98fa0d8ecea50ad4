// Stand-in for the maker's shared library's EventCenter (core.common.app.event.bus), which no
// registry serves: the one place that holds the app's events.
package core.common.app.event.bus;

import core.common.app.event.data.Event;

public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    private final Event<Boolean> resultEvent = new Event<>();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public Event<Boolean> getResultEvent() {
        return resultEvent;
    }
}
