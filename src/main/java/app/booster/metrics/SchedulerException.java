/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package app.booster.metrics;

public final class SchedulerException extends RuntimeException {
}
