/*
 * Three report priority levels, with ordinals 0 to 2 in declared order.
 */
package app.report.event;

public enum ReportPriority {
    NORMAL,
    REALTIME,
    IMMEDIATE
}
