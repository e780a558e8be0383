package app.task4;

import android.os.AsyncTask;

import ads.bridge.ValueHolder;

import app.core.TaggedWrapper;

/**
 * 上报用任务
 */
public abstract class ReportTask extends AsyncTask {

    public TaggedWrapper callback;

    /**
     * 原始值
     */
    public final ValueHolder holder;

    /**
     * 创建一个 {@link ReportTask}
     *
     * @param holder 原始值
     */
    public ReportTask(ValueHolder holder) {
        this.holder = holder;
    }

    /**
     * 分发计算完成的结果
     *
     * @param result 计算的结果
     */
    public void deliverResult(String result) {
        // Without a callback the result is dropped. Otherwise its third slot is cleared first and
        // the next chained task is started.
        if (callback != null) {
            callback.third = null;
            callback.executeNextTask();
        }
    }

    /**
     * 任务执行完毕并且结果已经回传到主线程时的回调
     *
     * @param result 计算的结果
     */
    @Override
    public void onPostExecute(Object result) {
        // Assumes doInBackground returned a String or null; anything else throws here on the main
        // thread.
        deliverResult((String) result);
    }
}
