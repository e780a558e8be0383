/*
 * Marker subtype of AdController that TimedEvent, DelayedEvent and RetriedEvent implement.
 */
package app.flow.event;

public interface SequencedEvent extends AdController {}
