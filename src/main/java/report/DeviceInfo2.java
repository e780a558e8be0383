package report;

/** The session part of a crash report (ConfigSnapshot.buildAppInfo); no member of it is read. */
public class DeviceInfo2 {
}
