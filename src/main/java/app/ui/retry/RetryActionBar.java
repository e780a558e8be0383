/*
 * Composable that fills its space with a box and draws one view chosen by a CosUploader state: an
 * empty-state message with retry, a network error with retry, a loading indicator, or caller
 * content. It builds a dirty bitmask of parameter changes, fills in defaults, emits the box node
 * and the state's branch, then registers a RetryBarContent so the call can be replayed.
 */
package app.ui.retry;

import com.obsator.R;

import androidx.compose.runtime.h;
import androidx.compose.runtime.k;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.u;

import app.compose.BoosterComposableLambda;

import app.monitor5.UiHelpers;

import app.state.value.LayoutPolicy;


import compose.box.BoxPolicies;
import compose.box.BoxScopeInstance;
import compose.box.SizeModifiers;

import compose.layout.AlignmentConstants;
import compose.layout.BiasAlignments;
import compose.layout.EmptyModifier;
import compose.layout.Modifier2;

import compose.memo.ComposableLambda;

import compose.node.NodeFactory;
import compose.node.NodeOps;

import kotlin.jvm.functions.Function0;
import functions.ComposableFunction;

import io.bidmachine.s2_2;

import kotlin.NoWhenBranchMatchedException;

public abstract class RetryActionBar {
    /**
     * Default content used when the caller omits the content parameter; it is built once at class
     * load.
     */
    public static final ComposableLambda emptyContentLambda;

    static {
        BoosterComposableLambda boosterComposableLambda = new BoosterComposableLambda(1);
        emptyContentLambda = new ComposableLambda(1276688093, false, boosterComposableLambda);
    }

