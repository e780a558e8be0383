/*
 * Single-method interface that maps one stack trace array to another, so it can be written as a
 * lambda.
 */
package app.trace;

public interface StackTraceFilter {
   StackTraceElement[] filter(StackTraceElement[] trace);
}
