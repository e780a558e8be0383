package report;

/**
 * A crash report's header as ConfigSnapshot.buildAppInfo makes it: SDK version, app id, platform,
 * installation uuid, the optional installation id, token and quality session id, build and display
 * version, and the optional session, native-crash files and app-exit parts.
 */
public final class ReportInfo {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String installationId;
    public final String authenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final DeviceInfo2 session;
    public final OsInfo ndkPayload;
    public final ReportFiles appExitInfo;

    public ReportInfo(String sdkVersion, String gmpAppId, Integer platform, String installationUuid,
            String installationId, String authenticationToken, String appQualitySessionId, String buildVersion,
            String displayVersion, DeviceInfo2 session, OsInfo ndkPayload, ReportFiles appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.installationId = installationId;
        this.authenticationToken = authenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }
}
