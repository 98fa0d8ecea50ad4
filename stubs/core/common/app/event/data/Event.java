// Stand-in for the maker's shared library's Event (core.common.app.event.data), which no registry
// serves: holds the last value posted and tells each observer of every post.
package core.common.app.event.data;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    public interface Listener<T> {
        void onEvent(Event<T> event);
    }

    private final List<Listener<T>> listeners = new ArrayList<>();
    private T value;

    public void observe(Listener<T> listener) {
        listeners.add(listener);
    }

    public T peek() {
        return value;
    }

    public void post(T value) {
        this.value = value;
        for (Listener<T> listener : new ArrayList<>(listeners)) {
            listener.onEvent(this);
        }
    }
}
