package app.inject;

import app.provide.InstanceSource;

/**
 * A provider that makes its value once: wrapping an InstanceSource gives its first get() from then
 * on (made under a lock); wrapping any other object gives that object.
 */
public final class CachedProvider implements InstanceSource<Object> {
    private static final Object UNSET = new Object();

    private final InstanceSource<?> source;
    private volatile Object value = UNSET;

    private CachedProvider(InstanceSource<?> source, Object value) {
        this.source = source;
        this.value = value;
    }

    public static InstanceSource wrap(Object target) {
        if (target instanceof CachedProvider) {
            return (CachedProvider) target;
        }
        if (target instanceof InstanceSource) {
            return new CachedProvider((InstanceSource<?>) target, UNSET);
        }
        return new CachedProvider(null, target);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
