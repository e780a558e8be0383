package diagnostics;

/** Debug switches of the diagnostics code: in strict mode an unexpected failure is rethrown. */
public final class DebugFlags {
    public static volatile Boolean strictMode = Boolean.FALSE;

    private DebugFlags() {
    }
}
