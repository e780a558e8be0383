package app.monitor5;

/**
 * One action of the reporting setup, chosen by kind. Its only caller, app.report6.ReportConfig,
 * builds kind 23 and keeps it as its config; no caller calls a member of it, so what kind 23 runs
 * is not shown.
 */
public final class MonitorAction {
    public final int kind;

    public MonitorAction(int kind) {
        this.kind = kind;
    }
}
