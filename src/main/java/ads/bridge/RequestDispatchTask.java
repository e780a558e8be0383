package ads.bridge;

import java.util.ArrayList;

/** Passes the request's config, its URL, its session and the items to the dispatcher. */
public final class RequestDispatchTask extends SafeRunnable {
    public final DispatchRequest request;
    public final ArrayList items;

    public RequestDispatchTask(DispatchRequest request, ArrayList items) {
        this.request = request;
        this.items = items;
    }

    @Override
    public final void doWork() {
        DispatchRequest dispatchRequest = request;
        Dispatcher dispatcher = dispatchRequest.dispatcher;
        dispatcher.query(dispatchRequest.config, dispatchRequest.config.url, dispatchRequest.session, (ArrayList) items);
    }
}
