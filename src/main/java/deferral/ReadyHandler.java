package deferral;

/** Runs with a DeferredComponent's component once it is ready. */
public interface ReadyHandler {
    void onReady(Object component);
}
