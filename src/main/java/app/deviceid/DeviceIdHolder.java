/*
 * Wraps one DeviceIdStore reference given at construction in a final field.
 */
package app.deviceid;

public final class DeviceIdHolder {
    public final DeviceIdStore store;

    public DeviceIdHolder(DeviceIdStore deviceTags) {
        this.store = deviceTags;
    }

}
