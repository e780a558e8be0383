package runtime;

/** The context of one call of the ad bridge's call table (ads.bridge.ArgExtractor); nothing reads it. */
public final class CallContext {
}
