package tracker;

/**
 * Base of the transports a network request is carried over (long link, HTTP); listeners are told
 * which one answered.
 */
public abstract class BaseTracker {
}
