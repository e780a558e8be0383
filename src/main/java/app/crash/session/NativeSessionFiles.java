package app.crash.session;

/**
 * The files of one native crash session; NativeSessionDeferrer.NO_OP, the answer while no native
 * component is ready, holds none.
 */
public class NativeSessionFiles {
}
