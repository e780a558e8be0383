/*
 * AdController marker with no state; WrappedResetEvent holds it.
 */
package app.flow.event;

public final class ResetEvent implements AdController {
}
