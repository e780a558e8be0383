/*
 * Static holder of a logger and one shared DismissWindowHolder, created once when the class
 * initializes.
 */
package ads;

import app.log.VerificationLogger;

public abstract class SplashAvoidInterstitialHelper {
    public static final VerificationLogger log = new VerificationLogger("SplashAvoidInterstitialHelper");
    public static final DismissWindowHolder holder;

    static {
        holder = new DismissWindowHolder();
    }
}
