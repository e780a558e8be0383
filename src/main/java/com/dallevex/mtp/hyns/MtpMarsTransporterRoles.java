// Roles of MtpMarsTransporter that nothing builds or calls, set aside unchanged (out of the build).
package com.dallevex.mtp.hyns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.n0;
import app.progress.ProgressRecorder;
import app.core2.TaggedHolder;
import app.dispatch6.EventNotifyManager;
import app.monitor2.MonitorBridge;
import app.netrequest.Request2;
import app.netrequest.RequestBuilder;
import app.shared2.SharedResources;
import app.util3.InitConfig;
import app.util3.ModuleUtils;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.iq0;
import com.google.android.gms.internal.ads.pr_2;
import com.dallevex.lorvavel.core.Call2;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.dynamicconfig.DynamicConfig;
import com.dallevex.mtp.dynamicconfig.DynamicConfigHolder;
import com.dallevex.mtp.nsdt.NSDT;
import executor.NetExecutors;
import java.util.concurrent.ConcurrentHashMap;
import logging.AdQueue;
import media2.ServiceHolder;
import network.NetworkState;
import producer.ProducerListener;
import request.BaseRequest;
import request.Request;
import java.util.TreeMap;

/** MtpMarsTransporter.init: the NS library start-up (HttpDns + LorvaVel signal init); nothing calls it. */
public final class MtpMarsTransporterRoles {
    /**
     * Initialize the transport layer.
     * Throws UnsupportedOperationException if called more than once.
     *
     * @param config The initialization configuration
     */
    public static void init(InitConfig config) {
        // The check and both init steps hold the ModuleUtils class lock, so two concurrent callers
        // cannot both pass the initialized check.
        synchronized (ModuleUtils.class) {
            if (ModuleUtils.initialized) {
                throw new UnsupportedOperationException("hal can't init more than once");
            }
            ServiceHolder.getInstance().delegate = config.delegate;
            ModuleUtils.initHttpDns(config);
            // The flag takes initSignal's result, so a failed signal init leaves it false and a
            // later init call is not rejected.
            ModuleUtils.initialized = ModuleUtils.initSignal(config);
        }
        NSDT.init();

        // A failure to register the dynamic listener is only logged and does not abort init.
        try {
            int version = DynamicConfig.version;
            DynamicConfig dynamicConfig = DynamicConfigHolder.instance;
            MonitorBridge bridge = new MonitorBridge();
            // Throws NullPointerException when the config instance is null, and the catch below
            // turns that into a log line.
            dynamicConfig.getClass();
            hl0 task = new hl0(dynamicConfig, bridge, false, 19);

            // Off the main thread the task is posted to the config's handler; on the main thread
            // it runs inline.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                dynamicConfig.handler.post(task);
            } else {
                task.run();
            }
        } catch (Exception ex) {
            SharedResources.configStore.error("NetService-MtpMarsTransporter", "add dynamic listener exception");
        }

        // Deferred initialization step, run on the main thread after 5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new n0(config, 14), 5000L);
    }
}
