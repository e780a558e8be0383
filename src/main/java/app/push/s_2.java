package app.push;

/**
 * The login-verify (session) result callback: whether the user's session was verified and, on a
 * failure, its message. BoosterCallbackAdapter implements it for the game-list store, where a
 * verified session starts the game-list fetch.
 */
public interface s_2 {
    void c(String errorMsg, boolean result);
}
