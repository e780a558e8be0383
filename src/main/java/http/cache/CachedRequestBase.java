/*
 * Base for cache-aware request handlers, holding an in-memory store, a file transporter and a
 * delegate for remote lookups. readFromCache answers the callback at once on a memory hit. On a
 * miss it schedules a task built from the file transporter, a message builder and the params on
 * the shared SessionState executor. readFromRemoteCache hands the lookup to cacheHelper, and the
 * default handle uses that path. Subclasses choose the path and the continuation passed in.
 */
package http.cache;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.provider.o_2;

import app.base.DelegateBase;
import app.callback.PairHandler;
import app.monitor.MessageBuilder;
import app.request2.Request;
import app.request2.RequestBase;
import app.request2.RequestCallback;

import httpcore.CachedResponse;
import httpcore.SessionState;

import params.CacheLookup;
import params.RequestParams;

import transport.FileTransporter;
import transport.MemoryTransporter;

public abstract class CachedRequestBase extends PairHandler {
    public static final int DEFAULT_FLAGS = 0;
    public final MemoryTransporter cacheStore = new MemoryTransporter();
    public final FileTransporter serialExecutor = new FileTransporter();
    /**
     * Starts null and must be assigned before readFromRemoteCache runs, since that method calls
     * fetch on it.
     */
    public DelegateBase cacheHelper = null;

    static {
        HandlerThread handlerThread = new HandlerThread("http_function_read_cache");
        handlerThread.start();
        new Handler(handlerThread.getLooper());
        handlerThread.quit();
    }

    @Override
    public void handle(RequestBase requestBase, RequestBase requestBase2) {
        readFromRemoteCache(requestBase, requestBase2);
    }

    public final void readFromCache(RequestBase requestBase, RequestCallback requestCallback) {
        RequestParams requestParams = (RequestParams) requestBase.getRequestParams();
        MemoryTransporter memoryStore = this.cacheStore;
        // The lookup goes through the static MemoryTransporter.readFromCache. The cacheStore
        // instance is only handed to the callback on a hit.
        CacheLookup cacheLookup = MemoryTransporter.readFromCache(requestParams);
        CachedResponse cachedResponse;
        try {
            cachedResponse = (CachedResponse) cacheLookup.value;
        } catch (ClassCastException unused) {
            cachedResponse = CachedResponse.empty();
        }
        // A miss is either no response or one with null data and both times set to -2. Only then
        // is the slower path scheduled, and this method returns without calling the callback.
        if (cachedResponse == null || (cachedResponse.data == null && cachedResponse.startTime == -2 && cachedResponse.endTime == -2)) {
            MessageBuilder messageBuilder = new MessageBuilder(this, requestBase, requestParams, requestCallback, 20);
            FileTransporter fileStore = this.serialExecutor;
            SessionState.executor.execute(new o_2(fileStore, messageBuilder, requestParams, 2, false));
            return;
        }
        // Hits are delivered synchronously on the calling thread, together with the memory store.
        requestCallback.onResponse(cachedResponse, memoryStore);
    }

    public final void readFromRemoteCache(Request request, RequestCallback requestCallback) {
        RequestParams requestParams = (RequestParams) request.getRequestParams();
        this.cacheHelper.fetch(requestParams, new MessageBuilder(this, requestCallback, requestParams, request, 19));
    }
}
