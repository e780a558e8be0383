// Stand-in: media3's ListenerSet iteration-finished event (told to each listener with the flags of
// the events raised in one iteration) under the name app.ipc.IterationEvent; media3 is not served.
package app.ipc;

public interface IterationEvent {
    void onIterationFinished(Object listener, d8.EventFlags flags);
}
