package app.oaid;

import android.text.TextUtils;

import com.tencent.qmsp.sdk.base.IVendorCallback;

import alsara.AlsaraManager;
import alsara.OaidManager;
import app.core.AppContext;
import kotlin.jvm.functions.Function1;

/**
 * The OAID vendor SDK's result callback given to U.getOAID at start-up: a non-empty OAID is kept
 * (AlsaraManager.oaid and the "key_oaid_cache" setting that start-up reads back on the next launch)
 * and handed to each observer in OaidManager.listeners.
 */
public final class Endpoint implements IVendorCallback {
    public final int kind;

    public Endpoint(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean isEnable, String aaid, String oaid) {
        OaidManager.logger.log(4, "onResult, isEnable: " + isEnable + ", oaid: " + oaid);
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        AlsaraManager.getInstance().oaid = oaid;
        AppContext.getPrefs().edit().putString("key_oaid_cache", oaid).apply();
        for (Object observer : OaidManager.listeners) {
            ((Function1<Object, Object>) observer).invoke(oaid);
        }
    }
}
