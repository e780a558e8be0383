package pending;

import app.request2.RequestBase;
import app.request2.RequestCallback;
import errors.ErrorInfo;
import http.cache.CachedRequestBase;
import httpcore.CachedResponse;
import transport.BaseTransporter;

/**
 * A cached request's answer on its way to the caller, told apart by the fetcher's strategy (kind):
 * 6 cache first (a miss goes to the network), 7 cache, fetched again from the network when the
 * kept answer is past its refresh time (a miss goes to the network), 8 cache only, 10 network
 * first (a failure falls back to the cache).
 */
public final class PendingRequest implements RequestCallback {
    public final CachedRequestBase fetcher;
    public final RequestCallback caller;
    public final RequestBase request;
    public final int kind;

    public PendingRequest(CachedRequestBase fetcher, RequestCallback caller, RequestBase request, int kind, boolean flag) {
        this.fetcher = fetcher;
        this.caller = caller;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object data, BaseTransporter transporter) {
        caller.onResponse(data, transporter);
        if (kind == 7 && data instanceof CachedResponse && ((CachedResponse) data).needsRefresh()) {
            fetcher.readFromRemoteCache(request, caller);
        }
    }

    @Override
    public void onError(ErrorInfo record, BaseTransporter transport) {
        switch (kind) {
            case 6:
            case 7:
                fetcher.readFromRemoteCache(request, caller);
                break;
            case 10:
                fetcher.readFromCache(request, caller);
                break;
            default:
                caller.onError(record, transport);
                break;
        }
    }

    @Override
    public void onProducerEvent(int event) {
        caller.onProducerEvent(event);
    }

    @Override
    public void onRequestCancelled() {
        caller.onRequestCancelled();
    }
}
