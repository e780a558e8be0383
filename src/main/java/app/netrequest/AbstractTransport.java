/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.netrequest;

public abstract class AbstractTransport {
}
