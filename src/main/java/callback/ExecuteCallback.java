package callback;

import com.dallevex.mtp.data.exception.DataException;

import tracker.BaseTracker;

/** What an executor (AbstractTracker.execute) tells of one task: the answer's body, or the error. */
public interface ExecuteCallback {
    void onResponse(byte[] body, BaseTracker executor);

    void onError(DataException error, BaseTracker executor);
}
