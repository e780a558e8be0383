/*
 * Single-method interface that maps one array of stack trace elements to another.
 */
package debug.trace;

public interface StackTraceFilter {
  StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElements);
}
