package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.NSBaseProtocol;

/**
 * Serves an API interface with the one implementation registered through setApi.
 */
public class NSSimpleProtocol<T> extends NSBaseProtocol {
    public volatile T api;

    public void setApi(T api) {
        this.api = api;
    }

    public T getApi() {
        return this.api;
    }

    @Override
    public boolean accept(Class<?> apiClass) {
        return this.api != null && apiClass.isInstance(this.api);
    }

    @Override
    public <R> R get(Class<R> apiClass) {
        T current = this.api;
        if (current == null) {
            throw new IllegalStateException("no api set for " + apiClass.getName() + " in " + getClass().getSimpleName());
        }
        return apiClass.cast(current);
    }
}
