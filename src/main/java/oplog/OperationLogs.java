package oplog;

/** The process's one operation log. */
public final class OperationLogs {
    public static final OperationLogStore store = new OperationLogStore();

    private OperationLogs() {
    }
}
