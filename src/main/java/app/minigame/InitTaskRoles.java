// Roles of InitTask that nothing builds or calls, set aside unchanged (out of the build).
package app.minigame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.compose.runtime.e0;

import com.google.android.gms.internal.ads.ib0_2;
import com.dallevex.hyhttpdns.dns.HttpDns;
import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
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
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.hyns.volley.HttpUrlProtocol;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.obsator.ObsaTorApp;
import com.obsator.clientchannel.channel.headers.ExtInfo;
import com.obsator.dialog.SelectNodeBottomDialog;
import com.obsator.page.booster.BoosterFragment;
import com.obsator.page.me.MeFragment;
import com.obsator.page.minigame.MiniGameFragment;
import com.obsator.page.motivate.MyBoostTimeActivity;
import com.obsator.page.recommend.RecommendFragment;
import com.obsator.page.tools.ToolsFragment;

import hf0.p0;

import io.bidmachine.iab.bridge.JsBridgeHandler;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.access.AccessConfigProvider;
import app.access.AccessLogAdapter;
import app.access.AccessStatusAdapter;
import app.ads.AdQueue;
import app.banner3.BannerMultiHolder;
import app.boost2.BoostState;
import app.boost2.BoostTimer;
import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;
import ads.bridge.DispatchHolder;
import ads.bridge.MultiBridgeAdapter;
import app.bridge.RpcCallbackAdapter;
import app.core.AppContext;
import app.continuation.ActionLambda;
import app.feedback.CustomLogsProvider;
import app.holder.StateHolder;
import app.info.FeedbackHub;
import app.init.AppBootstrap;
import app.init.SignalEventHandler;
import app.item.ComponentFactory;
import app.log.VerificationLogger;
import app.lottery.LotteryCard;
import app.module.AppModule;
import app.monitor2.MonitorBridge;
import app.registry.RegisterApi;
import app.resource.ResourceHandle;
import app.shared2.SharedResources;
import app.startup.StartupRegistry;
import app.maintab.ValueMapper;
import app.monitor5.ComponentHolder;
import app.support.FeedbackReceiver;
import app.support.PushControlApi;
import app.support.StartupCallback;
import app.time.TimeSource;
import app.url.WupUrlGetter;
import app.util3.SignalConfig;

import media.HeadersBuilder;
import media.MediaSupportProvider;

import v2.d1;
import v2.j0;

/** Lazy initializers and startup actions, selected by {@code kind}. */
public final class InitTaskRoles implements Function0 {
    /**
     * Chosen at construction and never changed; it selects the single branch that invoke runs.
     */
    public final int kind;

