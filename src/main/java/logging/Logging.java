package logging;

/**
 * The type of the signal settings' auth provider (com.dallevex.lorvavel.core.SignalConfig); nothing
 * calls it, so it has no members.
 */
public interface Logging {
}
