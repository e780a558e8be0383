/*
 * Updates AlsaraManager's risk-safe device id when the risk provider reports a different one,
 * logging both ids and reporting the new one through notifySafeDeviceId.
 */
package alsara;

import app.log.LogUtils;

import app.risk.RiskDeviceListener;

public final class RiskDeviceUpdateListener implements RiskDeviceListener {

    @Override
    public final void onRiskDeviceChanged(String id) {

        if (!AlsaraManager.riskSafeDeviceId.equals(id)) {
            AlsaraManager.riskSafeDeviceId = id;
            LogUtils.verbose("AlsaraManagerLog", "------------updateRiskDevice-----------------:" + AlsaraManager.originDeviceId + ", " + AlsaraManager.riskSafeDeviceId);
            AlsaraManager.notifySafeDeviceId();
        }
    }
}
