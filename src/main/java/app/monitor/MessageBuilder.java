package app.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

import app.request2.RequestCallback;
import cache.DiskCacheEntry;
import errors.ErrorInfo;
import httpcore.CachedResponse;
import params.RequestParams;
import pipeline.CacheResponse;
import pipeline.Response;
import pipeline.SignalResponse;
import transport.BaseTransporter;
import transport.ConsumerListener;
import transport.FileTransporter;
import transport.MemoryTransporter;

/**
 * The monitor's plugin start and stop notices (MetricPlugin): it keeps which metrics' plugins run,
 * by name and plugin id. Other callers use MessageBuilder under other roles (NsCompositeAdapter,
 * app.monitor5.UploadManager); those are not written here yet. Kinds 19 and 20 are a cached
 * request's listeners (http.cache.CachedRequestBase): 19 hears the network answer, keeps it in the
 * memory cache (and its bytes on disk) and hands it on; 20 hears the disk cache read: a kept,
 * unexpired answer goes to memory and on to the callback, else the callback hears a miss.
 */
public final class MessageBuilder implements ConsumerListener {
    private static final MessageBuilder INSTANCE = new MessageBuilder();

    private final Map<String, Integer> running = new LinkedHashMap<>();

    /** 0 for the monitor's builder; 19 / 20 for a cached request's listeners. */
    public final int kind;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;

    public MessageBuilder() {
        this(null, null, null, null, 0);
    }

    /** Kind 19: (fetcher, callback, params, request); kind 20: (fetcher, request, params, callback). */
    public MessageBuilder(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    private RequestCallback callback() {
        return (RequestCallback) (kind == 19 ? second : fourth);
    }

    @Override
    public void onResult(Response response, BaseTransporter transporter) {
        RequestParams params = (RequestParams) third;
        if (kind == 19) {
            long now = System.currentTimeMillis();
            MemoryTransporter.writeToCache(params, new CachedResponse(response,
                    now + params.getCacheRefreshTimeMillis(), now + params.getCacheExpireTimeMillis()));
            if (response instanceof SignalResponse) {
                FileTransporter.writeToCache(params, new CacheResponse(new DiskCacheEntry(((SignalResponse) response).body)));
            }
            callback().onResponse(response, transporter);
            return;
        }
        DiskCacheEntry entry = response instanceof CacheResponse ? (DiskCacheEntry) ((CacheResponse) response).entry : null;
        if (entry == null || entry.isExpired()) {
            callback().onError(new ErrorInfo("no cached answer for " + params.getCacheKey()), transporter);
            return;
        }
        CachedResponse cached = new CachedResponse(new SignalResponse(entry.data), entry.refreshTime, entry.expireTime);
        MemoryTransporter.writeToCache(params, cached);
        callback().onResponse(cached, transporter);
    }

    @Override
    public void onError(ErrorInfo errorInfo, BaseTransporter transporter) {
        callback().onError(errorInfo, transporter);
    }

    @Override
    public void onProducerEvent(int event) {
        callback().onProducerEvent(event);
    }

    @Override
    public void onCancelled() {
        callback().onRequestCancelled();
    }

    public static MessageBuilder getInstance() {
        return INSTANCE;
    }

    /** Values bound by name (the scope role: NsCompositeAdapter.g binds one into a copy). */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** A new builder holding the same bound values. */
    public synchronized MessageBuilder copy() {
        MessageBuilder builder = new MessageBuilder();
        builder.values.putAll(values);
        return builder;
    }

    public synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    public synchronized void onPluginStart(MetricType metric) {
        if (metric != null) {
            running.put(metric.name, metric.pluginId);
        }
    }

    public synchronized void onPluginStop(MetricType metric) {
        if (metric != null) {
            running.remove(metric.name);
        }
    }
}
