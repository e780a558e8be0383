/*
 * Starts process-wide services at app launch. `init()` first configures the Qsea analytics SDK and
 * then builds the network service. `postInit()` starts the app-level services through
 * `app.init.AppBootstrap` and needs `appContext` to be assigned first, because `getAppContext()`
 * throws when it is null. `initNetService()` fills an `NSConfig`, binds protocol implementations
 * in `ServiceRegistry` only on the first call (guarded by `MtpMarsTransporter.initialized`),
 * registers the WUP, HTTP URL and Unipacket protocols on every call, and attaches a feedback push
 * listener once.
 */
package app.bootstrap2;

import android.content.Context;

import androidx.fragment.app.o_2;

import records.RecordReader;
import media.HttpDnsClient;
import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.lorvavel.wrapper.LoginData;
import com.dallevex.lorvavel.wrapper.LoginInfo;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.NsCompositeAdapter;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.ServiceRegistry;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;
import com.dallevex.mtp.hyns.protocol.NSDownloadProtocol;
import com.dallevex.mtp.hyns.protocol.NSLatencyMonProtocol;
import com.dallevex.mtp.hyns.protocol.NSLaunchProtocol;
import com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol;
import com.dallevex.mtp.hyns.protocol.NSMnaProtocol;
import com.dallevex.mtp.hyns.protocol.NSNetUtilProtocol;
import com.dallevex.mtp.hyns.protocol.NSProxySignalProtocol;
import com.dallevex.mtp.hyns.protocol.NSPushControlProtocol;
import com.dallevex.mtp.hyns.protocol.NSRegisterProtocol;
import com.dallevex.mtp.hyns.protocol.NSRpcProtocol;
import com.dallevex.mtp.hyns.protocol.NSSimpleProtocol;
import com.dallevex.mtp.hyns.protocol.NSTimeSyncProtocol;
import com.dallevex.mtp.hyns.protocol.NSUserInfoProtocol;
import com.dallevex.mtp.hyns.protocol.NSVerifyProtocol;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.NetConfig;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.hyns.volley.HttpUrlProtocol;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.ixtatix.qsea.sdk.IQseaSDK;
import com.ixtatix.qsea.sdk.QseaSDK;

import app.core.AppContext;
import app.beacon.QseaCallback;

import app.access.AccessConfigProvider;
import app.bootstrap.BootstrapRouter;

import com.obsator.ObsaTorApp;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.booster.core.HalConfigDispatcher;
import app.booster.core.LaunchApiImpl;
import booster.LongLinkApiImpl;
import booster.MnaApiImpl;
import app.booster.core.LinkStateDispatcher;
import booster.RpcCallbackAdapter;
import booster.ProxySignalApiImpl;
import app.booster.core.TimeSyncApiImpl;
import app.booster.core.VerifySettings;

import app.monitor5.ConfigFlag;

import checks.LateinitChecks;

import app.lorvavel.TimeSyncClient;

import app.banner3.BannerMultiHolder;

import app.download.DownloadManager2;

import downloader.DownloadApiImpl;

import feedback.ExecutorHolder;

import app.hook.HookDispatcher;


import latency.LatencyMonApiImpl;

import app.log.Logger2;

import app.monitor.HeadersBuilder;
import app.monitor.SignalDispatcher;
import app.monitor.StackTraceTrimmer;
import app.monitor.TaggedValue;

import netconfig.NSConfig;

import app.network.AppHelper;

import app.util6.AppUtils;


import alsara.AlsaraManager;
import alsara.AlsaraProvider;

import qseaconfig.QseaConfig;

import records.RecordReader;

import app.shared2.SharedResources;
import app.monitor5.ComponentHolder;


import app.monitor2.MonitorBridge;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

/**
 * Holds only static members, so all of its state is shared across the process.
 */
public abstract class AppBootstrap {
    /**
     * Shared log; `initNetService` also sets it as the value behind the NS log adapter target.
     */
    public static final Logger2 LOG = new Logger2("AppBootstrapLog");

    /**
     * Must be assigned before `postInit` runs, since `postInit` reads it through `getAppContext`,
     * which fails on null.
     */
    public static Context appContext;

    /**
     * The client's default channel config, built on first read.
     */
    public static final Lazy<AccessConfigProvider> defaultConfig = LazyKt.lazy(new LazyFactories(0));

    /**
     * Reads the field once into a local, so a concurrent write cannot turn the checked value into
     * null before it is returned.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            LateinitChecks.throwUninitialized("context");
            // If `throwUninitialized` returns, `throw null` raises a `NullPointerException`, so a
            // null context never reaches the caller.
            throw null;
        }
        return context;
    }

    /**
     * Starts the analytics ids and the network service, in that order.
     */
    public static void init() {
        initAnalytics();
        initNetService();
    }

