/*
 * Sets up the Beacon reporting SDK and the Qsea SDK once, then reports ReportEvent2 objects
 * through Beacon. initBeacon sets the channel and app version, builds a BeaconConfig that hands
 * uploads to BeaconHttpAdapter, starts Qsea and Beacon, and sets the volatile initialized flag.
 * reportAsync reads that flag. When it is set, reportAsync posts a ReportTask to a dedicated
 * handler thread. Otherwise it posts to the shared handler after 7 seconds, in a mode that
 * initializes Beacon before reporting. Both paths end in reportEvent.
 */
package app.beacon;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.ixtatix.qsea.sdk.IQseaSDK;
import com.ixtatix.qsea.sdk.QseaSDK;
import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventResult;
import com.tencent.beacon.event.open.EventType;
import com.tencent.qmsp.sdk.u.U;
import com.renrinex.android.asdk.core.ASDKManager;
import com.renrinex.android.asdk.core.log.LoggerFactory;

import java.util.HashMap;

import app.bridge.HandlerHolder;
import app.bridge.ThreadName;
import logging.Logger2;
import app.monitor5.ChannelConfig;
import app.report2.ReportEvent2;

public abstract class BeaconApi {

    public static final Logger2 LOG = LoggerFactory.getLogger("BeaconApi");

    /**
     * Volatile so that a write made by initBeacon on one thread is seen by reportAsync and
     * ReportTask on handler threads. It is set only after BeaconReport.start has returned.
     */
    public static volatile boolean initialized = false;

    public static void initBeacon() {
        BeaconReport instance = BeaconReport.getInstance();
        String channelId = ChannelConfig.channel;
        // Falls back to channel 10014 when none is configured. The same fallback is computed again
        // below for the Qsea channel.
        if (channelId == null) {
            channelId = "10014";
        }
        instance.setChannelID(channelId);
        if (!TextUtils.isEmpty("4.0.2_40002_9")) {
            BeaconReport.getInstance().setAppVersion("4.0.2_40002_9");
        }

        Application app = ASDKManager.app;

        //设置上报Host
        BeaconConfig.Builder builder = BeaconConfig.builder();
        // With socket mode off, each upload reaches BeaconHttpAdapter.request. Its doRequest picks
        // the URL from HostManager.
        builder.setIsSocketMode(false).setHttpAdapter(new BeaconHttpAdapter()).setUploadHost("report-host.example").setModel(Build.MODEL).pagePathEnable(false);

        BeaconConfig config = builder.build();
        final String configuredChannel = ChannelConfig.channel;
        final String channel = configuredChannel != null ? configuredChannel : "10014";

        final boolean isDebug = ASDKManager.isDebug();

        // Gets the AlsaraManager singleton before the kind 0 QseaCallback, whose dispatch calls
        // saveAlsara on it.
        AlsaraManager.getInstance();
        Application qseaApp = ASDKManager.app;
        QseaCallback qseaCallback = new QseaCallback(0);

        // The same app key is used here and for BeaconReport.start below. The strategy flags are
        // set before init is called.
        IQseaSDK qseaSDK = QseaSDK.getInstance("YOUR_BEACON_APP_KEY");
        QseaSDK.getInstance("YOUR_BEACON_APP_KEY").getStrategy().enableIMEI(true).enableIMSI(true).enableAndroidId(true)
                .enableMAC(true).enableCid(true).enableProcessInfo(true);
        qseaSDK.getStrategy().enableAudit(true);

        // Qsea is initialized before getQsea, whose kind 0 callback sets and saves the Alsara.
        qseaSDK.setLogAble(isDebug).setChannelID(channel).init(qseaApp);

        qseaSDK.getQsea(qseaCallback);

        // If start throws, initBeacon exits before initialized is set, so reportAsync keeps taking
        // the delayed path.
        BeaconReport.getInstance().start(app, "YOUR_BEACON_APP_KEY", config);

        if (ASDKManager.isDebug()) {
            BeaconReport.getInstance().setLogAble(true);
        } else {
            BeaconReport.getInstance().setLogAble(false);
        }

        initialized = true;

        Application context = ASDKManager.app;

        try {
            // Any Throwable from the two U calls is swallowed, so initBeacon still completes with
            // initialized already true.
            U.init_o(context, true, false);

            U.getOAID(new OaidCallback());

        } catch (Throwable e) {
        }
    }

    /**
     * Before initialization, the event goes to HandlerHolder.getHandler after 7000 ms as a mode 1
     * ReportTask, which calls initBeacon itself if it is still needed. After initialization, a
     * mode 0 task reports at once on the beacon report handler.
     */
    public static void reportAsync(ReportEvent2 event) {
        if (initialized) {
            Handler handler;
            // The handler is created lazily under the HandlerHolder class lock, so two concurrent
            // callers create only one handler.
            synchronized (HandlerHolder.class) {
                if (HandlerHolder.beaconReportHandler == null) {
                    HandlerHolder.beaconReportHandler = HandlerHolder.createHandler(ThreadName.BeaconReportHandler);
                }
                handler = HandlerHolder.beaconReportHandler;
            }
            handler.post(new ReportTask(event, 0));
            return;
        }
        HandlerHolder.getHandler().postDelayed(new ReportTask(event, 1), 7000L);
    }

    /**
     * Builds a BeaconEvent from the event's code, params and succeed flag, with REALTIME or NORMAL
     * type taken from its realtime flag. It reports the event synchronously and never rethrows.
     */
    public static void reportEvent(ReportEvent2 event) {
        EventResult eventResult;
        try {
            EventType type = event.realtime ? EventType.REALTIME : EventType.NORMAL;
            String eventCode = event.code;
            HashMap map = event.params;
            boolean isSucceed = event.succeed;

            BeaconEvent beaconEvent = BeaconEvent.builder().withCode(eventCode).withParams(map).withIsSucceed(isSucceed).withType(type).build();
            eventResult = BeaconReport.getInstance().report(beaconEvent);
        } catch (Throwable th) {
            LOG.debug("onUserAction Exception", th);
            // A failure becomes an EventResult with error code 103 and the exception message, so
            // the log line below has a result on both paths.
            eventResult = new EventResult(103, 0L, th.getMessage());
        }

        LOG.debug("userActionReport EventResult{ eventID:" + eventResult.eventID + ", errorCode: " + eventResult.errorCode + ", errorMsg: " + eventResult.errMsg + "}");
    }
}
