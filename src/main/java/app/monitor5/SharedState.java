package app.monitor5;

/**
 * The process-wide state that app.support.Holder makes once when it loads (Holder.sharedInstance).
 * Holder only holds it: no caller here reads a member of it.
 */
public final class SharedState {
}
