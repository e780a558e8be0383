/*
 * AdController marker with no state; WrappedEvent and WrappedBoundEvent hold it.
 */
package app.flow.event;

public final class EmptyEvent implements AdController {
}
