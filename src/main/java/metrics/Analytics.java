package metrics;

/**
 * The analytics handle an app.request.ErrorReporter is built with; nothing calls it yet.
 */
public abstract class Analytics {
}
