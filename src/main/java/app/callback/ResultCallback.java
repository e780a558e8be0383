/*
 * Callback for two outcomes: success with a systemDns string, or failure with a Throwable.
 */
package app.callback;

public interface ResultCallback {
    void onSucceed(String systemDns);

    void onFailed(Throwable error);
}
