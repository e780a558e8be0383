/*
 * Empty abstract base class that declares no members of its own.
 */
package app.work;

public abstract class SchedulerBase {
}
