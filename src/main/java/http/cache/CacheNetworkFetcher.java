/*
 * Handler that sends the first request to the remote cache helper, continuing through a pending
 * request tagged 10 that holds this handler and both requests.
 */
package http.cache;

import app.request2.RequestBase;

import pending.PendingRequest;

public final class CacheNetworkFetcher extends CachedRequestBase {
    @Override
    public final void handle(RequestBase requestBase, RequestBase requestBase2) {
        readFromRemoteCache(requestBase, new PendingRequest(this, requestBase2, requestBase, 10, false));
    }
}
