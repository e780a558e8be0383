package app.providers;

/** The single holder that LazyDefaultsFactory kinds 11 and 12 pair with a ProviderFactory. */
public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    private ProviderHolder() {
    }
}
