package request;

/**
 * A request's priority. The ordinal is the signal task's priority (0 most urgent, 5 least):
 * MtpMarsTransporter sends ordinal() as the task priority, whose default is 3 (NORMAL).
 */
public enum Priority {
    IMMEDIATE,
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
