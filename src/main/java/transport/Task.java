package transport;

/** A unit of work an executor runs (AbstractTracker.execute); an HttpTask is one sent over HTTP. */
public interface Task {
}
