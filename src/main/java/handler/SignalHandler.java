package handler;

/**
 * The type of SignalConfig's handler setting (com.dallevex.lorvavel.wrapper.SignalConfig); nothing
 * calls it, so it has no members.
 */
public interface SignalHandler {
}
