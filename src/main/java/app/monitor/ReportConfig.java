package app.monitor;

/**
 * What a tracker stamps on every report (product, channel, version, device type, platform) and the
 * url the reports go to, in the order Reporter.init passes them.
 */
public final class ReportConfig {
    public final String pro;
    public final String cha;
    public final String ver;
    public final String dty;
    public final String platform;
    public final String url;

    public ReportConfig(String pro, String cha, String ver, String dty, String platform, String url) {
        this.pro = pro;
        this.cha = cha;
        this.ver = ver;
        this.dty = dty;
        this.platform = platform;
        this.url = url;
    }
}
