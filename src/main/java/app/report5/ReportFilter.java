/*
 * Declares no methods, so any class can implement it as a type tag.
 */
package app.report5;

public interface ReportFilter {
}
