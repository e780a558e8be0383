// Stand-in for the Firebase installations auth token (Firebase is not served on Maven Central).
package installations;

public class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
