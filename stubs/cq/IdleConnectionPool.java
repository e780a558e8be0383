// Stand-in: OkHttp's connection pool (okhttp3.internal.connection.RealConnectionPool) under the name
// cq.IdleConnectionPool, as OkHttp 5 builds it; hands on to the served OkHttp 4 pool (idle limit and
// keep-alive), keeping the listener and settings it is given.
package cq;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import yp.HttpClientConfig;

public final class IdleConnectionPool {
    public final RealConnectionPool pool;
    public final TaskRunnerDefaults listener;
    public final HttpClientConfig config;

    public IdleConnectionPool(TaskRunner taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit,
            TaskRunnerDefaults listener, HttpClientConfig config) {
        this.pool = new RealConnectionPool(taskRunner, maxIdleConnections, keepAliveDuration, timeUnit);
        this.listener = listener;
        this.config = config;
    }
}
