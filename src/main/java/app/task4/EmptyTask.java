/*
 * An AsyncTask that only nulls the shared holder's value in the background; the inherited
 * onPostExecute then moves the callback chain on to the next task.
 */
package app.task4;

import ads.bridge.ValueHolder;

/**
 * 清理原始值用任务
 */
public final class EmptyTask extends ReportTask {
    public EmptyTask(ValueHolder holder) {
        super(holder);
    }

    /**
     * 清理原始值
     *
     * @param args 无需参数
     * @return null
     */
    @Override
    public final Object doInBackground(Object[] args) {
        holder.value = null;
        return null;
    }
}
