/*
 * Receives session updates: app source, login state, token, token type and uid.
 */
package app.netapi;

public interface SessionInfo {
    boolean updateAppSrc(String appSrc);

    void updateIsLogin(boolean isLogin);

    void updateToken(String token);

    void updateTokenType(int tokenType);

    void updateUid(long uid);
}
