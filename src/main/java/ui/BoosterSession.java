package ui;

/** A measurement session: the state its tasks (app.auth.CallableTask kinds 16, 17) read. */
public final class BoosterSession {
    public final SessionState state;

    public BoosterSession(SessionState state) {
        this.state = state;
    }
}
