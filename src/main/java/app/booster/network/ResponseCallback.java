/*
 * Callback pair for an asynchronous request: onError receives the failure and onSuccess the
 * wrapped response.
 */
package app.booster.network;

public interface ResponseCallback {

    void onError(Exception exception);

    void onSuccess(ResponseResult result);
}
