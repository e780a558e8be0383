/*
 * Shared-preference listener with two behaviours, chosen by mode. Mode 0 forwards every change to
 * SdkInitializer.updateConsent. Any other mode watches IAB consent keys for a ConsentMonitor and,
 * on a relevant change, logs it and schedules the monitor's consent task after 500 milliseconds.
 */
package io.bidmachine;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import measurement.ConsentMonitor;
import measurement.MeasurementConfig;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.ScheduledTask;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final int mode;
    public final Object target;

    public PreferenceChangeListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        switch (this.mode) {
            case 0:
                ((SdkInitializer) this.target).updateConsent(sharedPreferences, s);
                return;
            default:
                ConsentMonitor consentMonitor = (ConsentMonitor) this.target;
                MeasurementService service = (MeasurementService) consentMonitor.service;
                MeasurementConfig config = service.config;
                MeasurementLogger logger = service.logger;
                // Without the extended consent flag, only IABTCF_TCString triggers the task; with
                // it, IABTCF_gdprApplies and IABTCF_EnableAdvertiserConsentMode also do. Example:
                // a change to IABTCF_gdprApplies is ignored while the flag is off.
                if (!config.isFlagEnabled(null, MeasurementFlags.EXTENDED_CONSENT_KEYS)) {
                    if ("IABTCF_TCString".equals(s)) {
                        MeasurementService.ensureInitialized(logger);
                        logger.verbose.log("IABTCF_TCString change picked up in listener.");
                        ((ScheduledTask) Preconditions.checkNotNull(consentMonitor.consentTask)).schedule(500L);
                        return;
                    }
                    return;
                }
                if (!"IABTCF_TCString".equals(s) && !"IABTCF_gdprApplies".equals(s)) {
                    if ("IABTCF_EnableAdvertiserConsentMode".equals(s)) {
                        MeasurementService.ensureInitialized(logger);
                        logger.verbose.log("IABTCF_TCString change picked up in listener.");
                        ((ScheduledTask) Preconditions.checkNotNull(consentMonitor.consentTask)).schedule(500L);
                        return;
                    }
                    return;
                }
                MeasurementService.ensureInitialized(logger);
                // The same log line is written whichever of the watched keys changed.
                logger.verbose.log("IABTCF_TCString change picked up in listener.");
                ((ScheduledTask) Preconditions.checkNotNull(consentMonitor.consentTask)).schedule(500L);
                return;
        }
    }
}