    /**
     * Starts the app-level services (account, VIP, payment, ads) once the application's own setup
     * is done.
     */
    public static void postInit() {
        // Fully qualified because that class has the same simple name as this one; `services` is a
        // singleton, not this class.
        app.init.AppBootstrap services = app.init.AppBootstrap.INSTANCE;
        // The start is taken once: a screen that finds it taken (FeedbackActivity) posts no second
        // one off the main thread, and waits on initialized, set once the start is done.
        services.getStarted().set(true);
        // Throws here if `appContext` is unset, before any service start or flag below has run.
        services.setAppContext(getAppContext());
        // Route preferences and their bootstrap/Varioqub sources, read by the default channel config.
        BootstrapRouter.INSTANCE.init(getAppContext(), null);
        // The cast fails with `ClassCastException` if the application object is of another type.
        ObsaTorApp application = (ObsaTorApp) AppContext.getApplication();
        services.initOnAppStart(application);
        services.initAdsAndReporting(application);
        // Set last, so if either init call above throws, `initialized` stays false while `started`
        // is already true.
        services.setInitialized(true);
    }

    public static void initAnalytics() {
        Context startContext = AppContext.app;
        Logger2 alsaraLog = AlsaraProvider.LOG;
        // Alsara setup is serialized on the class lock, matching other synchronized callers of
        // AlsaraProvider.
        synchronized (AlsaraProvider.class) {
            AlsaraProvider.init();
        }
        // Market channel read here and passed to `setChannelID` below.
        String channelId = AppUtils.marketChannel;
        AlsaraManager.getInstance();
        Context context = AppContext.getContext();
        QseaCallback alsaraListener = new QseaCallback(1);
        IQseaSDK instance = QseaSDK.getInstance(QseaConfig.getAppKey());
        // Collection strategy flags are set on the instance returned for the same app key, before
        // `init(context)` runs below.
        QseaSDK.getInstance(QseaConfig.getAppKey()).getStrategy().enableIMEI(true).enableIMSI(true).enableAndroidId(true)
                .enableMAC(true).enableCid(true).enableProcessInfo(true);
        instance.getStrategy().enableAudit(true);
        // Logging is disabled and the channel is set in the same chain, ahead of `init`.
        instance.setLogAble(false).setChannelID(channelId).init(context);
        // Requests the id; the result goes to the `QseaCallback` built above.
        instance.getQsea(alsaraListener);
    }

