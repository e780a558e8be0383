/*
 * An AsyncTask that serializes a JSONObject off the main thread. Back on the main thread, it
 * pushes the string through the setNativeViewHierarchy bridge call to the WebView of each
 * registered session whose key is in targets. Mode 0 always sends the full JSON and marks each
 * session with state 3 only once. Other modes first diff against the holder's last value, send
 * only when it changed, and mark sessions 2. Either way the result then goes to
 * ReportTask.deliverResult, which advances the callback chain.
 */
package app.task4;

import android.text.TextUtils;

import ad.session.ViewEntry;

import ads.bridge.ValueHolder;

import jsonutil.JsonDiff;

import view.tracking.WebViewBridge;
import tracking.ViewRegistry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Json 上报用任务
 */
public final class JsonPostTask extends ReportTask {

    /**
     * 任务模式
     */
    public final int mode;

    /**
     * 需要上报的视图
     */
    public final HashSet targets;

    /**
     * 需要对比的数据
     */
    public final JSONObject json;

    /**
     * 时间戳晚于此值的视图不上报
     */
    public final long minTime;

    /**
     * 创建一个 {@link JsonPostTask}
     *
     * @param holder   原始值
     * @param targets  上报的视图
     * @param json     需要对比的数据
     * @param minTime  时间戳晚于此值的视图不上报
     * @param mode     任务模式
     */
    public JsonPostTask(ValueHolder holder, HashSet targets, JSONObject json, long minTime, int mode) {
        super(holder);
        this.mode = mode;
        // The targets are copied, so later changes to the caller's set do not affect this task; a
        // null set throws here.
        this.targets = new HashSet(targets);
        this.json = json;
        this.minTime = minTime;
    }

    /**
     * 将结果上报给相关视图并继续执行后续任务
     *
     * @param hash 需要上报的 Json 字符串
     */
    @Override
    public final void deliverResult(String hash) {
        switch (mode) {
            case 0: {
                WebViewBridge reporter = WebViewBridge.INSTANCE;
                long minTime_ = minTime;
                HashSet targets_ = targets;
                ViewRegistry registry = ViewRegistry.INSTANCE;
                // A missing registry skips delivery but still reaches super.deliverResult, so the
                // chain still advances.
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.entries).iterator(); iterator.hasNext();) {
                        ViewEntry entry = (ViewEntry) iterator.next();
                        if (targets_.contains(entry.key)) {
                            // Only sessions exposed at or before minTime are sent: minTime 1000
                            // passes exposedTime 900 and skips exposedTime 1200.
                            adview.AdSession session = entry.session;
                            // 状态 3 表示已经上报过，不再重复上报
                            if (minTime_ >= session.exposedTime && session.state != 3) {
                                session.state = 3;
                                reporter.callBridge(session.getView(), "setNativeViewHierarchy", hash, session.uid);
                            }
                        }
                    }
                }
                super.deliverResult(hash);
                break;
            }
            // Here state is not checked: every matching session exposed by minTime is sent and set
            // to 2, even one already at 3.
            default: {
                // hash 为空则说明内容未发生变化，不上报
                if (!TextUtils.isEmpty(hash)) {
                    WebViewBridge reporter = WebViewBridge.INSTANCE;
                    long minTime_ = minTime;
                    HashSet targets_ = targets;
                    ViewRegistry registry = ViewRegistry.INSTANCE;
                    if (registry != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(registry.entries).iterator(); iterator.hasNext();) {
                            ViewEntry entry = (ViewEntry) iterator.next();
                            if (targets_.contains(entry.key)) {
                                adview.AdSession session = entry.session;
                                if (minTime_ >= session.exposedTime) {
                                    session.state = 2;
                                    reporter.callBridge(session.getView(), "setNativeViewHierarchy", hash, session.uid);
                                }
                            }
                        }
                    }
                }
                // Reached even when hash is empty, so an unchanged diff still advances the chain.
                super.deliverResult(hash);
                break;
            }
        }
    }

    /**
     * 任务将在调用 execute 后执行的代码, execute 方法必须在在主线程调用
     *
     * @param args 无需参数
     * @return 需要上报的 Json 字符串
     */
    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0: {
                return json.toString();
            }
            default: {
                // 检查视图的内容是否有过更新, 有: 记录新的记录后转换为字符串, 无: 不进行下一步处理
                ValueHolder holder_ = holder;
                // On a change, json is stored as the new baseline before its string is returned,
                // so the next task on the same holder diffs against it; EmptyTask clears that
                // baseline.
                return JsonDiff.isSame((JSONObject) json, (JSONObject) holder_.value) ? null : (String) (holder_.value = json).toString();
            }
        }
    }

    /**
     * 上报结果，主线程执行
     *
     * @param hash 需要上报的 Json 字符串
     */
    @Override
    public final void onPostExecute(Object hash) {
        // hash is null after an unchanged diff; TextUtils.isEmpty treats null as empty, so nothing
        // is sent.
        switch (mode) {
            case 0: {
                deliverResult((String) hash);
                break;
            }
            default: {
                deliverResult((String) hash);
                break;
            }
        }
    }
}
