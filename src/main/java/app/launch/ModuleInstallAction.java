/*
 * Implements two unrelated two-argument callbacks, chosen by kind. Kind 0 handles the outcome of
 * installing the mini game module. It first closes the LaunchAttempt. On failure it reports the
 * error and hands the message to SudModuleLoadingActivity or a toast. On success it fetches the
 * runtime, pushes loading progress and starts the game with the fields of MiniGameLaunchSpec. Kind
 * 1 is composable content: when visible, it lays out a column holding a horizontal list of the
 * page's whatWeArePlaying items and a TransitionHost whose content wraps MiniGameHandler. Both
 * return Unit.INSTANCE.
 */
package app.launch;

import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.n1_2;
import androidx.lifecycle.f1_2;

import app.banner2.MiniGameScreenKt;
import app.compose.ImageCallbacks;
import app.dfm.MiniGameRuntime;
import app.dfm.MiniGameRuntimeHolder;
import app.format.AigcToastUtil;
import toast.ToastType;
import app.home.sections.MiniGamePageUiModel;
import app.home.sections.MiniGameTabUiModel;
import app.minigame.loading.LoadingTask;
import app.report.LaunchAttempt;
import app.report.MiniGameReporter;
import app.report.MiniGameTracker;
import app.transition.TransitionHost;
import app.transition.TransitionPreset;

import collections.MapUtils;

import com.obsator.R;
import com.obsator.minigame.dfm.SudModuleLoadingActivity;

import compose.container.Arrangements;
import compose.container.ColumnLayout;
import compose.container.ColumnMeasurePolicy;
import compose.container.FillModifiers;
import compose.container.LayoutModifiers;
import compose.container.ModifierElement;
import compose.lambda.ComposableLambdas;
import compose.layout.AlignmentConstants;
import compose.layout.BiasAlignments;
import compose.layout.Modifier2;

// FlagSupplier: app.launch.FlagSupplier (same package; flags.FlagSupplier is a marker interface).

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import handlers.ModeCallback;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.ranges.RangesKt;

import node.NodeFactory;
import node.NodeUpdaters;

