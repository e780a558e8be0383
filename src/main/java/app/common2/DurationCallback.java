/*
 * Receives the elapsed seconds from AccelerationStopper, and 0 once it stops.
 */
package app.common2;

/**
 * 加速时长变化监听接口。
 */
public interface DurationCallback {
    void onSecondsChanged(int seconds);
}
