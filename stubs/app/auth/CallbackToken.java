// Stand-in for Firebase Auth's token result handed to its listeners (under the name app.auth.CallbackToken that
// ListenerCleanupTask takes): the token string, if any.
package app.auth;

public class CallbackToken {
    public final String token;

    public CallbackToken(String token) {
        this.token = token;
    }
}
