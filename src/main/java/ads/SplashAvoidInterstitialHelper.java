package ads;

import app.log.VerificationLogger;

public abstract class SplashAvoidInterstitialHelper {
    public static final VerificationLogger log = new VerificationLogger("SplashAvoidInterstitialHelper");
    public static final DismissWindowHolder holder;

    static {
        // Touches SplashDefaults so that its initialization runs first.
        SplashDefaults defaults = SplashDefaults.INSTANCE;
        // The new holder's window is null until it is assigned.
        holder = new DismissWindowHolder();
    }
}
