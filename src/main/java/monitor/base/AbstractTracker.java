package monitor.base;

import callback.ExecuteCallback;

import com.dallevex.mtp.data.exception.DataException;

import errors.ErrorInfo;

import pipeline.Packet;
import pipeline.Request;

import tracker.BaseTracker;

import transport.ConsumerListener;
import transport.HttpTask;
import transport.Task;

/**
 * Declares nothing beyond BaseTracker; subclasses share this abstract base.
 */
public abstract class AbstractTracker extends BaseTracker {

    /*
     * Executors of tasks (the feedback HTTP functions: FeedbackExecutor, VolleyExecutor) say which
     * tasks they run (canHandle) and run them (execute); the NS transporters (NSCommand) carry
     * pipeline requests instead (transport). Each kind overrides its own pair; the other pair here
     * turns the work down.
     */

    /** Whether this executor runs task; none by default. */
    public boolean canHandle(HttpTask task) {
        return false;
    }

    /** Runs task and tells callback the outcome; by default no task is run. */
    public void execute(Task task, ExecuteCallback callback) {
        callback.onError(new DataException(getClass().getSimpleName() + " runs no task"), this);
    }

    /** By default no request is carried. */
    @Override
    public void transport(Request request, ConsumerListener listener) {
        listener.onError(new ErrorInfo(getClass().getSimpleName() + " carries no request"), this);
    }

    /** By default no packet is held, so there is none to cancel. */
    @Override
    public boolean accepts(Packet packet) {
        return false;
    }
}
