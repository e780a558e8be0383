package netconfig;

import android.content.Context;

/**
 * Start-up settings of the network service (NS) layer: login state, device ids, hosts and
 * timeouts. AppBootstrap.initNetService fills one and hands the protocols' url getters a copy.
 */
public final class NSConfig {
    public Object logAdapter;
    public Object urlGetter;
    public Object loginData;
    public String guid;
    public String session;
    public String qua;
    public String loginUid;
    public String signature;
    public boolean statEnabled;
    public Context context;
    public String appSrc;
    public int port;
    public String wupHost;
    public String quicHost;
    public String cdnHost;
    public long shortTimeoutMs;
    public long longTimeoutMs;
    public boolean autoConnect;
    public boolean autoRetry;
    /** Handed to the NS service holder by MtpMarsTransporter.init. */
    public Object delegate;

    public NSConfig() {
    }

    /** Copies every field, so later changes to {@code other} are not seen here. */
    public NSConfig(NSConfig other) {
        this.logAdapter = other.logAdapter;
        this.urlGetter = other.urlGetter;
        this.loginData = other.loginData;
        this.guid = other.guid;
        this.session = other.session;
        this.qua = other.qua;
        this.loginUid = other.loginUid;
        this.signature = other.signature;
        this.statEnabled = other.statEnabled;
        this.context = other.context;
        this.appSrc = other.appSrc;
        this.port = other.port;
        this.wupHost = other.wupHost;
        this.quicHost = other.quicHost;
        this.cdnHost = other.cdnHost;
        this.shortTimeoutMs = other.shortTimeoutMs;
        this.longTimeoutMs = other.longTimeoutMs;
        this.autoConnect = other.autoConnect;
        this.autoRetry = other.autoRetry;
        this.delegate = other.delegate;
    }
}
