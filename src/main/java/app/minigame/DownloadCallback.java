/*
 * A Function0 with two behaviours, chosen by kind, which is set by whichever constructor is used.
 * Kind 0 finishes a module download once: it tears down the loading dialog, resets shared launch
 * state in MiniGameRuntime, records the outcome in DownloadStatus and notifies the pending
 * listeners. Kind 1 only builds a q1_2 from its stored values. The Object-typed fields are shared
 * slots whose real types depend on kind.
 */
package app.minigame;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.q1_2;
import app.ui.compose.r1_2;

public final class DownloadCallback implements Function0 {
    public final int kind;
    public final Object done;
    public final Object activity;
    public final Object dialog;
    public final boolean requireCheck;
    public final Object errMsg;

    public DownloadCallback(AtomicBoolean done, Activity activity, Dialog dialog, boolean requireCheck, String errMsg) {
        this.kind = 0;
        this.done = done;
        this.activity = activity;
        this.dialog = dialog;
        this.requireCheck = requireCheck;
        this.errMsg = errMsg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.done;
                Activity activity = (Activity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                boolean requireCheck = this.requireCheck;
                String errMsg = (String) this.errMsg;
                // compareAndSet lets only the first invocation sharing this AtomicBoolean do the
                // work. Later calls skip straight to returning Unit.
                if (atomicBoolean.compareAndSet(false, true)) {
                    // Dismissing is skipped when the activity is null or destroyed, but the shared
                    // state below is reset either way.
                    if (activity != null && !activity.isDestroyed() && dialog != null) {
                        dialog.dismiss();
                    }
                    MiniGameRuntime.loadingDialog = null;
                    MiniGameRuntime.dialogOwnerRef = null;
                    MiniGameRuntime.launchInProgress = false;
                    DownloadStatus state = DownloadStatus.INSTANCE;
                    // For example, requireCheck true gives resultCode 0 and false gives -1.
                    DownloadStatus.resultCode = !requireCheck ? -1 : 0;
                    DownloadStatus.errorMessage = errMsg;
                    ArrayList list = MiniGameRuntime.listeners;

                    List copy = xb0.p.H0(list);

                    // The list is cleared before any listener runs, and the loop iterates the
                    // value H0 returned. Listeners added while the loop runs stay in the list
                    // rather than being invoked now.
                    list.clear();
                    MiniGameRuntime.log.println(4, "downloadModule: success=" + requireCheck + ", errMsg=" + errMsg);
                    for (Function2 listener : (List<Function2>) copy) {
                        listener.invoke(Boolean.valueOf(requireCheck), errMsg);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean requireCheck = this.requireCheck;
                Function0 action = (Function0) this.done;
                Function0 action2 = (Function0) this.activity;
                r1_2 state = (r1_2) this.dialog;
                Function1 resultCallback = (Function1) this.errMsg;
                return new q1_2(requireCheck, action, action2, state, resultCallback);
            }
        }
    }

    public DownloadCallback(boolean requireCheck, Function0 action, Function0 action2, r1_2 state, Function1 resultCallback) {
        this.kind = 1;
        this.requireCheck = requireCheck;
        this.done = action;
        this.activity = action2;
        this.dialog = state;
        this.errMsg = resultCallback;
    }
}
