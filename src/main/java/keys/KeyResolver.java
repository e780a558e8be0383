package keys;

/** Names the stash table of an event class (app.monitor3.BackgroundTask; app.annotations.DelegateHandler's class-name cache). */
public interface KeyResolver {
    String keyFor(Class<?> type);
}
