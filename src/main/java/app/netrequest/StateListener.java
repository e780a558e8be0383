package app.netrequest;

/**
 * Reports a result code and whether the error is permanent.
 */
public interface StateListener {
    void onResult(int errorCode, boolean isPermanent);
}
