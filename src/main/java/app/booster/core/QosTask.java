package app.booster.core;

/**
 * The QoS task registered for a link (LinkQosManager.qosTasks, by LinkType): while one is
 * registered, a call starting on the link reports its QoS start.
 */
public final class QosTask {
}
