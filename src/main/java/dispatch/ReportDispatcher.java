package dispatch;

import android.net.Uri;
import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Map;

import reportserver.ReportServer;

/**
 * Sends reports on its handler's thread, oldest first, as GET requests to the report url with the
 * report's fields as query parameters; a report the server does not take stays queued for the next
 * send.
 */
public final class ReportDispatcher {
    public static final DispatchListener DEFAULT_LISTENER = (delivered, pending) -> { };

    public final Handler handler;
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public DispatchListener listener = DEFAULT_LISTENER;

    public ReportDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(String url, Map params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.appendQueryParameter(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        String request = builder.build().toString();
        handler.post(() -> {
            synchronized (queue) {
                queue.add(request);
            }
            flush();
        });
    }

    /** Sends what is queued; stops at the first report the server does not take. */
    public void flush() {
        boolean delivered = true;
        int pending;
        synchronized (queue) {
            while (!queue.isEmpty() && (delivered = ReportServer.receive(queue.peek()))) {
                queue.poll();
            }
            pending = queue.size();
        }
        listener.onDispatched(delivered, pending);
    }
}
