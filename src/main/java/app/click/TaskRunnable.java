/*
 * Runs one of many short tasks, chosen by kind, when run() is called. Each branch casts the two
 * untyped arguments to the types that branch expects. The tasks include handing a list to a tools
 * adapter, notifying listener lists, finishing a scheduled job and showing form and request
 * errors. Others blur a screenshot with OpenGL ES or trim a looper monitor's queue map. Because
 * the casts depend on kind, a kind that does not match the argument types ends in a
 * ClassCastException when run.
 */
package app.click;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.z0_2;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.constraints.ConstraintListener;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.g0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.seldenia.booster.BoosterService;
import com.obsator.page.feedback.FeedbackActivity;
import com.obsator.view.HorizontalMultiFunctionListView;
import com.obsator.view.PZMainTabLabelView;
import com.tencent.vellevel.looper.meta.StackQueue;

import app.monitor.AppUtils;
import app.monitor.FrameSink;

import i6.ListDelivery;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.referrer.TraceSession;

public final class TaskRunnable implements Runnable{
    /**
     * Selects the branch of run(). Each value from 0 to 28 has its own case, and any other value
     * runs the looper-monitor branch.
     */
    public final int kind;
    /**
     * The meaning of both arguments depends on kind. Most branches read the first as the owner and
     * the second as the payload, but kind 24 swaps them and kind 5 reads only the second.
     */
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.firstArg = a;
        this.secondArg = b;
    }

    /**
     * Fills an OptionalProvider with the given provider once (kind 19). A second call finds the
     * delegate already replaced and throws. The pending handler is taken and cleared, and the
     * delegate is set, under the provider's lock, so code locking the same object sees both
     * changes together. The handler is then called outside the lock with the new provider.
     */
    private final void deliverResult() {
        md.OptionalProvider provider = (md.OptionalProvider) firstArg;
        ke.Provider value = (ke.Provider) secondArg;
        if (provider.delegate != md.OptionalProvider.EMPTY_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ke.ProviderHandler handler;
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = value;
        }
        handler.handle(value);
    }

    /**
     * Adds a provider to a LazySet (kind 20). While values is null the provider is kept in
     * providers for later. Once values exists, the provider's get() result is added at once.
     * Holding the set's lock makes the null test and the add a single step.
     */
    private final void enqueueResult() {
        md.LazySet lazySet = (md.LazySet) firstArg;
        ke.Provider provider = (ke.Provider) secondArg;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.providers.add(provider);
            } else {
                lazySet.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HorizontalMultiFunctionListView this_ = (HorizontalMultiFunctionListView) firstArg;
                List list = (List) secondArg;
                // All three fields are set before f() is called, so f() sees the new list together
                // with the width and item size. The width is read from the recycler view at run
                // time and is 0 if it has not been laid out yet.
                ToolsAdapter adapter = this_.adapter;
                int width = this_.recyclerView.getWidth();
                int itemSize = this_.itemSize;
                adapter.items = list;
                adapter.listWidth = width;
                adapter.itemSize = itemSize;
                adapter.f();
                break;
            }
            case 1: {
                androidx.appcompat.app.n_2 executor = (androidx.appcompat.app.n_2) firstArg;
                Runnable runnable = (Runnable) secondArg;
                // b() sits in a finally block, so it runs even when the task throws.
                try {
                    runnable.run();
                } finally {
                    executor.b();
                }
                break;
            }
            case 2: {
                ArrayList operations = (ArrayList) firstArg;
                z0_2 operation = (z0_2) secondArg;
                // The operation is handled only while it is still in the list. Removing it first
                // means a second run for the same operation does nothing.
                if (operations.contains(operation)) {
                    operations.remove(operation);

                    View view = operation.c.H;
                    int finalState = operation.a;

                    androidx.activity.b.a(view, finalState);
                }
                break;
            }
            case 3: {
                Processor processor = (Processor) firstArg;
                androidx.work.impl.model.i_2 workId = (androidx.work.impl.model.i_2) secondArg;
                // The listeners are walked while holding processor.k, so code taking the same lock
                // cannot change them mid-loop. Each listener gets the work id with false.
                synchronized (processor.k) {
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.j) {
                        listener.onExecuted(workId, false);
                    }
                }
                break;
            }
            case 4: {
                List listeners = (List) secondArg;
                androidx.work.impl.constraints.trackers.d_2 tracker = (androidx.work.impl.constraints.trackers.d_2) firstArg;
                // Every listener in the list receives the tracker's e value, read again for each
                // listener.
                for (ConstraintListener listener : (List<ConstraintListener>) listeners) {
                    listener.onConstraintChanged(tracker.e);
                }
                break;
            }
            case 5: {
                ArrayList arrayList = (ArrayList) secondArg;
                // Only the second argument is read here, and the list is passed on with true.
                provider.ListProcessor.process(arrayList, true);
                break;
            }
            case 6: {
                ActivityHandler activityHandler2 = (ActivityHandler) firstArg;
                AdjustThirdPartySharing adjustThirdPartySharing = (AdjustThirdPartySharing) secondArg;
                ActivityHandler.U(adjustThirdPartySharing, activityHandler2);
                break;
            }
            case 7: {
                ActivityHandler activityHandler = (ActivityHandler) firstArg;
                AdjustConfig adjustConfig = (AdjustConfig) secondArg;
                ActivityHandler.g(activityHandler, adjustConfig);
                break;
            }
            case 8: {
                MaterialButton this$0 = (MaterialButton) firstArg;
                Runnable originalLayoutRunnable = (Runnable) secondArg;
                int[] states = MaterialButton.O;
                // The original layout step runs first. Any layout params saved in D are then
                // applied once and cleared, and A is reset to Integer.MIN_VALUE. A layout is
                // requested either way.
                originalLayoutRunnable.run();
                LinearLayout.LayoutParams layoutParams = this$0.D;
                if (layoutParams != null) {
                    this$0.setLayoutParams(layoutParams);
                    this$0.D = null;
                    this$0.A = Integer.MIN_VALUE;
                }
                this$0.requestLayout();
                break;
            }
            case 9: {
                com.google.android.material.datepicker.i_2 formatWatcher = (com.google.android.material.datepicker.i_2) firstArg;
                String pattern = (String) secondArg;
                TextInputLayout textInputLayout = formatWatcher.b;
                DateFormat dateFormat = formatWatcher.d;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format);
                // Spaces in the pattern become no-break spaces (U+00A0), so neither the pattern
                // nor the example date is split across lines in the error text.
                String useFormat = String.format(
                        context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_use),
                        pattern.replace(' ', '\u00a0'));
                String exampleFormat = context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_example);
                // The example line shows the time from g0_2.h(), formatted with the watcher's
                // DateFormat d.
                long timeInMillis = g0_2.h().getTimeInMillis();
                // The error has three lines: the invalid-format message, the usage line with the
                // pattern, and the example line.
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n"
                        + String.format(exampleFormat, dateFormat.format(new Date(timeInMillis)).replace(' ', '\u00a0')));
                formatWatcher.a();
                break;
            }
            case 10:
                ((d4.TypefaceCallback) firstArg).onTypefaceReady((Typeface) secondArg);
                break;
            case 11: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) firstArg;
                JobParameters jobParameters = (JobParameters) secondArg;
                int serviceFlag = JobInfoSchedulerService.b;
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }
            case 12: {
                ListDelivery delivery = (ListDelivery) firstArg;
                ArrayList arrayList2 = (ArrayList) secondArg;
                delivery.consumer.accept(arrayList2);
                break;
            }
            case 13: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) firstArg;
                Exception exc = (Exception) secondArg;
                int i = FeedbackActivity.initialIndex;
                int errorRes = com.obsator.R.string.file_processing_error;
                String message = exc.getMessage();
                // A null exception message is replaced by "Unknown error", so the formatted text
                // always has a reason.
                String errorText = feedbackActivity.getString(errorRes, message == null ? "Unknown error" : message);
                // The sending flag is cleared before the submit state is refreshed, so the refresh
                // sees the not-sending state. Input is then enabled again for another attempt.
                feedbackActivity.sending = false;
                feedbackActivity.updateSubmitState();
                feedbackActivity.setInputEnabled(true);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(feedbackActivity, feedbackActivity.getString(com.obsator.R.string.feedback_send_failed, errorText), 1).show();
                break;
            }
            case 14: {
                PZMainTabLabelView pzMainTabLabelView = (PZMainTabLabelView) firstArg;
                maintab.MainTab mainTab = (maintab.MainTab) secondArg;
                // The tab is marked checked first, and then the tab's own animation file is
                // played.
                pzMainTabLabelView.setChecked();
                pzMainTabLabelView.playLottie(mainTab.animationFile);
                break;
            }
            case 15:
                BoosterService.startVpn((Intent) firstArg, (BoosterService) secondArg);
                break;
            case 16: {
                vo.ValueRef ref = (vo.ValueRef) firstArg;
                String string = (String) secondArg;
                zh.ActionHandler action = app.booster.ActionRegistry.action;
                // If no action is registered, the string is dropped with no error.
                if (action != null) {
                    action.handle(ref.value, string);
                }
                break;
            }
            case 17: {
                rk.ExitReport exitReport = (rk.ExitReport) firstArg;
                qk.ReportOptions options = (qk.ReportOptions) secondArg;
                PriorityBlockingQueue priorityBlockingQueue = app.lag.ReportScheduler.queue;
                Object lock = app.lag.ReportTask.LOCK;
                // The report is only queued here. offer on a PriorityBlockingQueue has no capacity
                // limit, so it neither blocks nor refuses.
                priorityBlockingQueue.offer(new app.lag.ReportTask(exitReport, options));
                break;
            }
            case 18: {
                m6.ResultDelivery delivery = (m6.ResultDelivery) firstArg;
                j6.DeliveryResult result = (j6.DeliveryResult) secondArg;
                delivery.consumer.accept(result);
                break;
            }
            case 19:
                deliverResult();
                break;
            case 20:
                enqueueResult();
                break;
            case 21: {
                nd.PriorityThreadFactory threadFactory = (nd.PriorityThreadFactory) firstArg;
                Runnable task = (Runnable) secondArg;
                // The priority and the StrictMode policy are set on the running thread before the
                // task, so the task runs under the factory's settings. A null policy leaves the
                // current one in place.
                android.os.Process.setThreadPriority(threadFactory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                break;
            }
            case 22: {
                Callable callable = (Callable) firstArg;
                q3.ResultFuture future = (nd.TaskFuture) ((androidx.fragment.app.o_2) secondArg).c;
                try {
                    // The future gets the callable's return value. If call() throws any Exception,
                    // the future is failed with that exception instead.
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.fail(e);
                }
                break;
            }
            case 23: {
                screenshot.ScreenshotRecorder recorder =
                        (screenshot.ScreenshotRecorder) firstArg;

                pk.ViewInfo capture =
                        (pk.ViewInfo) secondArg;

                AtomicBoolean stopped =
                        recorder.stopped;

                String tag =
                        recorder.tag;

                Bitmap screenshot =
                        recorder.frontBitmap;

                Bitmap resultBitmap;

                // The GL setup is rebuilt when it is not yet initialized or when the screenshot
                // size differs from the stored size. This is needed because initialize takes one
                // width and height, and texSubImage2D below only writes into an existing texture
                // of that size.
                try {
                    if (
                            !recorder.initialized ||
                                    recorder.width != screenshot.getWidth() ||
                                    recorder.height != screenshot.getHeight()
                    ) {

                        // The old GL objects are released before new ones are made for the new
                        // width and height.
                        recorder.release();

                        recorder.initialize(
                                screenshot.getWidth(),
                                screenshot.getHeight()
                        );

                        recorder.width = screenshot.getWidth();
                        recorder.height = screenshot.getHeight();
                    }

                    // A failed eglMakeCurrent throws, and the catch turns that into the unblurred
                    // copy.
                    if (
                            !EGL14.eglMakeCurrent(
                                    recorder.eglDisplay,
                                    recorder.eglSurface,
                                    recorder.eglSurface,
                                    recorder.eglContext
                            )
                    ) {
                        throw new RuntimeException(
                                "Failed to make EGL context current"
                        );
                    }

                    GLES20.glViewport(
                            0,
                            0,
                            screenshot.getWidth(),
                            screenshot.getHeight()
                    );

                    GLES20.glUseProgram(recorder.program);

                    GLES20.glBindTexture(
                            GLES20.GL_TEXTURE_2D,
                            recorder.textureIds[0]
                    );

                    // Uploads the screenshot into the existing storage of the first texture,
                    // starting at offset 0,0.
                    GLUtils.texSubImage2D(
                            GLES20.GL_TEXTURE_2D,
                            0,
                            0,
                            0,
                            screenshot
                    );

                    // The blur radius uniform is fixed at 5.0, and the resolution uniform gets the
                    // bitmap size in pixels.
                    GLES20.glUniform1f(
                            recorder.radiusLocation,
                            5.0f
                    );

                    GLES20.glUniform2f(
                            recorder.resolutionLocation,
                            screenshot.getWidth(),
                            screenshot.getHeight()
                    );

                    GLES20.glUniform1i(
                            recorder.textureLocation,
                            0
                    );

                    GLES20.glEnableVertexAttribArray(
                            recorder.positionLocation
                    );

                    GLES20.glEnableVertexAttribArray(
                            recorder.texCoordLocation
                    );

                    // The vertex buffer is interleaved: each vertex is 4 floats, hence the 16-byte
                    // stride. Position takes the 2 floats at offset 0 and texture coordinates take
                    // the 2 at offset 2. That is why the buffer position is set to 0 and then to 2
                    // before each pointer call.
                    recorder.vertexBuffer.position(0);

                    GLES20.glVertexAttribPointer(
                            recorder.positionLocation,
                            2,
                            GLES20.GL_FLOAT,
                            false,
                            16,
                            recorder.vertexBuffer
                    );

                    recorder.vertexBuffer.position(2);

                    GLES20.glVertexAttribPointer(
                            recorder.texCoordLocation,
                            2,
                            GLES20.GL_FLOAT,
                            false,
                            16,
                            recorder.vertexBuffer
                    );

                    // Clears to transparent black before drawing.
                    GLES20.glClearColor(
                            0.0f,
                            0.0f,
                            0.0f,
                            0.0f
                    );

                    GLES20.glClear(
                            GLES20.GL_COLOR_BUFFER_BIT
                    );

                    // Four vertices drawn as a triangle strip make one quad covering the viewport.
                    GLES20.glDrawArrays(
                            GLES20.GL_TRIANGLE_STRIP,
                            0,
                            4
                    );

                    // RGBA with one byte per channel needs width × height × 4 bytes. For example,
                    // a 1080×2400 screenshot takes 1080 × 2400 × 4 = 10,368,000 bytes.
                    ByteBuffer pixels =
                            ByteBuffer.allocateDirect(
                                    screenshot.getWidth() *
                                            screenshot.getHeight() *
                                            4
                            );

                    GLES20.glReadPixels(
                            0,
                            0,
                            screenshot.getWidth(),
                            screenshot.getHeight(),
                            GLES20.GL_RGBA,
                            GLES20.GL_UNSIGNED_BYTE,
                            pixels
                    );

                    resultBitmap =
                            Bitmap.createBitmap(
                                    screenshot.getWidth(),
                                    screenshot.getHeight(),
                                    Bitmap.Config.ARGB_8888
                            );

                    resultBitmap.copyPixelsFromBuffer(pixels);

                } catch (
                        Throwable throwable
                ) {
                    // Any Throwable from the GL path is logged, and recorder.release() is called
                    // before the copy is made.
                    logging.Logger2.INSTANCE.error(
                            tag,
                            "Failed to blur bitmap with OpenGL ES",
                            throwable
                    );

                    recorder.release();

                    // Fall back to an unblurred copy when the GL path fails.
                    resultBitmap =
                            screenshot.copy(
                                    screenshot.getConfig(),
                                    false
                            );
                }

                try {
                    // The result is posted to the capture view and also drawn into the back bitmap
                    // at 0,0.
                    capture.post(
                            new androidx.compose.ui.platform.g0_2(12, recorder, resultBitmap)
                    );

                    Canvas canvas =
                            new Canvas(recorder.backBitmap);

                    canvas.drawBitmap(
                            resultBitmap,
                            0f,
                            0f,
                            null
                    );

                    FrameSink sink =
                            recorder.frameSink;

                    // When a frame sink is set, the result and the sink's listener are handed to a
                    // task posted through postToDumpThread.
                    if (sink != null) {
                        screenshot.FrameListener listener = (screenshot.FrameListener) sink.value;
                        AppUtils.postToDumpThread(
                                0L,
                                new com.adjust.sdk.p_2(
                                        resultBitmap,
                                        listener,
                                        true
                                )
                        );
                    }

                    // On success, stopped becomes true and captureRequested is cleared.
                    stopped.set(true);

                    recorder.captureRequested.set(false);

                } catch (
                        Exception exception
                ) {
                    logging.Logger2.INSTANCE.error(
                            tag,
                            "Failed to process blur screenshot",
                            exception
                    );

                    // On failure, the result bitmap is recycled unless it already was, and stopped
                    // is set to false. captureRequested is left as it was.
                    if (!resultBitmap.isRecycled()) {
                        resultBitmap.recycle();
                    }

                    stopped.set(false);
                }

                break;
            }
            case 24: {
                Runnable command = (Runnable) firstArg;
                androidx.appcompat.app.n_2 executor = (androidx.appcompat.app.n_2) secondArg;
                try {
                    // Same as kind 1 with the arguments in the other order: the command comes
                    // first and the executor second. b() still runs in finally.
                    command.run();
                } finally {
                    executor.b();
                }
                break;
            }
            case 25: {

                TraceSession traceSession =
                        (TraceSession) firstArg;

                androidx.work.impl.e_2 workSpecId =
                        (androidx.work.impl.e_2) secondArg;

                WorkLauncherImpl workLauncher =
                        (WorkLauncherImpl) traceSession.launcher;

                workLauncher.stopWork(workSpecId, 3);

                break;
            }
            case 26: {
                app.request.ApiResult result = (app.request.ApiResult) firstArg;
                app.request.ApiCallback callback = ((app.error.ApiRequest) secondArg).callback;
                int code = result.code;
                // A code of 0 counts as success and reaches the wrapped result callback, but only
                // when a wrapper is set. Any other code goes to onFailure with the result's
                // message.
                if (code == 0) {
                    re.CallbackWrapper wrapper = callback.listener;
                    if (wrapper != null) {
                        ((uo.ResultCallback) wrapper.target).onResult(result);
                    }
                } else {
                    callback.onFailure(code, result.message);
                }
                break;
            }
            case 27:
                a2.ContentCaptureHelper.dispatchEvents((AndroidContentCaptureManager) firstArg, (LongSparseArray) secondArg);
                break;
            case 28:
                app.toast.MessageHelper.showMessage((Context) firstArg, (String) secondArg);
                break;
            default: {
                wm.LooperMonitor monitor = (wm.LooperMonitor) firstArg;
                StackQueue stackQueue = (StackQueue) secondArg;
                // The queue passed in is recycled and counted before the map size is checked.
                com.tencent.vellevel.looper.meta.b.b(stackQueue);
                AtomicInteger recycledCount = monitor.recycledCount;
                recycledCount.incrementAndGet();
                ConcurrentHashMap stackQueueMap = monitor.stackQueueMap;
                // Once more than 20 queues are held, drain the map and recycle each removed queue.
                if (stackQueueMap.size() > 20) {
                    Enumeration keys = stackQueueMap.keys();
                    while (keys.hasMoreElements()) {
                        Long key = (Long) keys.nextElement();
                        if (key == null) {
                            continue;
                        }
                        // remove returns null if another thread took the key first. So only queues
                        // removed by this loop are counted as dropped and recycled.
                        StackQueue queue = (StackQueue) stackQueueMap.remove(key);
                        if (queue != null) {
                            monitor.droppedCount.incrementAndGet();
                            com.tencent.vellevel.looper.meta.b.b(queue);
                            recycledCount.incrementAndGet();
                        }
                    }
                }
                // refresh runs whether or not the map was drained.
                monitor.refresh();
                break;
            }
        }
    }

    /**
     * Fixes kind 2, storing the operations list first and the operation second. The controller is
     * not kept.
     */
    public TaskRunnable(ArrayList operations, z0_2 operation, DefaultSpecialEffectsController controller) {
        this.kind = 2;
        this.firstArg = operations;
        this.secondArg = operation;
    }

    /**
     * Builds a kind 4 task. The tracker goes into firstArg and the listener list into secondArg,
     * the reverse of the parameter order.
     */
    public TaskRunnable(List listeners, androidx.work.impl.constraints.trackers.d_2 tracker) {
        this.kind = 4;
        this.secondArg = listeners;
        this.firstArg = tracker;
    }

}
