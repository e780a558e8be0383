package app.monitor5;

/** The stage a net-quality record names: the page the user is on now. */
public final class StageTracker {
    public static final StageTracker INSTANCE = new StageTracker();

    public String getStage() {
        return SessionState.instance.getStage();
    }
}
