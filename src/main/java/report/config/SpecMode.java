package report.config;

/**
 * Two spec modes whose constant names differ in case: FIXED and Specified.
 */
public enum SpecMode {
    FIXED,
    Specified
}
