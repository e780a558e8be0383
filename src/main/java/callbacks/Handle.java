package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Task continuations chosen by kind. Kind 16 (app.monitor5.MessagingClient.handleTaskResult): the
 * messaging request's answer, the finished task's result; a failed task rethrows its exception.
 */
public final class Handle implements Continuation {
    public final Object owner;
    public final int kind;

    public Handle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            throw e != null ? e : new IllegalStateException("task did not succeed");
        }
        return task.getResult();
    }
}
