// Roles of TaskRunnable2 that nothing builds or calls, set aside unchanged (out of the build).
package app.click;

import android.content.Context;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback;
import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.b0_2;

import com.obsator.booster.GameTool;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.view.ToolsListView;

import l0.ActionModeCallbackWrapper;
import l0.ToolbarSession;
import p6.RuntimeExtras;
import q3.Completer;
import q3.SafeFuture;
import qb.Task;
import qb.TaskCompletionSource;
import sd.CompletionListener;
import analytics.PageType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.serviceinfo.BoosterStatus;
import app.serviceinfo.GameInfoUtilKt;
import yj.AccelerationStopper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One runnable shared by several unrelated callers; kind picks the branch in run(), and target,
 * payload and extra must hold the types that branch casts them to, or run() throws
 * ClassCastException.
 */
public final class TaskRunnable2Roles implements Runnable {
    public final int kind; // selects which task run() performs; 8 is also set by the three-argument constructor
    public final Object target;
    public final Object payload;
    public final Object extra;

    public TaskRunnable2Roles(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // Reports a finished worker to the processor and its listeners
    private final void finishWork() {
        // Runs once the worker's future has settled; if get() fails or is interrupted, reschedule
        // stays true, so listeners are told to run the work again.
        Processor processor = (Processor) this.target;
        SafeFuture future = (SafeFuture) this.payload;
        b0_2 wrapper = (b0_2) extra;
        String tag = Processor.l;
        boolean reschedule = true;
        try {
            reschedule = (Boolean) future.c.get();
        } catch (ExecutionException unused) {
        } catch (InterruptedException unused2) {
        }
        // Holding processor.k keeps the lookup, removal and listener calls atomic with respect to
        // other users of the same lock.
        synchronized (processor.k) {
            androidx.work.impl.model.i_2 id = com.bumptech.glide.e_2.q(wrapper.a);
            String workSpecId = id.a;
            // Removes the entry only if it still maps to this wrapper, so a newer run registered
            // under the same id is left in place.
            if (processor.d(workSpecId) == wrapper) {
                processor.b(workSpecId);
            }
            String simpleName = processor.getClass().getSimpleName();
            Logger.LogcatLogger.e().a(tag, simpleName + " " + workSpecId + " executed; reschedule = " + reschedule);
            Iterator<ExecutionListener> it = ((ArrayList) processor.j).iterator();
            while (it.hasNext()) {
                ((ExecutionListener) it.next()).onExecuted(id, reschedule);
            }
        }
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 8 falls through to the default branch rather than failing.
        switch (this.kind) {
            case 0:
                ToolsListView toolsListView = (ToolsListView) this.target;
                ArrayList<GameTool> arrayList = (ArrayList) this.payload;
                BoostPageType boostPageType = (BoostPageType) this.extra;
                ToolsAdapter toolsAdapter = toolsListView.adapter;
                toolsAdapter.tools = arrayList;
                toolsAdapter.page = boostPageType;
                int ordinal = boostPageType.ordinal();
                // Ordinal 0 maps to booster and 1 to detail; any other ordinal throws before the
                // adapter's page type is set.
                PageType pageType = ordinal != 0 ? ordinal != 1 ? null : PageType.detail : PageType.booster;
                if (pageType == null) {
                    throw new androidx.emoji2.text.flatbuffer.a_2();
                }
                toolsAdapter.toolKind = pageType;
                // The adapter fields change on this thread and the list then redraws in full,
                // since it has no per-item diff.
                toolsAdapter.notifyDataSetChanged();
                return;
            case 1:
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
                androidx.emoji2.text.h_2 callback = (androidx.emoji2.text.h_2) this.payload;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    // A null config means no font provider was found; the throw goes to the catch
                    // below, so the callback always hears about the failure.
                    androidx.emoji2.text.f config = com.bumptech.glide.g_2.r((Context) loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiCompat.MetadataRepoLoader repoLoader = (EmojiCompat.MetadataRepoLoader) config.b;
                    androidx.emoji2.text.u_2 metadataRepoLoader = (androidx.emoji2.text.u_2) repoLoader;
                    synchronized (metadataRepoLoader.d) {
                        // The executor is stored under the loader's lock so the loader sees it
                        // before load() starts.
                        metadataRepoLoader.f = threadPoolExecutor;
                    }
                    ((EmojiCompat.MetadataRepoLoader) config.b).load(new androidx.emoji2.text.l_2(callback, threadPoolExecutor));

                } catch (Throwable error) {
                    // On any failure the callback is told first and the executor is then shut
                    // down, because no load will use it.
                    callback.a(error);
                    threadPoolExecutor.shutdown();
                }
                return;
            case 2:
                DefaultSpecialEffectsController controller = (DefaultSpecialEffectsController) this.target;
                View view = (View) this.payload;
                androidx.fragment.app.d_2 animationInfo = (androidx.fragment.app.d_2) this.extra;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                // Ends the transition that kept the view attached during its exit animation, then
                // completes the animation info.
                controller.a.endViewTransition(view);
                animationInfo.c();

                return;
            case 3:
                finishWork();
                return;
            case 4:
                WorkLauncherImpl workLauncherImpl = (WorkLauncherImpl) this.target;
                androidx.work.impl.e_2 token = (androidx.work.impl.e_2) this.payload;
                RuntimeExtras runtimeExtras = (RuntimeExtras) this.extra;
                workLauncherImpl.a.h(token, runtimeExtras);
                return;
            case 5:
                AccelerateResultActivity activity = (AccelerateResultActivity) this.target;
                ServiceGameInfo nodeInfo = (ServiceGameInfo) this.payload;
                BoosterStatus status = (BoosterStatus) this.extra;
                activity.serviceGameInfo = nodeInfo;
                ((TextView) activity.nodeNameView.getValue()).setText(nodeInfo.currentServer.name);
                String zone = GameInfoUtilKt.getZoneName(nodeInfo.currentServer);
                String gameName = GameInfoUtilKt.getGameName(nodeInfo);
                // True when either the game name or the zone differs from what AccelerationStopper
                // last recorded.
                boolean gameZoneChanged = !Intrinsics.areEqual(AccelerationStopper.currentGameName, gameName) || !Intrinsics.areEqual(AccelerationStopper.currentZone, zone);
                // The network listener is set up lazily, only once per activity while the field
                // stays non-null.
                if (activity.networkListener == null) {
                    activity.setupNetworkStatusListener();
                }
                activity.handleBoosterStatus(status, gameZoneChanged, gameName, zone);
                return;

            case 6: // AndroidTextContextMenuToolbarProvider
                AndroidTextContextMenuToolbarProvider toolbarProvider = (AndroidTextContextMenuToolbarProvider) this.target;
                TextActionModeCallback textActionModeCallback = (TextActionModeCallback) this.payload;
                ToolbarSession session = (ToolbarSession) this.extra;
                // A null action mode means the toolbar could not be shown, so the session is
                // closed at once instead of left open.
                ActionMode actionMode = toolbarProvider.a.startActionMode(new ActionModeCallbackWrapper(textActionModeCallback), 1);
                toolbarProvider.h = actionMode;
                if (actionMode == null) {
                    session.close();
                }

                return;

            case 7:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
                Completer completer = (Completer) this.payload;
                Function0 action = (Function0) this.extra;
                // A set flag means the result is no longer wanted; the action is skipped and the
                // completer is left untouched.
                if (atomicBoolean.get()) {
                    return;
                }
                try {
                    // Exactly one of a() or b() is reached: the result on success, otherwise the
                    // thrown error.
                    completer.a(action.invoke());
                } catch (Throwable error) {
                    completer.b(error);
                }
                return;

            case 8:
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.target;
                Completer completer2 = (Completer) this.payload;
                Lambda lambda = (Lambda) this.extra;
                if (atomicBoolean2.get()) {
                    return;
                }
                try {
                    completer2.a(((Function0) lambda).invoke());
                } catch (Throwable error) {
                    completer2.b(error);
                }
                return;

            default:
                androidx.work.impl.model.d_2 callable = (androidx.work.impl.model.d_2) this.target;
                Executor executor = (Executor) this.payload;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.extra;

                try {
                    ((Task) callable.call()).b(executor, new CompletionListener(completionSource, 2));
                } catch (Exception e) {
                    completionSource.a.h(e);
                }
                return;
        }
    }

    /**
     * Convenience form for kind 8; the action is stored as a Lambda, so it must be one or the cast
     * throws.
     */
    public TaskRunnable2Roles(AtomicBoolean target, Completer payload, Function0 action) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
        this.extra = (Lambda) action;
    }
}
