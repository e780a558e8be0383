package cache;

import compose.ComposeProvider;

/**
 * One entry of a per-class provider cache; the provider may be null when none could be made for the
 * class, and the entry still stops it from being made again.
 */
public final class ServiceHolder {
    public final ComposeProvider provider;

    public ServiceHolder(ComposeProvider provider) {
        this.provider = provider;
    }
}
