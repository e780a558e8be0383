/*
 * Resume state for the static MiniGameViewModel.launchMiniGame: on resume it stores the delivered
 * value, sets the sign bit of label and re-enters launchMiniGame with owner, two null arguments
 * and itself.
 */
package app.launch;

import app.home.sections.MiniGameItemUiModel;
import app.report.LaunchAttempt;
import app.report.MiniGameTracker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallContinuation
extends ContinuationImpl {
    /**
     * attempt, name, retry, tracker, item, step, userId and signature are only declared here; this
     * class reads none of them.
     */
    public LaunchAttempt attempt;
    public String name;
    public int retry;
    public Object result;
    public int label;
    public final MiniGameViewModel owner;
    public MiniGameTracker tracker;
    public MiniGameItemUiModel item;
    public int step;
    public String userId;
    public String signature;

    public InstallContinuation(MiniGameViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return MiniGameViewModel.launchMiniGame(this.owner, null, null, this);
    }
}
