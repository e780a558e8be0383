package app.risk;

/** Subscribes a DeviceIdProvider's risk listeners to the native library's events (NativeTaskRunner.tasks). */
public final class DeviceIdSubscriber {
    public final DeviceIdProvider wrapper;

    public DeviceIdSubscriber(DeviceIdProvider wrapper) {
        this.wrapper = wrapper;
    }
}
