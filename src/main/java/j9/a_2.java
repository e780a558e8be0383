package j9;

/** A type app.network.AppHelper and app.holder.MultiTypeHolderRoles are handed on as; nothing calls through it. */
public interface a_2 {
}
