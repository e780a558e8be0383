package value;

/**
 * The type of SignalConfig's callback setting (com.dallevex.lorvavel.wrapper.SignalConfig); nothing
 * reads or sets more of it, so it has no members.
 */
public final class IntValue {
}
