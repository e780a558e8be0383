/*
 * When the risk device id differs from the stored one, stores it in AlsaraManager, logs both ids,
 * refreshes device info and reports the new id. An unchanged id does nothing.
 */
package app.beacon;

import com.renrinex.android.asdk.core.ASDKManager;

import logging.LogManager;

public final class RiskDeviceListener implements app.risk.RiskDeviceListener {

    @Override
    public final void onRiskDeviceChanged(String riskDeviceId) {
        if (!AlsaraManager.riskSafeDeviceId.equals(riskDeviceId)) {
            AlsaraManager.riskSafeDeviceId = riskDeviceId;
            LogManager.log("AlsaraManagerLog", "------------updateRiskDevice-----------------:" + AlsaraManager.originDeviceId + ", " + AlsaraManager.riskSafeDeviceId);
            ASDKManager.refreshDeviceInfo();
            AlsaraManager.reportRiskSafeDeviceId();
        }
    }
}
