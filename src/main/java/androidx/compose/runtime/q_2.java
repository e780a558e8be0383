/*
 * Runs one of three deferred actions, chosen by the integer b, with the four Object fields holding
 * that action's inputs in an order set by the kind. Kind 0 runs composition content against a
 * given reader and change list, swapping the composer's state for the call and then restoring it.
 * Kind 1 moves a work item to the foreground and notifies the foreground service. Any other kind
 * restarts an infinite-transition animation when its start or end value has changed. Each branch
 * casts its fields without checking, so callers must pass arguments whose types match the chosen
 * kind.
 */
package androidx.compose.runtime;

import android.content.Context;
import android.content.Intent;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition$TransitionAnimationState;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.utils.WorkForegroundUpdater;

import kotlin.Unit;
import conversion.VectorConversions;
import kotlin.jvm.functions.Function0;
import app.compose.changelist.ChangeTracker;

import java.util.UUID;

/**
 * Deferred action shared by several call sites; {@code b} selects which one runs.
 */
public final class q_2 implements Function0 {
    /**
     * Read on every invoke: 0 and 1 select their own cases, and every other value falls through to
     * the animation case.
     */
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public q_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
        this.f = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) this.c;
                ChangeList changeList = (ChangeList) this.d;
                c2_2 reader = (c2_2) this.e;
                w0_2 content = (w0_2) this.f;
                // Saves the tracker's current change list so the outermost handler can put it
                // back. Each of the three nested try blocks undoes only the state it changed,
                // innermost first, whether the content completes or throws.
                ChangeTracker changeTracker = composerImpl.M;
                ChangeList previousChangeList = changeTracker.changeList;
                try {
                    changeTracker.changeList = changeList;
                    c2_2 previousReader = composerImpl.G;
                    int[] previousOverrides = composerImpl.o;
                    MutableIntObjectMap previousVirtualOverrides = composerImpl.v;
                    // The override data is cleared while the content runs, so the content does not
                    // see the caller's values; the saved references are put back afterward.
                    composerImpl.o = null;
                    composerImpl.v = null;
                    try {
                        composerImpl.G = reader;
                        boolean wasEnabled = changeTracker.enabled;
                        // Tracking is turned off for the call and then restored to its previous
                        // value rather than forced to true, so an outer setting survives nested
                        // runs.
                        changeTracker.enabled = false;
                        try {
                            content.getClass();
                            composerImpl.p(null, content.f, content.a, true);
                            changeTracker.enabled = wasEnabled;
                            // On the normal path the restore happens in reverse order of the
                            // saves, matching what the catch blocks do when an exception is
                            // thrown.
                            composerImpl.G = previousReader;
                            composerImpl.o = previousOverrides;
                            composerImpl.v = previousVirtualOverrides;
                            changeTracker.changeList = previousChangeList;
                            return Unit.INSTANCE;
                        } catch (Throwable th) {
                            changeTracker.enabled = wasEnabled;
                            throw th;
                        }
                    } catch (Throwable th2) {
                        composerImpl.G = previousReader;
                        composerImpl.o = previousOverrides;
                        composerImpl.v = previousVirtualOverrides;
                        throw th2;
                    }
                } catch (Throwable th3) {
                    changeTracker.changeList = previousChangeList;
                    throw th3;
                }
            case 1:
                WorkForegroundUpdater workForegroundUpdater = (WorkForegroundUpdater) this.c;
                UUID uuid = (UUID) this.d;
                p6.l_2 foregroundInfo = (p6.l_2) this.e;
                Context context = (Context) this.f;
                int updaterConstant = WorkForegroundUpdater.d;
                String workSpecId = uuid.toString();
                androidx.work.impl.model.n_2 workSpec = workForegroundUpdater.c.getWorkSpec(workSpecId);
                // Fails before any foreground change when no work spec exists for the id or when
                // b_3.a() on the spec returns true.
                if (workSpec == null || workSpec.b_3.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                workForegroundUpdater.b.startForeground(workSpecId, foregroundInfo);
                androidx.work.impl.model.i_2 generationalId = com.bumptech.glide.e_2.q(workSpec);
                String dispatcherTag = SystemForegroundDispatcher.k;
                // Builds an ACTION_NOTIFY intent that carries the notification id, the service
                // type, the notification, and the spec's id and generation, then delivers it to
                // SystemForegroundService through startService.
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                intent.putExtra("KEY_GENERATION", generationalId.b_3);
                context.startService(intent);
                // Unlike the other two kinds, this one returns null instead of Unit.
                return null;
            default:
                Float f = (Float) this.c;
                InfiniteTransition$TransitionAnimationState infiniteTransition$TransitionAnimationState = (InfiniteTransition$TransitionAnimationState) this.d;
                Float f2 = (Float) this.e;
                InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec) this.f;
                // Rebuilds only when the start or the end value differs. For example, a second
                // call with the same 0f and 1f returns Unit and leaves the animation untouched.
                if (!f.equals(infiniteTransition$TransitionAnimationState.b) || !f2.equals(infiniteTransition$TransitionAnimationState.c)) {
                    infiniteTransition$TransitionAnimationState.b = f;
                    infiniteTransition$TransitionAnimationState.c = f2;
                    infiniteTransition$TransitionAnimationState.getClass();
                    // Replaces the animation with one that runs from the new start f to the new
                    // end f2, using the given repeatable spec and float conversion.
                    infiniteTransition$TransitionAnimationState.f = new TargetBasedAnimation(infiniteRepeatableSpec, VectorConversions.floatConverter, f, f2, null);
                    ((SnapshotMutableStateImpl) infiniteTransition$TransitionAnimationState.j.b).setValue(Boolean.TRUE);
                    infiniteTransition$TransitionAnimationState.g = false;
                    infiniteTransition$TransitionAnimationState.h = true;
                }
                return Unit.INSTANCE;
        }
    }
}
