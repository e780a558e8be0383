package measurement;

/** Stand-in for Google's app measurement SDK (its consent monitor: the service it reports to and the consent update task; not served): only the members the consent listener calls; nothing is measured here. */
public class ConsentMonitor {
    public Object service;
    public ScheduledTask consentTask;
}
