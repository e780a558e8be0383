package measurement;

/** Stand-in for Google's app measurement SDK (its service: its config and logger; not served): only the members the consent listener calls; nothing is measured here. */
public class MeasurementService {
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementLogger logger = new MeasurementLogger();

    /** Checks that the logger exists before it is used. */
    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
