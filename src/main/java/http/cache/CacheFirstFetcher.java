/*
 * Handler that looks up the first request in the local cache, continuing through a pending request
 * tagged 6 that holds this handler and both requests.
 */
package http.cache;

import app.request2.RequestBase;

import pending.PendingRequest;

public final class CacheFirstFetcher extends CachedRequestBase {
    @Override
    public final void handle(RequestBase requestBase, RequestBase requestBase2) {
        readFromCache(requestBase, new PendingRequest(this, requestBase2, requestBase, 6, false));
    }
}
