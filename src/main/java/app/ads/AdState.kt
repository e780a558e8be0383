package app.ads

import app.booster2.VIPBoostAdmissionGate

/**
 * The boost admission gate in force. An admission result or a pending check counts only while the
 * gate that gave it is still this one (AdmissionResultHandler, the pending check, AdmissionCondition.client).
 */
object AdState {
    @JvmField
    @Volatile
    var active: VIPBoostAdmissionGate? = VIPBoostAdmissionGate()
}
