// Stand-in: OkHttp 5's connection settings that its pool is built with (timeouts in ms, ping
// interval, options, task runner, redirects, retry) under the name yp.HttpClientConfig.
package yp;

import androidx.fragment.app.o_2;
import okhttp3.internal.concurrent.TaskRunner;

public final class HttpClientConfig {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final int callTimeoutMillis;
    public final int pingIntervalMillis;
    public final o_2 options;
    public final TaskRunner taskRunner;
    public final boolean followRedirects;
    public final boolean retryOnConnectionFailure;

    public HttpClientConfig(int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int callTimeoutMillis,
            int pingIntervalMillis, o_2 options, TaskRunner taskRunner, boolean followRedirects,
            boolean retryOnConnectionFailure) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
        this.callTimeoutMillis = callTimeoutMillis;
        this.pingIntervalMillis = pingIntervalMillis;
        this.options = options;
        this.taskRunner = taskRunner;
        this.followRedirects = followRedirects;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }
}
