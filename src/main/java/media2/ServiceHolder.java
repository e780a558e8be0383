package media2;

import com.dallevex.mtp.hyns.CallResult;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.ResponseCallback;

import java.util.concurrent.CountDownLatch;

/**
 * A callback whose role is chosen by kind; target holds what that role works on. Kind 6 is
 * QueuedCall.execute's: it stores the call's response or failure in the CallResult target and
 * opens its latch, so the waiting thread goes on (a cancel opens the latch with neither set).
 * The kinds of the other callers (12, 14, 17, 25) are theirs to add.
 */
public final class ServiceHolder implements ResponseCallback {
    public final Object target;
    public final int kind;

    /**
     * The shared holder of the NS layer's delegate: MtpMarsTransporter.init puts the start-up
     * config's delegate here (it is not a callback; its kind is 0).
     */
    private static ServiceHolder instance;
    public Object delegate;

    public static synchronized ServiceHolder getInstance() {
        if (instance == null) {
            instance = new ServiceHolder(null, 0);
        }
        return instance;
    }

    public ServiceHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A holder with no target, made by kind alone (the boolean only marks this form): kind 17 is
     * app.monitor3.SharedCache's, whose delegate is a copy-on-write list.
     */
    public ServiceHolder(int kind, boolean unused) {
        this(null, kind);
    }

    @Override
    public void onFailure(NSException exception) {
        CallResult result = (CallResult) target;
        result.error = exception;
        ((CountDownLatch) result.latch).countDown();
    }

    @Override
    public void onResponse2(NSResponse response) {
        CallResult result = (CallResult) target;
        result.response = response;
        ((CountDownLatch) result.latch).countDown();
    }

    @Override
    public void onCancelled() {
        ((CountDownLatch) ((CallResult) target).latch).countDown();
    }
}
