/*
 * Declares no methods and serves only as a type.
 */
package app.report5;

public interface ReportCallback {
}
