package params;

import pipeline.CacheRequest;

/**
 * What a cached request (app.request2.Request.getRequestParams) is sent with: the cache key and
 * directory its answer is kept under, and how long a kept answer is fresh and usable.
 */
public class RequestParams extends CacheRequest {
    public RequestParams(String cacheKey, String cacheDir, long cacheRefreshTimeMillis, long cacheExpireTimeMillis) {
        super(cacheKey, cacheDir, cacheRefreshTimeMillis, cacheExpireTimeMillis);
    }
}
