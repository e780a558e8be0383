package app.monitor;

/**
 * Options of one monitor: three values with their enabled flags and two bound targets. The owner
 * sets the values, then prepares and commits them, then binds the targets.
 */
public final class MonitorOptions {
    public int primary;
    public int secondary;
    public int tertiary;
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public boolean tertiaryEnabled;
    public Object primaryTarget;
    public Object secondaryTarget;
    private boolean prepared;
    private boolean committed;

    /** Starts a new set of values: what was committed before no longer counts. */
    public synchronized void prepare() {
        prepared = true;
        committed = false;
    }

    /** Makes the prepared values the ones in force. */
    public synchronized void commit() {
        if (prepared) {
            committed = true;
            prepared = false;
        }
    }

    public synchronized void bindPrimary(Object target) {
        primaryTarget = target;
    }

    public synchronized void bindSecondary(Object target) {
        secondaryTarget = target;
    }
}
