/*
 * Abstract class with no members, so it cannot be instantiated and serves only as a type.
 */
package app.report5;

public abstract class ReportCore {
}
