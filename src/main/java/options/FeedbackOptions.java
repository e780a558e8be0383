package options;

/**
 * The feedback module's init options, kept in app.info.FeedbackHub.config once the module is set
 * up; its presence tells FeedbackFiles that custom log files may be collected.
 */
public final class FeedbackOptions {
}
