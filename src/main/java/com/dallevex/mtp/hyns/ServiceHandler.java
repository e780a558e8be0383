package com.dallevex.mtp.hyns;

/**
 * Abstract service locator/factory for creating service instances.
 */
public abstract class ServiceHandler {
    /**
     * Implementations decide per class whether they serve it.
     */
    public abstract boolean accept(Class<?> cls);

    public abstract <T> T get(Class<T> cls);
}
