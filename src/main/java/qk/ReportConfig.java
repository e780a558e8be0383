package qk;

/**
 * How one report is to be sent, as app.lag.OrderedTask keeps it beside the report; its callers
 * read no member of it.
 */
public class ReportConfig {
}
