package state;

/**
 * The shared state app.request.ErrorReporter keeps a slot for; nothing sets or reads it yet.
 */
public abstract class SharedState {
}
