// Stand-in for the Firebase components' event handler (Firebase is not served on Maven Central): told
// of each event published to it.
package jm;

public interface EventListener {
    void onEvent(Event event);
}
