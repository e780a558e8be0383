package app.services;

/**
 * The products of LazyDefaultsFactory kinds 23 to 29. No caller in the program makes those kinds
 * or reads what they give, so what each one builds can't be told: each says so when called.
 */
public final class ServiceProviders {
    private ServiceProviders() {
    }

    private static Object unknown(String name) {
        throw new UnsupportedOperationException(name + ": no caller in the program shows what it provides");
    }

    public static Object createAlpha() {
        return unknown("createAlpha");
    }

    public static Object createBeta() {
        return unknown("createBeta");
    }

    public static Object createGamma() {
        return unknown("createGamma");
    }

    public static Object createDelta() {
        return unknown("createDelta");
    }

    public static Object createEpsilon() {
        return unknown("createEpsilon");
    }

    public static Object createZeta() {
        return unknown("createZeta");
    }

    public static Object createEta() {
        return unknown("createEta");
    }
}
