package jn;

/** A type app.network.AppHelper is handed on as; nothing calls through it. */
public interface o_2 {
}
