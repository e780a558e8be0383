package app.core;

/**
 * Result of a games request: either a GamesSuccess with its data or a FailureResult.
 */
public abstract sealed class BaseResult permits FailureResult, GamesSuccess {
    /** A short form for logs. */
    public abstract String summary();
}
