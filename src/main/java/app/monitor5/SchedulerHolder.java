/*
 * Holds one shared Scheduler, built with the argument 5 when the class loads.
 */
package app.monitor5;

import app.scheduling.Scheduler;

public abstract class SchedulerHolder {
	public static final Scheduler scheduler = new Scheduler(5);
}
