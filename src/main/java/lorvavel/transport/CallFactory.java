package lorvavel.transport;

/**
 * Declares no methods, so implementing it adds only a type.
 */
public interface CallFactory {
}
