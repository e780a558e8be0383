package app.monitor5;

/**
 * The scan config that a ScanState is made for; its callers read no member of it.
 */
public class i {
}
