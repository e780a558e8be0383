// Stand-in for a crash report SDK's event DeviceData (the device part of a crash.event.LogEvent; the SDK is not on
// Maven Central). Nothing reads its members: deviceid.TddiagConfigManager.buildLogEvent only passes it on.
package crash.event;

public final class DeviceData {
}
