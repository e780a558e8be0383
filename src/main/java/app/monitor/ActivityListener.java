package app.monitor;

/** Told of the current activity's simple name and of the app going to the foreground or background. */
public interface ActivityListener {
    default void onActivityName(String name) {
    }

    default void onActivityChanged(String name) {
    }

    default void onForeground() {
    }

    default void onBackground() {
    }
}
