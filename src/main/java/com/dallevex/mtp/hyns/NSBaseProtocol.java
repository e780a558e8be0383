package com.dallevex.mtp.hyns;

/**
 * A protocol turns an API interface into the object that serves its calls.
 */
public abstract class NSBaseProtocol {
    /** Whether this protocol can serve api. */
    public abstract boolean accept(Class<?> api);

    /** The object that serves api's calls. */
    public abstract <T> T get(Class<T> api);
}
