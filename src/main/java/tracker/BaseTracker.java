package tracker;

import transport.BaseTransporter;

/**
 * Base of the transports a network request is carried over (long link, HTTP); listeners are told
 * which one answered. It is the NS layer's name for a BaseTransporter: a transporter is handed to
 * ConsumerListener.onError as one (the no-network fast fail).
 */
public abstract class BaseTracker extends BaseTransporter {
}
