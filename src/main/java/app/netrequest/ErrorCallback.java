/*
 * Empty interface that declares no methods for implementers to supply.
 */
package app.netrequest;

public interface ErrorCallback {
}
