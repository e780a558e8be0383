package app.holder;

/**
 * A holder merged from many small classes, told apart by kind. Kind 15 is a ViewTracker's flush task;
 * kind 20 the shared instance. Its other roles (copies of library internals and SDK pieces whose
 * classes are missing) stand aside in MultiTypeHolderRoles; kind 29, the login-verify answer, is
 * LoginVerifyCallback.
 */
public final class MultiTypeHolder implements dispatch.DispatchListener {
    public final int kind;

    public Object target;

    public static MultiTypeHolder instance;

    public MultiTypeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The shared instance is created lazily with kind 20 and a null target.
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            MultiTypeHolder holder = new MultiTypeHolder(20, false);
            holder.target = null;
            instance = holder;
        }
        return instance;
    }

    /**
     * Kind 15, a ViewTracker's flush task: reports the server did not take are sent again a minute
     * later.
     */
    @Override
    public void onDispatched(boolean delivered, int pending) {
        if (kind == 15 && !delivered && pending > 0) {
            dispatch.ReportDispatcher dispatcher = app.tracking.ViewTracker.reporter;
            dispatcher.handler.postDelayed(dispatcher::flush, 60_000L);
        }
    }

}
