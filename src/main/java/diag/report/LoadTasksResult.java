/*
 * Holds the loaded tasks and the dropped keys. The field references are final, and equality is by
 * value over both lists in order. hashCode is tasks times 31 plus droppedKeys, consistent with
 * equals. Both lists must be non-null for equals and hashCode to work.
 */
package diag.report;

import java.util.ArrayList;

public final class LoadTasksResult {
    public final ArrayList tasks;
    public final ArrayList droppedKeys;

    public LoadTasksResult(ArrayList tasks, ArrayList droppedKeys) {
        this.tasks = tasks;
        this.droppedKeys = droppedKeys;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadTasksResult)) {
            return false;
        }
        LoadTasksResult other2 = (LoadTasksResult) other;
        return this.tasks.equals(other2.tasks) && this.droppedKeys.equals(other2.droppedKeys);
    }

    @Override
    public final int hashCode() {
        return this.droppedKeys.hashCode() + (this.tasks.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LoadTasksResult(tasks=");
        stringBuilder.append(this.tasks);
        stringBuilder.append(", droppedKeys=");
        stringBuilder.append(this.droppedKeys);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
