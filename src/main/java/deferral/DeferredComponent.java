package deferral;

/**
 * A component that becomes available later (app.crash.session.NativeSessionDeferrer's host): each
 * handler given to whenReady runs with the component once it is ready, at once if it already is.
 */
public interface DeferredComponent {
    void whenReady(ReadyHandler handler);
}
