/*
 * Continues a mini-game launch once a module download or install step reports back. invoke
 * receives a success flag and an error string, records the attempt's outcome, and then either
 * proceeds with the launch or ends it with a failure result. Every collaborator it needs is
 * captured at construction, so the instance carries the launch context from the start of the step
 * to its callback.
 */
package app.minigame;

import android.content.Context;

import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult;

import app.report.LaunchAttempt;

import app.report.MiniGameReporter;

import app.report.MiniGameTracker;

import app.tasks2.DispatchRunnable;

import app.dispatch4.FunctionDispatcher;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LaunchFlowAction implements Function2 {
    public final LaunchAttempt attempt;
    public final Object reportParams;
    public final MiniGameTracker tracker;
    public final Function0 isActive;
    public final Context context;
    public final String appId;
    public final LaunchInitializer initializer;
    public final Function0 onReady;
    public final Map launchParams;
    public final FunctionDispatcher callback;
    public final int launchType;
    public final boolean launchFlag;

    public LaunchFlowAction(LaunchAttempt launchAttempt, Map map, MiniGameTracker miniGameTracker, Function0 action, Context context, String str, LaunchInitializer launchInitializer, Function0 action2, Map map2, FunctionDispatcher functionDispatcher, int i11, boolean z3) {
        this.attempt = launchAttempt;
        this.reportParams = map;
        this.tracker = miniGameTracker;
        this.isActive = action;
        this.context = context;
        this.appId = str;
        this.initializer = launchInitializer;
        this.onReady = action2;
        this.launchParams = map2;
        this.callback = functionDispatcher;
        this.launchType = i11;
        this.launchFlag = z3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LaunchAttempt launchAttempt = this.attempt;
        Map map = (Map) this.reportParams;
        MiniGameTracker miniGameTracker = this.tracker;
        Function0 action = this.isActive;
        Context context = this.context;
        String str = this.appId;
        LaunchInitializer launchInitializer = this.initializer;
        Function0 action2 = this.onReady;
        Map map2 = this.launchParams;
        FunctionDispatcher functionDispatcher = this.callback;
        int i11 = this.launchType;
        boolean z11 = this.launchFlag;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str2 = (String) obj2;
        MiniGameRuntime miniGameRuntime = MiniGameRuntime.INSTANCE;
        // The attempt is finished before any other check, so the report is made even when the
        // launch has already ended or is no longer active.
        launchAttempt.finish(MiniGameReporter.classifyError(str2), str2, map, booleanValue);
        // Nothing further happens if the tracker has already finished or isActive returns false,
        // so a late callback cannot resume or fail a launch that is over.
        if (!miniGameTracker.finished.get() && ((Boolean) action.invoke()).booleanValue()) {
            if (booleanValue) {
                // The loading generation is read at this point and handed to DispatchRunnable, so
                // the posted task carries the generation current when the step succeeded.
                int i12 = MiniGameRuntime.loadingGeneration;
                MiniGameRuntime.mainHandler.post(new DispatchRunnable(i12, context, launchInitializer));
                action2.invoke();
                MiniGameRuntime.INSTANCE.continueLaunch(context, str, map2, functionDispatcher, action, miniGameTracker, i11, z11);
            } else {
                // On failure the tracker is finished with an empty extra map and dismissLoading is
                // called before the dispatcher receives the result.
                miniGameTracker.finish(false, MiniGameReporter.classifyError(str2), str2, java.util.Collections.emptyMap());
                MiniGameRuntime.INSTANCE.dismissLoading();
                // A null error falls back to a fixed default message, so the LaunchGameResult
                // always carries text.
                if (str2 == null) {
                    str2 = "动态模块下载失败";
                }
                functionDispatcher.invoke(new LaunchGameResult(str, -1, str2));
            }
        }
        return Unit.INSTANCE;
    }
}