    public InitTaskRoles(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Each kind either returns a new object, runs a side effect and returns Unit, or throws.
        // Any kind outside 0 to 28 falls through to the default.
        switch (this.kind) {
            case 0:
                MiniGameRuntime miniGameRuntime = MiniGameRuntime.INSTANCE;
                MiniGameRuntime.notifyDismissed();
                return Unit.INSTANCE;
            case 1:
                ComponentFactory factory = new ComponentFactory(26);
                ActionLambda lambda = new ActionLambda(22);
                ActionLambda lambda1 = new ActionLambda(23);
                return new EndpointType(factory, lambda, lambda1);
            case 2:
                return new AccessConfigProvider(AppContext.getContext());
            case 3:
                // Network stack setup
                ComponentHolder componentHolder = new ComponentHolder(25);
                // This shared holder gets a new payload on every run. Its context is read again at
                // the registry call further down.
                BannerMultiHolder bannerHolder = SharedResources.rateLimiter;
                bannerHolder.payload = componentHolder;
                ResourceHandle resourceHandle = new ResourceHandle(24);
                AdQueue adQueue = SharedResources.configStore;
                adQueue.handle = resourceHandle;
                Context context = AppContext.getContext();
                HeadersBuilder headersBuilder = new HeadersBuilder();
                headersBuilder.entries = new ArrayList<>();
                // The builder is filled with defaults first, and some of them are overwritten
                // later in this block. The last assignment wins, so keep the order.
                SignalConfig builder = new SignalConfig();
                builder.callback = null;
                builder.headerProvider = null;
                com.dallevex.lorvavel.wrapper.r r1 = new com.dallevex.lorvavel.wrapper.r(1);
                r1.b = Boolean.FALSE;
                r1.e = "";
                r1.c = 0;
                r1.d = 0L;
                builder.options = new com.dallevex.lorvavel.wrapper.r(r1);
                builder.primaryValue = "";
                builder.reservedValue = "";
                builder.secondaryValue = "";
                builder.extraValue = "";
                builder.cipherKey = "";
                builder.active = true;
                builder.context = context;
                builder.appSource = "";
                builder.port = 4434;
                builder.host = "cdnws.api.dallevex.com";
                builder.quicHost = "cdnws.api.dallevex.com";
                builder.wupHost = "cdn.wup.dallevex.com";
                builder.shortIntervalMs = 1500L;
                builder.longIntervalMs = 36000L;
                builder.primaryEnabled = true;
                builder.secondaryEnabled = true;
                builder.callback = new SignalEventHandler();
                // This options object replaces the one set just above. Only this second one is in
                // the builder when the config is built.
                com.dallevex.lorvavel.wrapper.r r3 = new com.dallevex.lorvavel.wrapper.r(1);
                r3.b = null;
                r3.c = -1;
                r3.d = 0L;
                builder.options = new com.dallevex.lorvavel.wrapper.r(r3);
                // Defaults are replaced only by non-null values, so a missing value leaves the
                // empty string in place.
                String value = (String) AppContext.cdid.getValue();
                if (value != null) {
                    builder.primaryValue = value;
                }
                String value1 = (String) AppContext.alsara.getValue();
                // The static header value is assigned even when it is null. The builder field is
                // assigned only when it is not.
                HeadersBuilder.secondaryValue = value1;
                if (value1 != null) {
                    builder.secondaryValue = value1;
                }
                // The header provider wraps the builder whose entries list was created empty
                // above.
                builder.headerProvider = new com.dallevex.mtp.hyns.lorvavel.a_2(headersBuilder);
                com.dallevex.mtp.hyns.r r4 = com.dallevex.mtp.hyns.r.a();
                r4.getClass();
                r4.j = "\u6b63\u5f0f\u73af\u5883";
                com.dallevex.mtp.hyns.r.a().getClass();
                // These overwrite the port and hosts set earlier in the defaults. Only these
                // values reach the config.
                builder.port = 4434;
                builder.host = "wswup.cdn.dallevex.com";
                builder.wupHost = "cdn.wup.dallevex.com";
                builder.quicHost = "wsquic.va.dallevex.com";
                // A new transporter is built on every run. The long-link binding below uses it
                // only on the first run. Later runs still attach their own transporter to the WUP
                // and unipacket protocols.
                com.dallevex.mtp.hyns.e transporter = new com.dallevex.mtp.hyns.e();
                transporter.b = new ConcurrentHashMap<>();
                transporter.c = 3;
                // The static flag limits this block to once per process. It is set before any
                // binding, so a run that throws partway is not repeated.
                if (!com.dallevex.mtp.hyns.e.d) {
                    com.dallevex.mtp.hyns.e.d = true;
                    builder.cipherKey = "ABCDEFGHIJKLMNOP";
                    NSSimpleProtocol protocol3 = (NSDnsProtocol) com.dallevex.mtp.hyns.g.a(NSDnsProtocol.class);
                    com.dallevex.mtp.hyns.d_2 dnsApi = new com.dallevex.mtp.hyns.d_2(20);
                    dnsApi.c = HttpDns.getInstance();
                    dnsApi.d = new ConcurrentHashMap<>();
                    protocol3.setApi(dnsApi);
                    NSSimpleProtocol protocol5 = (NSLaunchProtocol) com.dallevex.mtp.hyns.g.a(NSLaunchProtocol.class);
                    com.dallevex.mtp.hyns.lorvavel.d_2 launchApi = new com.dallevex.mtp.hyns.lorvavel.d_2();
                    launchApi.a = LorvaVelWrapper.getInstance();
                    launchApi.b = new ConcurrentHashMap<>();
                    protocol5.setApi(launchApi);
                    ((NSRegisterProtocol) com.dallevex.mtp.hyns.g.a(NSRegisterProtocol.class)).setApi(new RegisterApi(5));
                    NSSimpleProtocol protocol7 = (NSPushControlProtocol) com.dallevex.mtp.hyns.g.a(NSPushControlProtocol.class);
                    PushControlApi pushApi = new PushControlApi(19);
                    pushApi.controlWrapper = LorvaVelWrapper.getInstance();
                    pushApi.pushWrapper = LorvaVelWrapper.getInstance();
                    protocol7.setApi(pushApi);
                    ((NSLongLinkProtocol) com.dallevex.mtp.hyns.g.a(NSLongLinkProtocol.class)).setApi(new com.dallevex.mtp.hyns.lorvavel.g(transporter));
                    ((NSUserInfoProtocol) com.dallevex.mtp.hyns.g.a(NSUserInfoProtocol.class)).setApi(new MonitorBridge());
                    NSSimpleProtocol protocol9 = (NSDownloadProtocol) com.dallevex.mtp.hyns.g.a(NSDownloadProtocol.class);
                    MultiBridgeAdapter downloadApi = new MultiBridgeAdapter();
                    StartupRegistry registry = StartupRegistry.INSTANCE;
                    Context context1 = bannerHolder.getContext();
                    // Registration holds the registry's monitor.
                    synchronized (registry) {
                        registry.register(context1, new StartupCallback(25));
                    }
                    protocol9.setApi(downloadApi);
                    NSSimpleProtocol protocol11 = (NSTimeSyncProtocol) com.dallevex.mtp.hyns.g.a(NSTimeSyncProtocol.class);
                    com.dallevex.mtp.hyns.lorvavel.k timeSyncApi = new com.dallevex.mtp.hyns.lorvavel.k();
                    timeSyncApi.a = TimeSource.getInstance();
                    protocol11.setApi(timeSyncApi);
                    ((NSProxySignalProtocol) com.dallevex.mtp.hyns.g.a(NSProxySignalProtocol.class)).setApi(new MediaSupportProvider());
                    ((NSNetUtilProtocol) com.dallevex.mtp.hyns.g.a(NSNetUtilProtocol.class)).setApi(new com.dallevex.mtp.hyns.lorvavel.h());
                    ((NSLatencyMonProtocol) com.dallevex.mtp.hyns.g.a(NSLatencyMonProtocol.class)).setApi(new DispatchHolder(7));
                    ((NSMnaProtocol) com.dallevex.mtp.hyns.g.a(NSMnaProtocol.class)).setApi(new com.dallevex.mtp.hyns.lorvavel.n());
                    // The config is handed over after most protocol APIs are bound. The verify and
                    // RPC APIs are bound only after this call.
                    com.dallevex.mtp.hyns.e.d(new SignalConfig(builder));
                    ((NSVerifyProtocol) com.dallevex.mtp.hyns.g.a(NSVerifyProtocol.class)).setApi(new com.dallevex.mtp.hyns.lorvavel.l());
                    NSSimpleProtocol protocol13 = (NSRpcProtocol) com.dallevex.mtp.hyns.g.a(NSRpcProtocol.class);
                    MultiBridgeAdapter rpcApi = new MultiBridgeAdapter();
                    // The client callback and the protocol binding share the same rpcApi instance.
                    LorvaVelClient.getInstance().setRpcCallback(new RpcCallbackAdapter(rpcApi));
                    protocol13.setApi(rpcApi);
                    NSDetectNetMgr.c();
                }
                adQueue.logInfo("NetService-NSEasy", "NS\u7248\u672c\uff1a%s, \u73af\u5883\uff1a%s\uff0c%s", "1.10.1527-16k-1", "\u56fd\u5185", "\u6b63\u5f0f");
                NSHttpProtocol uniAppHttpProtocol2 = new WupProtocol();
                // Each protocol must be registered with g.b before g.a is used to fetch it and set
                // its URL getter.
                uniAppHttpProtocol2.setTransporter(transporter);
                com.dallevex.mtp.hyns.g.b(uniAppHttpProtocol2, WupProtocol.class);
                ((WupProtocol) com.dallevex.mtp.hyns.g.a(WupProtocol.class)).setUrlGetter(new WupUrlGetter(builder, "testws.va.dallevex.com", "cdn.wup.dallevex.com"));
                NSHttpProtocol uniAppHttpProtocol3 = new HttpUrlProtocol();
                uniAppHttpProtocol3.setTransporter(new com.dallevex.mtp.hyns.volley.e());
                com.dallevex.mtp.hyns.g.b(uniAppHttpProtocol3, HttpUrlProtocol.class);
                NSHttpProtocol uniAppHttpProtocol4 = new UnipacketProtocol();
                uniAppHttpProtocol4.setTransporter(transporter);
                com.dallevex.mtp.hyns.g.b(uniAppHttpProtocol4, UnipacketProtocol.class);
                ((UnipacketProtocol) com.dallevex.mtp.hyns.g.a(UnipacketProtocol.class)).setUrlGetter(new ib0_2(builder, "testws.va.dallevex.com", "cdn.wup.dallevex.com"));
                ((WupProtocol) com.dallevex.mtp.hyns.g.a(WupProtocol.class)).addCallAdapterFactory(new NSRxCallAdapterFactory());
                // This replaces the handle assigned at the start of this case with a fresh one.
                adQueue.handle = new ResourceHandle(24);
                // A failure here is only reported and does not stop the rest of setup.
                try {
                    FeedbackHub.INSTANCE.customLogsProvider = new CustomLogsProvider(19);
                } catch (Throwable e) {
                    String message = e.getMessage();
                    AppBootstrap.log.report("FeedbackCustomLogs register failed: " + message);
                }
                com.dallevex.mtp.feedback.d_2 feedbackSender = com.dallevex.mtp.feedback.c_2.a;
                FeedbackReceiver feedbackReceiver = new FeedbackReceiver();
                // The sender's flag makes the receiver assignment and push listener registration
                // happen at most once.
                if (!feedbackSender.a) {
                    FeedbackHub.INSTANCE.receiver = feedbackReceiver;
                    ((NSLongLinkApi) com.dallevex.mtp.hyns.g.b.v(NSLongLinkApi.class)).addPushListener(new com.dallevex.mtp.feedback.a_2(feedbackSender));
                    feedbackSender.a = true;
                }
                return Unit.INSTANCE;
            case 4:
                // Stopping on logout never propagates a failure. Any Throwable is logged with
                // level 5, and a null message is logged as an empty string.
                try {
                    VerificationLogger boosterLog = SolteZoManager.log;
                    BoosterSessions.stop();
                    BoostTimer boostTimer = BoostTimer.INSTANCE;
                    BoostTimer.stop();
                    BoostState.reset();
                } catch (Throwable th) {
                    VerificationLogger log = AppBootstrap.log;
                    String message2 = th.getMessage();
                    if (message2 == null) {
                        message2 = "";
                    }
                    log.logf(message2, "stopAccelerateOnLogout: {}", 5, th);
                }
                return Unit.INSTANCE;
            case 5:
                VerificationLogger appBootstrap = AppBootstrap.log;
                String s = AppBootstrap.getInstance().getSession().getUser().getId();
                // A null user id is returned as the empty string.
                return s == null ? "" : s;
            case 6:
                int stateFlag = ObsaTorApp.stateFlag;
                return new AppModule();
            case 7:
                return new BoosterFragment();
            case 8:
                return new RecommendFragment();
            case 9:
                return new MeFragment();
            case 10:
                return new ToolsFragment();
            case 11:
                return new MiniGameFragment();
            case 12:
                return Boolean.FALSE;
            case 13:
                e0 localLifecycleOwner = r2.f.a;
                return null;
            case 14:
                return new ExtInfo(null, null, 3, null);
            case 15:
                return new StateHolder();
            case 16:
                return new AccessLogAdapter();
            case 17:
                return new AccessStatusAdapter();
            case 18:
                // This default always throws, so reaching it means no value was provided.
                throw new IllegalStateException("No ThemeColorsColorPalette provided");
            case 19:
                return JsBridgeHandler.b();
            case 20:
                // Each call starts a new thread. getLooper blocks until that thread has prepared
                // its looper, so the returned Handler is usable at once.
                HandlerThread handlerThread = new HandlerThread("topon-init");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Handler handler = new Handler(looper);
                return handler;
            case 21:
                LotteryCard.log.println(4, "LotteryCard, ");
                return Unit.INSTANCE;
            case 22:
                // This default always throws, so reaching it means the lifecycle owner was not
                // provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 23:
                return new VerificationLogger("ListUiState");
            case 24:
                Logger selectNodeBottomDlg = SelectNodeBottomDialog.log;
                return Unit.INSTANCE;
            case 25:
                int instanceCount = MyBoostTimeActivity.instanceCount;
                return Unit.INSTANCE;
            case 26:
                ValueMapper valueMapper = new ValueMapper(13);
                m3.q xrffectRegistration = new m3.q(valueMapper);
                // Registration runs before the object is returned.
                xrffectRegistration.d();
                return xrffectRegistration;
            case 27:
                of0.e ioContext = p0.a;
                return of0.d_2.e;
            case 28:
                e0 localView = j0.a;
                return null;
            default:
                return d1.b;
        }
    }
}
