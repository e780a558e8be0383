/*
 * AdController marker with no state; WrappedPlainEvent holds it.
 */
package app.flow.event;

public final class PlainEvent implements AdController {
}
