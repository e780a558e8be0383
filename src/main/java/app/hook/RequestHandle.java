package app.hook;

import app.request.ErrorResult;

/**
 * One node of a ClientChannel request's chain (app.push.MultiAdapter): the request it carries and
 * the node that takes its result.
 * READING (no builder of the chain is held): complete keeps the result and hands it on to the next node.
 */
public final class RequestHandle {
    public Object request;
    public Object listener;
    public ErrorResult result;

    public RequestHandle(Object request, Object listener) {
        this.request = request;
        this.listener = listener;
    }

    public void complete(ErrorResult result) {
        this.result = result;
        if (this.listener instanceof RequestHandle) {
            ((RequestHandle) this.listener).complete(result);
        }
    }
}