    public static final void showRetryBar(CosUploader state, Function0 action, Modifier2 modifier, String label, ComposableFunction content, u composer, int $changed, int $default) {
        composer.Y(338272793);
        // change flags for each parameter
        int dirty;
        // Each parameter owns a three-bit slot in $changed and dirty. If the caller left the state
        // slot unset, the composer is asked, which gives 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            dirty = (composer.d(state.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int actionDefault = $default & 2;
        Function0 action2;
        if (actionDefault != 0) {
            // A value of 0x30 in the action slot marks a defaulted argument; the later test (dirty
            // & 0x70) == 32 then treats it as unchanged, since 0x30 & 0x70 is 48.
            dirty |= 0x30;
            action2 = action;
        } else if (($changed & 0x30) == 0) {
            action2 = action;
            dirty |= composer.h(action) ? 32 : 16;
        } else {
            action2 = action;
        }
        int modifierDefault = $default & 4;
        Modifier2 modifier3;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier3 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier3 = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            modifier3 = modifier;
        }
        String str2;
        if (($changed & 0xc00) == 0) {
            int labelBits;
            // A defaulted label always gets 1024 (same) here, because its real value is only
            // produced later from a string resource.
            if (($default & 8) == 0) {
                str2 = label;
                if (composer.f(label)) {
                    labelBits = 2048;
                } else {
                    labelBits = 1024;
                }
            } else {
                str2 = label;
                labelBits = 1024;
            }
            dirty |= labelBits;
        } else {
            str2 = label;
        }
        int contentDefault = $default & 0x10;
        ComposableFunction element;
        if (contentDefault != 0) {
            dirty |= 0x6000;
            element = content;
        } else if (($changed & 0x6000) == 0) {
            element = content;
            dirty |= composer.h(content) ? 16384 : 8192;
        } else {
            element = content;
        }
        // The body runs unless every slot reads as unchanged with bit 0 clear. For example, dirty
        // masked with 0x2493 equal to 0x2492 (9362) means all five slots hold their "same" bit,
        // and the else branch only calls composer.R().
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.T();
            // With bit 0 of $changed set and composer.y() false, the passed values are kept and
            // defaults are not recomputed; the label slot is still cleared when the label was
            // defaulted.
            if (($changed & 1) != 0 && !composer.y()) {
                composer.R();
                if (($default & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                // A defaulted action becomes null, which ResultAction modes 0 and 1 skip when the
                // retry button is tapped.
                action2 = actionDefault != 0 ? null : action2;
                if (modifierDefault != 0) {
                    modifier3 = EmptyModifier.EmptyInstance;
                }
                if (($default & 8) != 0) {
                    // The label slot bits are cleared because the value now comes from a resource
                    // rather than from the caller.
                    str2 = s2_2.A(R.string.mini_game_empty, composer);
                    dirty &= ~0x1c00;
                }
                if (contentDefault != 0) {
                    element = emptyContentLambda;
                }
            }
            composer.q();
            Modifier2 all = modifier3.then(SizeModifiers.fillMaxSize);
            // The CONTENT state aligns children to the top-start corner, and every other state
            // centres them.
            LayoutPolicy policy = BoxPolicies.measurePolicy(state == CosUploader.CONTENT ? AlignmentConstants.TopStart : AlignmentConstants.Center, false);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by XOR of its two halves, for example
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int opt1 = (int) (keyHash ^ keyHash >>> 32);
            n1_2 locals = composer.l();
            Modifier2 materialized = BiasAlignments.resolveComposedWithGroup(composer, all);
            NodeFactory factory = NodeOps.factory;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            k.G(composer, policy, NodeOps.setPolicy);
            k.G(composer, locals, NodeOps.setLocals);
            k.u(composer, opt1, NodeOps.setKeyHash);
            k.C(composer, NodeOps.initNode);
            k.G(composer, materialized, NodeOps.setModifier);
            h empty = o.a;
            switch (state.ordinal()) {
                case 0: {
                    composer.W(1911650182);
                    String retryText = s2_2.A(R.string.mini_game_action_retry, composer);
                    // A value of 32 in the action slot means the action changed. In that case, or
                    // when nothing is remembered yet (o.a), a new ResultAction is built and stored
                    // via h0; otherwise the remembered one is reused.
                    boolean actionChanged = (dirty & 0x70) == 32;
                    Object onRetry = composer.L();
                    if (actionChanged || onRetry == empty) {
                        onRetry = new ResultAction(0, action2);
                        composer.h0(onRetry);
                    }
                    // Shifting by 6 moves the label's slot (0x1c00) down to 0x70, the slot of
                    // EmptyStateView's second argument, which receives the label.
                    UiHelpers.EmptyStateView(null, str2, retryText, (Function0) onRetry, composer, dirty >> 6 & 0x70, 1);
                    composer.p(false);
                    break;
                }
                case 1: {
                    composer.W(1911656673);
                    String retryText = s2_2.A(R.string.mini_game_action_retry, composer);
                    boolean actionChanged = (dirty & 0x70) == 32;
                    Object onRetry = composer.L();
                    if (actionChanged || onRetry == empty) {
                        onRetry = new ResultAction(1, action2);
                        composer.h0(onRetry);
                    }
                    UiHelpers.NetworkErrorView(null, null, retryText, (Function0) onRetry, composer, 0, 3);
                    composer.p(false);
                    break;
                }
                case 2:
                    composer.W(1911661804);
                    UiHelpers.LoadingIndicator(0, composer);
                    composer.p(false);
                    break;
                case 3: {
                    composer.W(1911663304);
                    // Moves the content slot (0xe000) down to 0x70 and ORs 6 into the first slot
                    // for the box scope; for example, content bits 0x4000 give 0x20 | 6 = 38.
                    Integer contentFlags = dirty >> 9 & 0x70 | 6;
                    element.invoke(BoxScopeInstance.INSTANCE, composer, contentFlags);
                    composer.p(false);
                    break;
                }
                default:
                    composer.W(1911648961);
                    composer.p(false);
                    // Any ordinal outside 0 to 3 closes the group and then throws.
                    throw new NoWhenBranchMatchedException();
            }
            composer.p(true);
        } else {
            composer.R();
        }
        androidx.compose.runtime.RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            // The restart callback captures the resolved values together with the original
            // $changed and $default.
            scope.d = new RetryBarContent(state, action2, modifier3, str2, element, $changed, $default);
        }
    }
}