    public static void initNetService() {
        ComponentHolder configCallback = new ComponentHolder(25);
        BannerMultiHolder serviceConfig = SharedResources.rateLimiter;
        // The rate limiter's payload is replaced on each call; its context is later used to start
        // the download manager.
        serviceConfig.payload = configCallback;
        TaggedValue taggedValue = new TaggedValue(2);
        app.log.LogAdapter logger = app.log.LogHolder.app;
        // The NS log adapter writes to the bootstrap's log.
        taggedValue.value = LOG;
        logger.target = taggedValue;
        Context context = AppContext.getContext();
        HeadersBuilder headersBuilder = new HeadersBuilder();
        // Starts with an empty entry list; the builder reaches the network service only as the URL
        // getter's input.
        headersBuilder.entries = new ArrayList<>();
        NSConfig netConfig = new NSConfig();
        netConfig.logAdapter = null;
        netConfig.urlGetter = null;
        // This login data is replaced further down, so only the second `LoginInfo` is present when
        // the config is copied.
        LoginData defaultLoginData = new LoginData();
        defaultLoginData.isLogin = Boolean.FALSE;
        defaultLoginData.token = "";
        defaultLoginData.tokenType = 0;
        defaultLoginData.uid = 0L;
        netConfig.loginData = new LoginInfo(defaultLoginData);
        netConfig.guid = "";
        netConfig.session = "";
        netConfig.qua = "";
        netConfig.loginUid = "";
        netConfig.signature = "";
        netConfig.statEnabled = true;
        netConfig.context = context;

        netConfig.appSrc = "";
        // Port and hosts are overwritten again before the copy is taken, so only the later values
        // reach the transporter.
        netConfig.port = 4434;
        netConfig.wupHost = "cdnws.api.live.example";
        netConfig.quicHost = "cdnws.api.live.example";
        netConfig.cdnHost = "cdn.wup.live.example";

        // Timeouts in milliseconds: 1500 (1.5 s) for short calls and 36000 (36 s) for long ones.
        netConfig.shortTimeoutMs = 1500L;
        netConfig.longTimeoutMs = 36000L;

        netConfig.autoConnect = true;
        netConfig.autoRetry = true;

        // Replaces the null adapter set above.
        netConfig.logAdapter = new NSLogAdapter();

        LoginData loginData = new LoginData();
        // `isLogin` is null and `tokenType` is -1 here, unlike the `FALSE` and 0 of the default
        // built earlier.
        loginData.isLogin = null;
        loginData.tokenType = -1;
        loginData.uid = 0L;
        netConfig.loginData = new LoginInfo(loginData);

        /* 赋值guid/qua */
        final String cdid = (String) AppContext.cdid.getValue();
        // When `cdid` is null, `guid` keeps the empty string.
        if (cdid != null) {
            netConfig.guid = cdid;
        }

        final String alsara36 = (String) AppContext.alsara.getValue();
        // The static header text is set even when the value is null, while `qua` keeps the empty
        // string in that case.
        HeadersBuilder.text = alsara36;
        if (alsara36 != null) {
            netConfig.qua = alsara36;
        }
        netConfig.urlGetter = new HalConfigDispatcher(headersBuilder);

        // The name assigned to getInstance() applies to whatever instance that call returns; the second
        // call's result is ignored.
        NetConfig envConfig = NetConfig.getInstance();
        envConfig.envName = "正式环境";
        NetConfig.getInstance();

        netConfig.port = 4434;
        netConfig.wupHost = "wswup.cdn.live.example";
        netConfig.cdnHost = "cdn.wup.live.example";
        netConfig.quicHost = "wsquic.va.live.example";

        // A new transporter is built on every call; only on the first call does it also reach
        // `LongLinkApiImpl`, while WUP and Unipacket are bound to it each time.
        MtpMarsTransporter transporter = new MtpMarsTransporter();
        transporter.pendingCalls = new ConcurrentHashMap<>();
        transporter.channel = 3;

        // 各协议的实现只在首次初始化时注册
        if (!MtpMarsTransporter.initialized) {
            // The flag is set before any binding, so if a step below throws, later calls skip the
            // whole block.
            MtpMarsTransporter.initialized = true;
            // The signature is set only on the first call, before the config copy below.
            netConfig.signature = "ABCDEFGHIJKLMNOP";
            // Each protocol is looked up in the registry, cast to its own type and given one
            // implementation through `setApi`.
            NSSimpleProtocol dnsProtocol = (NSDnsProtocol) ServiceRegistry.lookup(NSDnsProtocol.class);
            NsCompositeAdapter dnsApi = new NsCompositeAdapter();
            // DNS requests are delegated to the `HttpDnsClient` singleton.
            dnsApi.delegate = HttpDnsClient.getInstance();
            dnsApi.extra = new ConcurrentHashMap<>();
            dnsProtocol.setApi(dnsApi);
            NSSimpleProtocol launchProtocol = (NSLaunchProtocol) ServiceRegistry.lookup(NSLaunchProtocol.class);
            LaunchApiImpl launchApi = new LaunchApiImpl();
            launchApi.signalWrapper = LorvaVelWrapper.getInstance();
            launchApi.guidListeners = new ConcurrentHashMap<>();
            launchProtocol.setApi(launchApi);
            ((NSRegisterProtocol) ServiceRegistry.lookup(NSRegisterProtocol.class)).setApi(new o_2(24));
            NSSimpleProtocol pushControlProtocol = (NSPushControlProtocol) ServiceRegistry.lookup(NSPushControlProtocol.class);
            SignalDispatcher signalDispatcher = new SignalDispatcher(17, false);
            signalDispatcher.first = LorvaVelWrapper.getInstance();
            signalDispatcher.second = LorvaVelWrapper.getInstance();
            pushControlProtocol.setApi(signalDispatcher);
            ((NSLongLinkProtocol) ServiceRegistry.lookup(NSLongLinkProtocol.class)).setApi(new LongLinkApiImpl(transporter));
            ((NSUserInfoProtocol) ServiceRegistry.lookup(NSUserInfoProtocol.class)).setApi(new MonitorBridge());
            NSSimpleProtocol downloadProtocol = (NSDownloadProtocol) ServiceRegistry.lookup(NSDownloadProtocol.class);
            DownloadApiImpl downloadApi = new DownloadApiImpl(20);
            DownloadManager2 downloadManager = DownloadManager2.INSTANCE;
            Context serviceContext = serviceConfig.getContext();
            // The download manager is started under its own lock before the download API is bound.
            synchronized (downloadManager) {
                downloadManager.init(serviceContext, new ConfigFlag(27));
            }
            downloadProtocol.setApi(downloadApi);
            NSSimpleProtocol timeSyncProtocol = (NSTimeSyncProtocol) ServiceRegistry.lookup(NSTimeSyncProtocol.class);
            TimeSyncApiImpl timeSyncApi = new TimeSyncApiImpl();
            timeSyncApi.timeSync = TimeSyncClient.getInstance();
            timeSyncProtocol.setApi(timeSyncApi);
            ((NSProxySignalProtocol) ServiceRegistry.lookup(NSProxySignalProtocol.class)).setApi(new ProxySignalApiImpl());
            ((NSNetUtilProtocol) ServiceRegistry.lookup(NSNetUtilProtocol.class)).setApi(new LinkStateDispatcher());
            ((NSLatencyMonProtocol) ServiceRegistry.lookup(NSLatencyMonProtocol.class)).setApi(new LatencyMonApiImpl(18));
            ((NSMnaProtocol) ServiceRegistry.lookup(NSMnaProtocol.class)).setApi(new MnaApiImpl());
            // Configuration is handed to MtpMarsTransporter.init as a copy taken here, after signature is set above,
            // so edits to netConfig after this line do not reach that copy.
            MtpMarsTransporter.init(new NSConfig(netConfig));
            ((NSVerifyProtocol) ServiceRegistry.lookup(NSVerifyProtocol.class)).setApi(new VerifySettings());
            NSSimpleProtocol rpcProtocol = (NSRpcProtocol) ServiceRegistry.lookup(NSRpcProtocol.class);
            AppHelper rpcApi = new AppHelper();
            // One `AppHelper` serves both as the RPC protocol API and as the wrapped RPC callback
            // of the `LorvaVelClient`.
            LorvaVelClient.getInstance().setRpcCallback(new RpcCallbackAdapter(rpcApi));
            rpcProtocol.setApi(rpcApi);
            NSDetectNetMgr.getInstance();
        }

        // Logs the version and environment labels on every call.
        logger.logInfoFormatted("NetService-NSEasy", "NS版本：%s, 环境：%s，%s", "1.10.1527-16k-1",
                "国内",
                "正式");

        // The WUP protocol is registered on every call, replacing nothing checked here, and uses
        // this call's transporter.
        NSHttpProtocol wupProtocol = new WupProtocol();
        wupProtocol.setTransporter(transporter);
        ServiceRegistry.register(wupProtocol, WupProtocol.class);
        ((WupProtocol) ServiceRegistry.lookup(WupProtocol.class)).setUrlGetter(new RecordReader(
                netConfig,
                "testws.va.live.example",
                "cdn.wup.live.example"));

        NSHttpProtocol httpUrlProtocol = new HttpUrlProtocol();
        // HTTP URL requests go through their own transporter, not the MTP one.
        httpUrlProtocol.setTransporter(new com.dallevex.mtp.hyns.volley.e_2());
        ServiceRegistry.register(httpUrlProtocol, HttpUrlProtocol.class);

        // Unipacket
        NSHttpProtocol unipacketProtocol = new UnipacketProtocol();
        // Unipacket shares the transporter with WUP; its URL getter reads the live `netConfig`,
        // not the copy passed to init.
        unipacketProtocol.setTransporter(transporter);
        ServiceRegistry.register(unipacketProtocol, UnipacketProtocol.class);
        ((UnipacketProtocol) ServiceRegistry.lookup(UnipacketProtocol.class)).setUrlGetter(new RecordReader(
                netConfig,
                "testws.va.live.example",
                "cdn.wup.live.example"));

        // 引入RxJava
        ((WupProtocol) ServiceRegistry.lookup(WupProtocol.class)).addCallAdapterFactory(new NSRxCallAdapterFactory());

        // The logger target gets a fresh `TaggedValue` that again wraps `LOG`.
        logger.target = new TaggedValue(2);
        logger.target.value = LOG;

        com.dallevex.mtp.feedback.FeedbackSender feedbackMgr = com.dallevex.mtp.feedback.FeedbackSender.INSTANCE;
        // Built on every call, but used only if the feedback setup below has not run yet.
        HookDispatcher hookDispatcher = new HookDispatcher(23);
        // feedbackMgr.initialized guards the push listener so it is added once per process; it is set only
        // after the listener is attached, so if addPushListener throws, the next call retries.
        if (feedbackMgr.initialized) {
            // Only the feedback wiring follows, so returning here skips nothing else.
            return;
        }

        // Assigned before the listener is added, so it stays set even if `addPushListener` throws.
        ExecutorHolder.INSTANCE.feedbackManager = hookDispatcher;
        // The listener is attached to the `NSLongLinkApi` service held by the registry's store.
        ServiceRegistry.lruStore.getService(NSLongLinkApi.class)
                .addPushListener(new com.dallevex.mtp.feedback.FeedbackLinkListener(
                        feedbackMgr));
        feedbackMgr.initialized = true;
    }

}
