package i6;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.analytics.ApiResponse;
import app.core.AppContext;
import callback.ResponseCallback;
import com.obsator.booster.pb.pz_config.nano.PzConfigRsp;
import rainbow.config.RainbowConfigManager;
import tech.fendalix.CoreTechReportUtils;
import ud.ConfigValue;

/**
 * A request's success callback, by kind. Kind 25: the remote config answer of
 * RainbowConfigManager.fetchAllConfig (startTime = when the fetch began). An answer without data
 * (-1111) or without values (-2222) ends the fetch as a failure; otherwise, on the main thread, the
 * values are stored for the next start (restoreConfigFromSp reads them), the success is reported,
 * the cache takes them and every waiting listener is told.
 */
public final class ResultCallback implements ResponseCallback {
    public final Object value;
    public final int kind;

    public ResultCallback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        if (kind != 25) {
            throw new IllegalStateException("ResultCallback: kind " + kind + " is not written");
        }
        Long startTime = (Long) value;
        Object data = response.getBody();
        if (data == null) {
            RainbowConfigManager.onConfigFetched("-1111", "response.getData is null.", System.currentTimeMillis() - startTime);
            return;
        }
        Map<String, String> values = ((PzConfigRsp) data).values;
        if (values == null) {
            RainbowConfigManager.onConfigFetched("-2222", "response.getData.data is null.", System.currentTimeMillis() - startTime);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> onValues(values, startTime));
    }

    private static void onValues(Map<String, String> values, long startTime) {
        synchronized (RainbowConfigManager.class) {
            SharedPreferences prefs = AppContext.getContext().getSharedPreferences("pz_rainbow_config", 0);
            prefs.edit().putString("config_key", ConfigValue.gson().toJson(values)).apply();
            CoreTechReportUtils.reportFetchSuccess(values.size(), System.currentTimeMillis() - startTime);
            RainbowConfigManager.pendingConfig.putAll(values);
            RainbowConfigManager.configCache.putAll(RainbowConfigManager.pendingConfig);
            RainbowConfigManager.fetching = false;
            RainbowConfigManager.notifyListeners();
            for (kotlin.jvm.functions.Function0<?> listener : com.obsator.swtich.SwitchConfig.updateListeners) {
                listener.invoke();
            }
            for (com.obsator.swtich.SwitchListener listener : com.obsator.swtich.SwitchConfig.listeners) {
                listener.onConfigChanged(RainbowConfigManager.configCache);
            }
            RainbowConfigManager.pendingConfig.clear();
        }
    }
}
