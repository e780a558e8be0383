package measurement;

/** Stand-in for Google's app measurement SDK (its feature flags; not served): only the members the consent listener calls; nothing is measured here. */
public final class MeasurementFlags {
    /** Whether the extended consent keys are watched. */
    public static final String EXTENDED_CONSENT_KEYS = "extended_consent_keys";

    private MeasurementFlags() {
    }
}
