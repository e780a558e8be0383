package app.auth2;

import app.log.VerificationLogger;

public abstract class OAuthConstants {
    /**
     * Zero default; reading it loads the class, which also runs the static block.
     */
    public static final int defaultValue = 0;

    static {
        new VerificationLogger("VkOAuthCallbackHandler");
    }
}
