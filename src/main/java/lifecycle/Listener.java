package lifecycle;

/** The common type of lifecycle listeners (app.monitor5.LifecycleCallbacks); it declares no callback of its own. */
public interface Listener {
}
