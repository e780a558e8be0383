package monitor.base;

import tracker.BaseTracker;

/**
 * Declares nothing beyond BaseTracker; subclasses share this abstract base.
 */
public abstract class AbstractTracker extends BaseTracker {
}
