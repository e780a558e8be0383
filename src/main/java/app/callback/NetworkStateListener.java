package app.callback;

/**
 * Acceleration and network events of one booster (GameListStore.listeners), as
 * AccelerationEventHandler forwards them after updating the booster status.
 */
public interface NetworkStateListener {
    void onAccelerationStarted();

    void onAccelerationProgress(int progress);

    void onAccelerationFailed(int code, String msg);

    void onAccelerationSuccess();

    void onNetworkInterrupted(int code, String msg);

    void onNetworkUnavailable(String reason);

    void onNetworkRecovered();

    void onNetworkAvailable();

    void onAccelerationStopped();
}
