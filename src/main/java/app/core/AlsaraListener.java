/*
 * Handles the Qsea dispatch by merging its two identifiers into the shared AlsaraState, loading
 * the in-memory alsara value from the "app_acc_sp" preferences first if it is still null. A
 * non-empty qsea36 also saves that value and the configured app id to ConfigValue and
 * DeviceIdStore.prefs. It then reads the native device ids into AlsaraState, registers a
 * DeviceIdHolder and an AlsaraObserver, and calls AlsaraState.onDeviceIdsUpdated. Each dispatch
 * ends by calling onUpdate on every AlsaraCallback in alsaraState.callbacks. A null Qsea does
 * nothing, not even the callbacks.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.m_2;

import app.deviceid.DeviceIdHolder;
import app.deviceid.DeviceIdStore;
import executor.TaskExecutorHolder;
import app.log.TaggedLog;

import cache.CacheConfig;

import com.dallevex.security.hydeviceid.NativeBridge;
import com.ixtatix.qsea.sdk.IAsyncQseaListener;
import com.ixtatix.qsea.sdk.Qsea;

import java.util.ArrayList;

import alsara.AlsaraCallback;
import alsara.AlsaraObserver;
import alsara.AlsaraState;

import settings.ConfigValue;

/**
 * Receives the Qsea result, caches the identifiers and notifies alsaraState callbacks.
 */
public final class AlsaraListener implements IAsyncQseaListener {
    @Override
    public final void onQseaDispatch(Qsea qsea) {
        if (qsea != null) {
            AlsaraState alsaraState = AlsaraState.getInstance();
            String qsea16 = qsea.getQsea16();
            String qsea36 = qsea.getQsea36();
            String alsara = alsaraState.alsara;
            // The prefs value is loaded and stored back only when the in-memory field is null, so
            // later dispatches skip the read; a missing key gives "".
            if (alsara == null) {
                alsara = AppContext.getContext().getSharedPreferences("app_acc_sp", 0).getString("key_alsara_cache", "");
                alsaraState.alsara = alsara;
            }
            // Each cache field is replaced by what mergeCache returns for its own preference key.
            alsaraState.alsara = AlsaraState.mergeCache("key_alsara_cache", alsara, qsea16);
            alsaraState.alsara36 = AlsaraState.mergeCache("key_alsara_36_cache", alsaraState.getAlsara36(), qsea36);
            // Null or "" qsea36 skips the whole device-id block, but the callback loop below still
            // runs.
            if (!TextUtils.isEmpty(qsea36)) {
                DeviceIdStore deviceIdStore = DeviceIdStore.instance;
                Log.i("HyDeviceProxy", " alsara36:" + qsea36);
                ConfigValue.alsara36 = qsea36;
                // Both values go to the same DeviceIdStore.prefs, each through its own editor;
                // apply writes to disk in the background.
                SharedPreferences prefs = DeviceIdStore.prefs;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("alsara36", qsea36);
                editor.apply();
                String appId = (String) CacheConfig.getValues().get("DeviceAppId");
                // A missing "DeviceAppId" entry becomes "", so the log, ConfigValue.appId and the
                // "appid" preference never hold null.
                if (appId == null) {
                    appId = "";
                }
                Log.i("HyDeviceProxy", " appid:".concat(appId));
                ConfigValue.appId = appId;
                SharedPreferences.Editor appIdEditor = prefs.edit();
                appIdEditor.putString("appid", appId);
                appIdEditor.apply();
                AppContext.getContext();
                TaskExecutorHolder executorHolder = TaskExecutorHolder.instance;
                // The same nativeModuleLoaded flag gates the m_2 task and the native id reads
                // below; without the module both ids become "".
                if (NativeBridge.nativeModuleLoaded) {
                    m_2 task = new m_2(1);
                    TaskExecutorHolder.executor.execute(task);
                }
                DeviceIdHolder deviceIdHolder = new DeviceIdHolder(deviceIdStore);
                // Every dispatch with a non-empty qsea36 adds a new DeviceIdHolder here and a new
                // AlsaraObserver below, so repeated dispatches grow these lists.
                executorHolder.listeners.add(deviceIdHolder);
                AlsaraState.originDeviceId = NativeBridge.nativeModuleLoaded ? NativeBridge.getCDIDNative() : "";
                AlsaraState.riskSafeDeviceId = NativeBridge.nativeModuleLoaded ? NativeBridge.getSDIDNative() : "";
                TaggedLog.log("AlsaraManagerLog", "OriginDeviceId: " + AlsaraState.originDeviceId + " ,RiskSafeDeviceId: " + AlsaraState.riskSafeDeviceId);
                // Runs only after both static ids are set, so it sees the values from this
                // dispatch.
                AlsaraState.onDeviceIdsUpdated();
                AlsaraObserver alsaraObserver = new AlsaraObserver();
                deviceIdStore.listeners.add(alsaraObserver);
            }
            for (AlsaraCallback callback : (ArrayList<AlsaraCallback>) alsaraState.callbacks) {
                callback.onUpdate();
            }
        }
    }
}
