package app.beacon;

import com.renrinex.android.asdk.core.ASDKManager;
import com.tencent.qmsp.sdk.base.IVendorCallback;

import analytics.DeviceInfoReporter;
import app.device.SettingsUtil;
import logging.LogManager;

/**
 * The OAID vendor SDK's result callback that initBeacon hands to U.getOAID: the OAID is cached in
 * the settings under "key_oaid_cache" (where DeviceInfoReporter reads it back on the next start)
 * and published as the reports' "oaid" public parameter.
 */
public final class OaidCallback implements IVendorCallback {

    @Override
    public void onResult(boolean isEnable, String aaid, String oaid) {
        BeaconApi.LOG.debug("getOAID: isEnable: {}, aaid: {}, oaid: {}", isEnable, aaid, oaid);

        // Cache the OAID locally
        AlsaraManager.getInstance();
        SettingsUtil.putString(ASDKManager.app, "key_oaid_cache", oaid);

        LogManager.info("向 Setting 中存入 oaid: {}", oaid);

        // A null OAID is still recorded, as an empty value, rather than being skipped.
        DeviceInfoReporter.INSTANCE.putPublicParam(oaid != null ? oaid : "", "oaid");
    }
}
