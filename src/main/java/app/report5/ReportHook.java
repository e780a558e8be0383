/*
 * Empty interface, so implementing it adds no obligations.
 */
package app.report5;

public interface ReportHook {
}
