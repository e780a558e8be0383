// Roles of c_2 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.work.impl;

import android.net.Uri;
import android.util.Log;

import androidx.work.impl.model.i_2;
import backend.TransportBackend;
import app.booster.BoosterConfig;
import app.booster.BoosterManager;
import callback.ResultCallback;
import collections.MapUtils;
import app.work2.WorkConfiguration;
import encoding.BackendEncoder;
import event.EventContext;
import event.EventData;
import executor.EventExecutor;
import http.HttpResponse;
import app.log.TaggedLog;
import app.booster.network.ApiClient;
import app.booster.network.BoosterExecutors;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import kotlin.Pair;
import kotlin.TuplesKt;
import queue.EventQueue;
import app.booster3.BoosterReporter;
import scheduling.EventDispatcher;
import scheduling.EventSendTask;
import text.StringUtils;

import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

/**
 * The kinds of c_2 that nothing builds (0 and 1; built: 2, the default branch, AccelerateRequests).
 */
public final class c_2Roles {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public c_2Roles(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // switch cases
    public final void run() {
            switch (this.kind) {
                case 0:
                    List list = (List) this.first;
                    i_2 workSpec = (i_2) this.second;
                    WorkConfiguration workConfiguration = (WorkConfiguration) this.third;
                    WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                    // list must not be null here, since it is iterated before d_2.b sees it.
                    for (Scheduler scheduler : (List<Scheduler>) list) {
                        scheduler.cancel(workSpec.a);
                    }
                    d_2.b(workConfiguration, workDatabase, list);
                    return;
                case 1:
                    final EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                    final EventContext eventContext = (EventContext) this.second;
                    String backendName = eventContext.backendName;
                    final ResultCallback resultCallback = (ResultCallback) this.third;
                    final EventData eventData = (EventData) this.fourth;
                    eventDispatcher.getClass();
                    Logger logger2 = EventDispatcher.LOGGER;
                    try {
                        TransportBackend transportBackend = eventDispatcher.backendRegistry.get(backendName);
                        // An unknown backend name goes to the callback as an
                        // IllegalArgumentException and is not thrown.
                        if (transportBackend == null) {
                            String format = String.format("Transport backend '%s' is not registered", backendName);
                            logger2.warning(format);
                            resultCallback.onResult(new IllegalArgumentException(format));
                        } else {
                            final EventData encoded = ((BackendEncoder) transportBackend).encode(eventData);
                            final EventExecutor eventExecutor = eventDispatcher.eventExecutor;
                            EventSendTask sendTask = new EventSendTask(eventDispatcher, eventContext, encoded, 0);
                            ((EventQueue) eventExecutor).enqueue(sendTask);
                            // A null result only means the event was queued; the send itself runs
                            // later on the executor.
                            resultCallback.onResult(null);
                        }
                    } catch (Exception e) {
                        // Encoding and queueing failures also go to the callback instead of
                        // escaping run.
                        logger2.warning("Error scheduling event " + e.getMessage());
                        resultCallback.onResult(e);
                    }
                    return;
            }
    }
}