public final class ModuleInstallAction
implements Function2 {
    /**
     * Selects the branch in invoke. The install-result constructor sets 0 and the UI constructor
     * sets 1; invoke treats every value other than 0 as the UI case.
     */
    public final int kind;
    /**
     * first to fourth and flag have no fixed meaning. Each constructor fills them in its own order
     * and invoke casts them back by kind, so changing one side without the other causes a
     * ClassCastException.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0: flag is later reported as already_installed, "1" or "0".
     */
    public ModuleInstallAction(LaunchAttempt launchAttempt, boolean alreadyInstalled, MiniGameTracker miniGameTracker, Context context, MiniGameLaunchSpec miniGameLaunchSpec) {
        this.kind = 0;
        this.first = launchAttempt;
        this.flag = alreadyInstalled;
        this.second = miniGameTracker;
        this.third = context;
        this.fourth = miniGameLaunchSpec;
    }

    /**
     * Kind 1: flag decides whether anything is emitted; first is the tab model, second the page
     * model, third the result callback and fourth the view model.
     */
    public ModuleInstallAction(boolean visible, MiniGameTabUiModel miniGameTabUiModel, MiniGamePageUiModel miniGamePageUiModel, Function1 resultCallback, MiniGameViewModel miniGameViewModel) {
        this.kind = 1;
        this.flag = visible;
        this.first = miniGameTabUiModel;
        this.second = miniGamePageUiModel;
        this.third = resultCallback;
        this.fourth = miniGameViewModel;
    }

    /**
     * arg1 and arg2 depend on kind. For 0 they are a Boolean install result and a String message;
     * for 1 they are the composer and an int of change bits.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                LaunchAttempt attempt = (LaunchAttempt) this.first;
                boolean alreadyInstalled = this.flag;
                MiniGameTracker tracker = (MiniGameTracker) this.second;
                Context context = (Context) this.third;
                MiniGameLaunchSpec spec = (MiniGameLaunchSpec) this.fourth;
                // Unboxing throws NullPointerException if arg1 is null, so the caller must pass a
                // non-null Boolean.
                boolean installed = (Boolean) arg1;
                String message = (String) arg2;
                String errorType = MiniGameReporter.classifyError(message);
                Pair moduleName = new Pair("module_name", "plugin_sudgame_app");
                String installedFlag = alreadyInstalled ? "1" : "0";
                // The attempt is closed once, before any branching, whatever the outcome. Example:
                // alreadyInstalled false records module_name plugin_sudgame_app and
                // already_installed "0".
                attempt.finish(errorType, message, MapUtils.mapOf(moduleName, new Pair("already_installed", installedFlag)), installed);
                // Install failed: the tracker is finished with the same classification and
                // message, and no runtime is touched.
                if (!installed) {
                    tracker.finish(false, MiniGameReporter.classifyError(message), message, java.util.Collections.emptyMap());
                    f1_2.v("sud module install failed: ", message, MiniGameLauncher.LOG, 5);
                    // lastLaunchTime is cleared on both failure paths; the success path leaves it
                    // as is.
                    MiniGameLauncher.lastLaunchTime = 0L;
                    // The message is stored before the activity check, so it is set either way.
                    // With no activity instance, a failure toast is shown instead of posting
                    // LoadingTask mode 2.
                    SudModuleLoadingActivity.pendingFailure = message;
                    SudModuleLoadingActivity activity = SudModuleLoadingActivity.instance;
                    if (activity == null) {
                        AigcToastUtil.showToastRes(context, R.string.mini_game_launch_no_signature, ToastType.Failed);
                    } else {
                        activity.runOnUiThread(new LoadingTask(activity, 2));
                    }
                } else {
                    // The install succeeded but the holder has no runtime: the tracker closes with
                    // CLIENT_RUNTIME_UNAVAILABLE and the same failure toast as the failed-install
                    // path is shown.
                    MiniGameRuntime miniGameRuntime = MiniGameRuntimeHolder.INSTANCE.getRuntime();
                    if (miniGameRuntime == null) {
                        tracker.finish(false, "CLIENT_RUNTIME_UNAVAILABLE", null, java.util.Collections.emptyMap());
                        MiniGameLauncher.LOG.log(5, "sud mini game runtime unavailable after module installed");
                        MiniGameLauncher.lastLaunchTime = 0L;
                        com.google.android.gms.internal.play_billing.j.k();
                        AigcToastUtil.showToastRes(context, R.string.mini_game_launch_no_signature, ToastType.Failed);
                    } else {
                        // coerceIn(100, 0, 100) yields 100, so the stored progress is full.
                        // LoadingTask mode 0 is posted only when an activity instance exists.
                        SudModuleLoadingActivity.pendingProgress = RangesKt.coerceIn(100, 0, 100);
                        SudModuleLoadingActivity activity = SudModuleLoadingActivity.instance;
                        if (activity != null) {
                            activity.runOnUiThread(new LoadingTask(activity, 0));
                        }
                        try {
                            // attach runs only when the application context is an Application;
                            // prepare and start run either way.
                            Context applicationContext = context.getApplicationContext();
                            Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                            if (application != null) {
                                miniGameRuntime.attach(application);
                            }
                            miniGameRuntime.prepare();
                            // The flag is raised before start, so it is already true while start
                            // runs. The catch lowers it again if start or an earlier step throws.
                            FlagSupplier.active = true;
                            miniGameRuntime.start(context, spec.getGameId(), spec.getGameUserId(), spec.getUserSignature(), spec.getOrientation(), tracker.getLaunchId(), spec.getGameName(), spec.getGameType());
                        }
                        catch (Exception exception) {
                            FlagSupplier.active = false;
                            tracker.finish(false, "CLIENT_RUNTIME_EXCEPTION", exception.getClass().getSimpleName(), java.util.Collections.emptyMap());
                            MiniGameLauncher.LOG.logThrowable(5, "start sud mini game failed, gameId=" + spec.getGameId(), exception);
                        }
                        finally {
                            // Runs after both a normal start and a caught exception, matching the
                            // call made on the runtime-unavailable path.
                            com.google.android.gms.internal.play_billing.j.k();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // UI branch, reached for any kind other than 0.
            default: {
                boolean visible = this.flag;
                MiniGameTabUiModel miniGameTabUiModel = (MiniGameTabUiModel) this.first;
                MiniGamePageUiModel miniGamePageUiModel = (MiniGamePageUiModel) this.second;
                Function1 resultCallback = (Function1) this.third;
                MiniGameViewModel miniGameViewModel = (MiniGameViewModel) this.fourth;
                androidx.compose.runtime.u composer = (androidx.compose.runtime.u) arg1;
                int changed = (Integer) arg2;
                // changed 2 gives O(0, false) and changed 3 gives O(1, true). When O returns
                // false, R() runs instead and nothing below is emitted.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    if (visible) {
                        composer.W(-603995141);
                        // The b1 state is built with TransitionPreset(4) only when L() returns the
                        // marker held in empty; the same check guards both callbacks below.
                        Object remembered = composer.L();
                        androidx.compose.runtime.h empty = androidx.compose.runtime.o.a;
                        if (remembered == empty) {
                            remembered = androidx.compose.runtime.k.A(new TransitionPreset(4));
                            composer.h0(remembered);
                        }
                        b1 state = (b1) remembered;
                        ModifierElement fillElement = FillModifiers.fillElement;
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.defaultArrangement, AlignmentConstants.defaultAlignment, composer, 0);
                        long keyHash = composer.T;
                        // Folds the long key into an int: keyHash 0x0000000100000002 gives
                        // 0x0000000100000003, which truncates to 3.
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        n1_2 locals = composer.l();
                        Modifier2 modifier = BiasAlignments.resolveComposedWithGroup(composer, fillElement);
                        NodeFactory factory = NodeUpdaters.create;
                        composer.a0();
                        // S selects between k(factory) and k0(). The five updater calls after it
                        // always run in this order: measure policy, locals, key hash, reuse,
                        // modifier.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.k0();
                        }
                        androidx.compose.runtime.k.G(composer, measurePolicy, NodeUpdaters.setMeasurePolicy);
                        androidx.compose.runtime.k.G(composer, locals, NodeUpdaters.setLocals);
                        androidx.compose.runtime.k.u(composer, hash, NodeUpdaters.setKeyHash);
                        androidx.compose.runtime.k.C(composer, NodeUpdaters.onReuse);
                        androidx.compose.runtime.k.G(composer, modifier, NodeUpdaters.setModifier);
                        // whatWeArePlaying supplies the items passed to horizontalList.
                        List playing = miniGamePageUiModel.whatWeArePlaying;
                        Modifier2 listModifier = LayoutModifiers.padded(FillModifiers.fillModifier, 0.0F, 8, 1);
                        // Uses | rather than ||, so f is called on all three inputs every time,
                        // even when an earlier one already reports a change.
                        boolean changedInputs = composer.f(miniGamePageUiModel) | composer.f(miniGameTabUiModel) | composer.f(resultCallback);
                        Object onItemEvent = composer.L();
                        // ModeCallback captures page, callback, tab and state, so it is rebuilt
                        // whenever any of the three inputs changed or nothing is stored yet.
                        if (changedInputs || onItemEvent == empty) {
                            ModeCallback callback = new ModeCallback(miniGamePageUiModel, resultCallback, miniGameTabUiModel, state, 21);
                            composer.h0(callback);
                            onItemEvent = callback;
                        }
                        MiniGameScreenKt.horizontalList(miniGameTabUiModel, playing, listModifier, (Function1) onItemEvent, composer, 384);
                        Object onImageEvent = composer.L();
                        // ImageCallbacks depends only on state, which is itself created once, so
                        // it is built only when the slot is empty.
                        if (onImageEvent == empty) {
                            onImageEvent = new ImageCallbacks(state, 1);
                            composer.h0(onImageEvent);
                        }
                        // The TransitionHost content is a composable lambda wrapping
                        // MiniGameHandler mode 0 with the view model and result callback.
                        TransitionHost.show(miniGameTabUiModel, null, (Function1) onImageEvent, null, null, null,
                                ComposableLambdas.rememberComposableLambda(-958885486, new MiniGameHandler(0, miniGameViewModel, resultCallback), composer), composer, 1573248);
                        composer.p(true);
                    } else {
                        // Hidden: only W is called, with a different key, and the shared p(false)
                        // below runs after either branch.
                        composer.W(-614909187);
                    }
                    composer.p(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
