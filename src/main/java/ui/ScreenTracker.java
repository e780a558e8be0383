package ui;

/**
 * Records screens: recordScreen() makes the given screen the current one (the one before it becomes
 * the previous) at the given time; pendingScreen is one waiting to be recorded; owner is the tracker.
 */
public final class ScreenTracker {
    public final Object owner;
    public volatile ScreenState pendingScreen;
    public volatile ScreenState currentScreen;
    public volatile ScreenState previousScreen;
    public volatile long recordedAtMs;

    public ScreenTracker(Object owner) {
        this.owner = owner;
    }

    public synchronized void recordScreen(ScreenState screen, boolean force, long timeMs) {
        if (!force && screen == currentScreen) {
            return;
        }
        previousScreen = currentScreen;
        currentScreen = screen;
        recordedAtMs = timeMs;
    }
}
