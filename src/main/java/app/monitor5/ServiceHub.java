package app.monitor5;

/**
 * A holder of untyped slots that several jobs share, each reading its own: the video-report timer
 * service keeps its task futures (id to Future) in primary, the task-id counter in secondary and
 * its scheduler in quaternary (app.session.ForegroundSessionTimer, app.diag.DispatchTask).
 */
public final class ServiceHub {
    public Object kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
}
