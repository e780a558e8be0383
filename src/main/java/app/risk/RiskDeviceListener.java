package app.risk;

/** Told when the risk-safe device id changes, with the new id. */
public interface RiskDeviceListener {
    void onRiskDeviceChanged(String riskDeviceId);
}
