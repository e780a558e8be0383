package og;

/** A type app.network.AppHelper is handed on as; nothing calls through it. */
public interface a_2 {
}
