package app.monitor;

/** The looper stack sampling settings: a message slower than threshold (ms) gets its stack parsed; samples are interval (ms) apart. */
public final class StackConfig {
    public static long threshold = 200L;
    public static long interval = 50L;

    private StackConfig() {
    }
}
