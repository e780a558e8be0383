package app.auth;

/** The work database a WorkManager status check (CallableTask kind 0) queries. */
public final class ScreenState {
    public final Object database;

    public ScreenState(Object database) {
        this.database = database;
    }
}
