package app.push;

/**
 * Answer of one enqueued Call (RealCall.enqueue): the response body and the task's status.
 */
public interface BaseRecord {
    void onResponse(byte[] data, androidx.core.view.r_2 response);
}
