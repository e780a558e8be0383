/*
 * Bundles three child tasks built on one TaskContext and forwards the base class's s and t calls
 * to them: s runs a child only when its l returns true, while t reaches every child.
 */
package app.monitor;

public final class CompositeTask extends androidx.compose.foundation.lazy.layout.j0_2 {
    public final androidx.compose.foundation.lazy.layout.j0_2[] children;



    public CompositeTask(TaskContext taskContext) {
        super(taskContext, 3);
        TaskA taskA = new TaskA(taskContext);
        TaskB taskB = new TaskB(taskContext, 3);
        // TaskB starts with active set to false.
        taskB.active = false;
        ActivityLeakWatcher leakWatcher = new ActivityLeakWatcher(taskContext, 3);
        androidx.compose.foundation.lazy.layout.j0_2[] tasks = {taskA, taskB, leakWatcher};
        this.children = tasks;
    }

    @Override
    public final boolean s() {
        for (androidx.compose.foundation.lazy.layout.j0_2 task : this.children) {
            boolean lastRunState = task.l();
            if (lastRunState)
                task.s();
        }
        // Reports true whatever the children did.
        return true;
    }

    @Override
    public final void t() {
        androidx.compose.foundation.lazy.layout.j0_2[] j0_2VarArr = this.children;
        for (androidx.compose.foundation.lazy.layout.j0_2 task : j0_2VarArr) {
            task.t();
        }
    }
}
