// Stand-in for the Firebase components' event (Firebase is not served on Maven Central): a typed
// payload published to subscribers.
package jm;

public class Event {
    private final Class<?> type;
    private final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<?> getType() {
        return type;
    }
}
