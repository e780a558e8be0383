package app;

/**
 * The companion of com.renrinex.android.asdk.base.LoginListener (LoginListener.Companion); the
 * interface itself holds its one constant, LOGIN_ID_UN_ASSIGNED.
 */
public final class EndpointType {
    public static final EndpointType INSTANCE = new EndpointType();

    private EndpointType() {
    }
}
