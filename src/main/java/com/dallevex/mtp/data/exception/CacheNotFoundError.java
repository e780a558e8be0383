package com.dallevex.mtp.data.exception;

/**
 * A cache-only request found nothing in the cache (request stat code 904).
 */
public class CacheNotFoundError extends DataException {
    public CacheNotFoundError() {
    }

    public CacheNotFoundError(String message) {
        super(message);
    }
}
