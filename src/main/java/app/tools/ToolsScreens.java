/*
 * Renders the tools page in Compose by driving the Composer directly. toolsScreen gets a
 * ToolsViewModel from the current ViewModelStoreOwner and collects its uiState into a remembered
 * State tied to the lifecycle. It then passes the current ToolsPageUiState and a remembered
 * onAction reference to toolsContent. toolsContent opens a full-size column and picks one child by
 * pageState: a spinner for Loading, a panel with a retry button for Empty or Failure, or a
 * pull-to-refresh list for Loaded. Each function builds a dirty bitmask from its changed flags,
 * skips its body when nothing relevant changed, and registers a restart callback so the composer
 * can rerun that function alone.
 */
package app.tools;

import com.obsator.R;

import android.view.View;

import androidx.compose.foundation.layout.Arrangement$Top$1;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.layout.r1_2;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.v1_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider$special$$inlined$Key$1;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.obsator.compose.pages.tools.ToolsViewModel;

import adapters.MethodReferenceAdapter;
import app.monitor.ConfigManager;
import app.monitor.ViewModelProviders;
import app.monitor4.MonitorHub;
import app.ui.delegates.LoadingRestartLambda;
import app.ui.delegates.RestartLambda;
import colors.ColorValue;
import composables.ComposableLambdas;
import kotlin.coroutines.EmptyCoroutineContext;
import draw.Clipping;
import flows.UiStateFlow;
import fonts.TextWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.WindowExtensionsLoader;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import lifecycles.LifecycleLocals;
import locals.CompositionLocalStub;
import material.ProgressIndicators;
import material.Texts;
import node.NodeAction;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import refresh.PullRefresh;
import result.Empty;
import result.Failure;
import result.Loaded;
import result.Loading;
import result.PageState;
import shapes.RoundedShapes;
import style.TextAlignment;
import units.TextUnits;
import widgets.Backgrounds;
import widgets.Clickables;
import widgets.ImageComposable;

import java.util.Arrays;
import java.util.List;

public abstract class ToolsScreens {
    /**
     * Draws a full-size box holding a column with an image, a title and a gradient button whose
     * click calls actionCallback. The nodes nest three deep (box, column, button box), and the
     * three endNode calls near the end close them innermost first.
     */
    public static final void emptyState(Function0 actionCallback, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(actionCallback, "onRetry");
        Composer group = composer.startRestartGroup(-2144726153);
        // The callback's state sits in bits 1 to 3 of dirty: 4 when the instance differs from the
        // last composition, 2 when it is the same.
        int dirty = changed | (group.changedInstance(actionCallback) ? 4 : 2);
        // With the same callback and no other flags, dirty is 2, so dirty & 3 equals 2 and the
        // body can be skipped. A new callback gives dirty & 3 == 0, and bit 0 of changed forces a
        // run, so either case executes.
        if (group.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion_2;
            // Used as the outer box modifier so the panel fills the space its parent gives it.
            androidx.compose.foundation.layout.a0_2 fillMaxSize = k1_2.c;
            companion.getClass();
            Alignment.Companion.getClass();
            BiasAlignment boxAlignment = androidx.compose.ui.b.f;
            // Measure policy for the outer box, built from boxAlignment. The button box at the end
            // reuses the same alignment.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(boxAlignment, false);
            long boxHashCode = group.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XOR-ing its high and low halves.
            // For example, 0x0000000100000002 becomes 1 ^ 2 = 3, which is stored on the node
            // through SET_KEY_HASH.
            int boxKeyHash = (int) (boxHashCode ^ boxHashCode >>> 32);
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.h_2.c(group, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            // Nodes can only be emitted while the group has an applier. Without one, the method
            // stops by throwing.
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            // While inserting, a new node is built with the shared constructor. On recomposition
            // the existing node in this slot is reused, and the setters below update only the
            // values that changed.
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            // The setters run in a fixed order: measure policy, composition locals, key hash, node
            // check, modifier. The column and button nodes below repeat the same sequence with
            // their own values.
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            androidx.compose.runtime.j_2.A(group, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            androidx.compose.runtime.j_2.A(group, boxLocals, setLocals);
            Integer keyHash = boxKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            androidx.compose.runtime.j_2.p(group, keyHash, setKeyHash);
            NodeAction nodeCheck = NodeSetters.NODE_CHECK;
            androidx.compose.runtime.j_2.x(group, nodeCheck);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            androidx.compose.runtime.j_2.A(group, boxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            BiasAlignment.Horizontal columnAlignment = androidx.compose.ui.b.o;
            // Column policy made from a top arrangement and columnAlignment. Every child below
            // stacks vertically inside the outer box.
            ColumnMeasurePolicy columnPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.b, columnAlignment, group, 48);
            long columnHashCode = group.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnHashCode ^ columnHashCode >>> 32);
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.h_2.c(group, companion);
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            androidx.compose.runtime.j_2.A(group, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(group, columnLocals, setLocals);
            androidx.compose.runtime.j_2.p(group, columnKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(group, nodeCheck);
            androidx.compose.runtime.j_2.A(group, columnModifier, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // Illustration drawn from a drawable resource, with a modifier built from the value
            // 180 and no content description.
            ImageComposable.image(com.bumptech.glide.e_2.B(group, R.drawable.pz_a_empty_match), null,
                    k1_2.e(companion, 180), null, null, 0.0F, group, 440);
            // Title text read from a string resource, drawn at 14 sp with an 18 sp line height,
            // STRONG weight and a fixed color value.
            String title = com.bumptech.glide.f.B(group, R.string.tools_empty_no_tools);
            long titleSize = TextUnits.sp(14);
            long titleLineHeight = TextUnits.sp(18);
            TextWeight titleWeight = TextWeight.STRONG;
            long titleColor = WindowExtensionsLoader.colorOf(4279966491L);
            Texts.text(title, androidx.compose.foundation.layout.g_2.m(companion, 0.0F, 8, 0.0F, 0.0F, 13), titleColor,
                    titleSize, titleWeight, 0L, new TextAlignment(3), titleLineHeight, 0, false, 0, 0, null, group,
                    1597872, 48, 258984);
            // Base modifier for the button: a derived modifier with a height argument of 48, which
            // is then clipped and filled.
            Modifier buttonSize = k1_2.b(k1_2.j(androidx.compose.foundation.layout.g_2.m(companion, 0.0F, 20, 0.0F,
                    0.0F, 13)), 48);
            float buttonInset = 24;
            // buttonInset (24) sets both the rounded corner shape of the clip and the value passed
            // to the outer call that wraps the clickable modifier.
            Modifier clipped = Clipping.clip(buttonSize, RoundedShapes.rounded(buttonInset));
            long startColorValue = WindowExtensionsLoader.colorOf(4283283199L);
            ColorValue startColor = new ColorValue(startColorValue);
            long endColorValue = WindowExtensionsLoader.colorOf(4280391411L);
            // Gradient button that retries on click
            Modifier buttonModifier = androidx.compose.foundation.layout.g_2.l(Clickables.clickable(
                    Backgrounds.background(clipped,
                            MonitorHub.createLinearGradient(ConfigManager.listOf(new ColorValue[]{startColor,
                                    new ColorValue(endColorValue)})), null, 6),
                    false, null, actionCallback, 15), buttonInset, 0.0F, 2);
            // The button is a box node of its own, using the same alignment policy as the outer
            // box, so its label is positioned within it.
            MeasurePolicy buttonPolicy = androidx.compose.foundation.layout.n_2.d(boxAlignment, false);
            long buttonHashCode = group.getCompositeKeyHashCode();
            int buttonKeyHash = (int) (buttonHashCode ^ buttonHashCode >>> 32);
            CompositionLocalMap buttonLocals = group.getCurrentCompositionLocalMap();
            Modifier buttonNodeModifier = androidx.compose.ui.h_2.c(group, buttonModifier);
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            androidx.compose.runtime.j_2.A(group, buttonPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(group, buttonLocals, setLocals);
            androidx.compose.runtime.j_2.p(group, buttonKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(group, nodeCheck);
            androidx.compose.runtime.j_2.A(group, buttonNodeModifier, setModifier);
            // The button label reuses the tools_empty_refresh string at 16 sp with the LABEL
            // color.
            String refreshLabel = com.bumptech.glide.f.B(group, R.string.tools_empty_refresh);
            long refreshSize = TextUnits.sp(16);
            Texts.text(refreshLabel, null, ColorValue.LABEL, refreshSize, null, 0L, new TextAlignment(3), 0L, 0, false, 0,
                    0, null, group, 24960, 0, 261098);
            // Closes the button box, then the column, then the outer box. The count must match the
            // three startReusableNode calls, or the node tree falls out of step.
            group.endNode();
            group.endNode();
            group.endNode();
        } else {
            // Nothing changed, so the slots of the whole group are kept as they are.
            group.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state that could invalidate it. Only
        // a non-null scope needs a restart callback.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The callback holds actionCallback and the original changed flags, so a later
            // invalidation can rerun emptyState by itself.
            scope.updateScope(new r1_2(actionCallback, changed, 27));
        }
    }

    /**
     * Same layout as emptyState, with an error illustration and the network_error title. The
     * difference is that the whole full-size box is also clickable and calls a remembered retry
     * wrapper around actionCallback.
     */
    public static final void errorState(String message, Function0 actionCallback, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(actionCallback, "onRetry");
        Composer group = composer.startRestartGroup(-1886950935);
        // actionCallback is the second parameter, so its state sits in bits 4 to 6: 32 when it
        // differs, 16 when it is the same.
        int dirty = changed | (group.changedInstance(actionCallback) ? 32 : 16);
        // 0x11 keeps bit 0 and the low bit of the callback's slot. A same callback without forcing
        // gives 16, which allows a skip.
        if (group.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion_2;
            androidx.compose.foundation.layout.a0_2 fillMaxSize = k1_2.c;
            companion.getClass();
            // 1 only when the callback was reported different in this composition. In that case
            // the cached wrapper must be rebuilt.
            int retryChanged = (dirty & 0x70) == 32 ? 1 : 0;
            // On first composition this slot holds the composer's empty marker, which also forces
            // the wrapper to be created.
            Object onClick = group.rememberedValue();
            cached: {
                if (retryChanged == 0) {
                    Composer.Companion.getClass();
                    if (onClick != androidx.compose.runtime.o_2.b) {
                        break cached;
                    }
                }
                // The wrapper is stored in the slot, so recompositions with the same callback pass
                // the same click lambda to clickable.
                onClick = new RetryLambda(actionCallback, 0);
                group.updateRememberedValue(onClick);
            }
            // The whole screen is clickable and retries
            Modifier screenModifier = Clickables.clickable(fillMaxSize, false, null, (Function0) onClick, 15);
            Alignment.Companion.getClass();
            // Same alignment value as the button box further down.
            BiasAlignment boxAlignment = androidx.compose.ui.b.f;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(boxAlignment, false);
            long boxHashCode = group.getCompositeKeyHashCode();
            int boxKeyHash = (int) (boxHashCode ^ boxHashCode >>> 32);
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.h_2.c(group, screenModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            androidx.compose.runtime.j_2.A(group, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            androidx.compose.runtime.j_2.A(group, boxLocals, setLocals);
            Integer keyHash = boxKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            androidx.compose.runtime.j_2.p(group, keyHash, setKeyHash);
            NodeAction nodeCheck = NodeSetters.NODE_CHECK;
            androidx.compose.runtime.j_2.x(group, nodeCheck);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            androidx.compose.runtime.j_2.A(group, boxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            BiasAlignment.Horizontal columnAlignment = androidx.compose.ui.b.o;
            ColumnMeasurePolicy columnPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.b, columnAlignment, group, 48);
            long columnHashCode = group.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnHashCode ^ columnHashCode >>> 32);
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.h_2.c(group, companion);
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            androidx.compose.runtime.j_2.A(group, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(group, columnLocals, setLocals);
            androidx.compose.runtime.j_2.p(group, columnKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(group, nodeCheck);
            androidx.compose.runtime.j_2.A(group, columnModifier, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // Error illustration, sized from the same value 180 used by the empty panel.
            ImageComposable.image(com.bumptech.glide.e_2.B(group, R.drawable.pz_a_ic_network_error), null,
                    k1_2.e(companion, 180), null, null, 0.0F, group, 440);
            String title = com.bumptech.glide.f.B(group, R.string.network_error);
            long titleSize = TextUnits.sp(14);
            long titleLineHeight = TextUnits.sp(18);
            TextWeight titleWeight = TextWeight.STRONG;
            long titleColor = WindowExtensionsLoader.colorOf(4279966491L);
            Texts.text(title, androidx.compose.foundation.layout.g_2.m(companion, 0.0F, 8, 0.0F, 0.0F, 13), titleColor,
                    titleSize, titleWeight, 0L, new TextAlignment(3), titleLineHeight, 0, false, 0, 0, null, group,
                    1597872, 48, 258984);
            Modifier buttonSize = k1_2.b(k1_2.j(androidx.compose.foundation.layout.g_2.m(companion, 0.0F, 20, 0.0F,
                    0.0F, 13)), 48);
            float buttonInset = 24;
            Modifier clipped = Clipping.clip(buttonSize, RoundedShapes.rounded(buttonInset));
            long startColorValue = WindowExtensionsLoader.colorOf(4283283199L);
            ColorValue startColor = new ColorValue(startColorValue);
            long endColorValue = WindowExtensionsLoader.colorOf(4280391411L);
            // The retry button repeats the empty panel's clip, gradient and click chain. It calls
            // actionCallback directly, while the outer box uses the remembered wrapper.
            Modifier buttonModifier = androidx.compose.foundation.layout.g_2.l(Clickables.clickable(
                    Backgrounds.background(clipped,
                            MonitorHub.createLinearGradient(ConfigManager.listOf(new ColorValue[]{startColor,
                                    new ColorValue(endColorValue)})), null, 6),
                    false, null, actionCallback, 15), buttonInset, 0.0F, 2);
            MeasurePolicy buttonPolicy = androidx.compose.foundation.layout.n_2.d(boxAlignment, false);
            long buttonHashCode = group.getCompositeKeyHashCode();
            int buttonKeyHash = (int) (buttonHashCode ^ buttonHashCode >>> 32);
            CompositionLocalMap buttonLocals = group.getCurrentCompositionLocalMap();
            Modifier buttonNodeModifier = androidx.compose.ui.h_2.c(group, buttonModifier);
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            androidx.compose.runtime.j_2.A(group, buttonPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(group, buttonLocals, setLocals);
            androidx.compose.runtime.j_2.p(group, buttonKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(group, nodeCheck);
            androidx.compose.runtime.j_2.A(group, buttonNodeModifier, setModifier);
            String refreshLabel = com.bumptech.glide.f.B(group, R.string.tools_empty_refresh);
            long refreshSize = TextUnits.sp(16);
            Texts.text(refreshLabel, null, ColorValue.LABEL, refreshSize, null, 0L, new TextAlignment(3), 0L, 0, false, 0,
                    0, null, group, 24960, 0, 261098);
            // Three closes for the box, column and button nodes, innermost first.
            group.endNode();
            group.endNode();
            group.endNode();
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The restart callback captures message along with actionCallback and changed.
            scope.updateScope(new RestartLambda(changed, 17, message, actionCallback));
        }
    }

    /**
     * Shows a circular progress indicator inside a full-size box. The function takes no parameters
     * of its own.
     */
    public static final void loadingState(Composer composer, int changed) {
        Composer group = composer.startRestartGroup(1526746616);
        // With no parameters, any nonzero changed value counts as a reason to run. toolsContent
        // passes 0, so the body may be skipped when the composer allows it.
        if (group.shouldExecute(changed != 0, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion_2;
            androidx.compose.foundation.layout.a0_2 fillMaxSize = k1_2.c;
            companion.getClass();
            Alignment.Companion.getClass();
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.b.f, false);
            long boxHashCode = group.getCompositeKeyHashCode();
            int boxKeyHash = (int) (boxHashCode ^ boxHashCode >>> 32);
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.h_2.c(group, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            androidx.compose.runtime.j_2.A(group, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
            androidx.compose.runtime.j_2.A(group, boxLocals, NodeSetters.SET_LOCALS);
            androidx.compose.runtime.j_2.p(group, boxKeyHash, NodeSetters.SET_KEY_HASH);
            androidx.compose.runtime.j_2.x(group, NodeSetters.NODE_CHECK);
            androidx.compose.runtime.j_2.A(group, boxModifier, NodeSetters.SET_MODIFIER);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Every argument is a default. The final 63 is passed alongside the zeros, and the
            // layout inside the box comes from boxPolicy.
            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, group, 0, 63);
            // Closes the single box node opened above.
            group.endNode();
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // Only changed is kept, since there are no other arguments to replay.
            scope.updateScope(new LoadingRestartLambda(changed));
        }
    }

    /**
     * Wraps the tool items in a pull-to-refresh box. isRefreshing and actionCallback drive the
     * refresh indicator, and list and clickCallback are captured by the content lambda.
     */
    public static final void toolsList(List list, boolean isRefreshing, Function0 actionCallback,
            Function1 clickCallback, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(actionCallback, "onRefresh");
        Intrinsics.checkNotNullParameter(clickCallback, "onAction");
        Composer group = composer.startRestartGroup(-2005207326);
        int dirty;
        // Each parameter has a 3-bit slot: list at bits 1-3, isRefreshing at 4-6, actionCallback
        // at 7-9, clickCallback at 10-12. A slot is compared here only when the caller left it
        // zero. toolsContent sets only clickCallback's slot, so the other three are checked
        // locally.
        if ((changed & 6) == 0) {
            dirty = (group.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // isRefreshing is a primitive, so it is compared by value with changed rather than by
        // instance.
        if ((changed & 0x30) == 0) {
            dirty |= group.changed(isRefreshing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.changedInstance(actionCallback) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.changedInstance(clickCallback) ? 2048 : 1024;
        }
        // 0x493 selects bit 0 plus the low bit of each slot, and 1170 (0x492) is the pattern where
        // all four slots report same. For example, dirty 2|16|128|1024 = 1170 lets the body skip.
        // Any differing parameter, or bit 0 set, changes the masked value and runs it.
        if (group.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The pull-to-refresh state is created through a remember inside PullRefresh, so the
            // same state object survives recompositions.
            PullToRefreshStateImpl refreshState = PullRefresh.rememberState(group);
            Modifier.Companion companion = Modifier.Companion_2;
            androidx.compose.foundation.layout.a0_2 fillMaxSize = k1_2.c;
            companion.getClass();
            // The list content is a remembered composable lambda keyed by the fixed id, capturing
            // list and clickCallback.
            ComposableLambdaImpl content = ComposableLambdas.remember(-1553483320, new t0_2(6, list, clickCallback),
                    group);
            // Shifting right by 3 moves isRefreshing's slot to bits 1-3 (kept by & 0xe) and
            // actionCallback's slot to bits 4-6 (kept by & 0x70). These are the first two
            // parameters of PullRefresh.box. The constant 0x180180 is ORed in for the remaining
            // arguments.
            int shifted = dirty >> 3;
            PullRefresh.box(isRefreshing, actionCallback, fillMaxSize, refreshState, null, null, content, group,
                    shifted & 0xe | 0x180180 | shifted & 0x70);
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The restart callback stores all four arguments and changed, so the list can rerun
            // without its parent.
            scope.updateScope(new ToolsPageContent(list, isRefreshing, actionCallback, clickCallback, changed));
        }
    }

    /**
     * Entry composable: resolves the view model, turns its uiState into observed State, runs a
     * start effect that uses the keyboard controller and focus manager, and delegates drawing to
     * toolsContent.
     */
    public static final void toolsScreen(ToolsViewModel toolsViewModel, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1419839289);
        // The view model slot is always marked 2 here, so (dirty & 3) != 2 holds only when bit 0
        // of changed is set. Otherwise running depends on the composer.
        int dirty = changed | 2;
        ToolsViewModel model;
        if (group.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The default-argument section must be closed with endDefaults before any other
            // content is composed.
            group.startDefaults();
            // When bit 0 is set and the defaults are still valid, the caller's model is kept. In
            // every other case the model is resolved from the ViewModelStoreOwner below.
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                model = toolsViewModel;
            } else {
                // Default view model from the current store owner
                ViewModelStoreOwner owner = (ViewModelStoreOwner) group.consume(
                        CompositionLocalStub.VIEW_MODEL_STORE_OWNER);
                // With no owner in the composition local, the code falls back to the owner
                // attached to the View read from the composition.
                if (owner == null) {
                    // The two branches open replace groups with different keys, so their slots
                    // stay separate when the lookup path changes.
                    group.startReplaceGroup(1260197608);
                    owner = ViewTreeViewModelStoreOwner.get((View) group.consume(j0_2.f));
                } else {
                    group.startReplaceGroup(1260196492);
                }
                group.endReplaceGroup();
                // Both lookups failed, so there is no store to hold the view model and composition
                // stops.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // An owner with a default factory supplies its own factory and creation extras.
                // Any other owner gets empty extras and the provider built from the owner alone.
                boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras extras = hasDefaultFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                KClass modelClass = Reflection.getOrCreateKotlinClass(ToolsViewModel.class);
                m0_2 provider;
                if (hasDefaultFactory) {
                    ViewModelProvider$special$$inlined$Key$1 key = m0_2.b;
                    provider = ViewModelProviders.createWithFactory(owner.getViewModelStore(),
                            ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory(), extras);
                } else {
                    ViewModelProvider$special$$inlined$Key$1 key = m0_2.b;
                    provider = ViewModelProviders.createForOwner(owner, null, 6);
                }
                // The provider call is keyed by the ToolsViewModel KClass. Repeated compositions
                // against the same store therefore get the instance already held there.
                model = (ToolsViewModel) provider.a(modelClass);
            }
            // Defaults are closed, and model is fixed for the rest of this composition.
            group.endDefaults();
            UiStateFlow uiState = model.uiState;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) group.consume(LifecycleLocals.OWNER);
            // The flow's current value becomes the initial State value, so the first frame has
            // data before collection starts.
            Object initialValue = uiState.current.getValue();
            androidx.lifecycle.Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // The four effect keys are the flow, the lifecycle, the minimum state STARTED and the
            // coroutine context. Changing any of them restarts collection.
            Object[] keys = new Object[4];
            keys[0] = uiState;
            keys[1] = lifecycle;
            androidx.lifecycle.Lifecycle.State minState = androidx.lifecycle.Lifecycle.State.STARTED;
            keys[2] = minState;
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            keys[3] = context;
            // The remembered producer is rebuilt only when one of these inputs changes or the slot
            // is still empty. The constant 3 is also compared.
            boolean producerChanged = group.changedInstance(lifecycle) | group.changed(3)
                    | group.changedInstance(context) | group.changedInstance(uiState);
            Object producer = group.rememberedValue();
            androidx.compose.runtime.c1_2 emptySlot = androidx.compose.runtime.o_2.b;
            cachedProducer: {
                if (!producerChanged) {
                    Composer.Companion.getClass();
                    if (producer != emptySlot) {
                        break cachedProducer;
                    }
                }
                // The producer captures the lifecycle, STARTED, the context and the flow. It is
                // stored, so later compositions reuse it.
                v1_2 collector = new v1_2(lifecycle, minState, context, uiState, null);
                group.updateRememberedValue(collector);
                producer = collector;
            }
            Function2 produce = (Function2) producer;
            // The MutableState is created only once, when the slot is empty. A new initialValue on
            // a later pass does not replace it, and only the effect writes new values.
            Object stateHolder = group.rememberedValue();
            Composer.Companion.getClass();
            if (stateHolder == emptySlot) {
                stateHolder = androidx.compose.runtime.j_2.w(initialValue);
                group.updateRememberedValue(stateHolder);
            }
            State state = (MutableState) stateHolder;
            // A copy of the keys, later checked one by one against their stored values.
            Object[] effectKeys = Arrays.copyOf(keys, 4);
            boolean produceChanged = group.changedInstance(produce);
            Object effectBlock = group.rememberedValue();
            // The effect block pairs the producer with the state it writes into. It is rebuilt
            // only when the producer instance changes.
            if (produceChanged || effectBlock == emptySlot) {
                effectBlock = new androidx.compose.foundation.lazy.layout.r_2(produce, state, null, 3);
                group.updateRememberedValue(effectBlock);
            }
            Function2 block = (Function2) effectBlock;
            // The launched effect runs its block in the composer's apply coroutine context.
            kotlin.coroutines.CoroutineContext applyContext = group.getApplyCoroutineContext();
            Object[] keysCopy = Arrays.copyOf(effectKeys, effectKeys.length);
            boolean keysChanged = false;
            // keysChanged becomes true if any single key differs. Every key is still passed to
            // changed so that each stored value is refreshed.
            for (Object key : keysCopy) {
                keysChanged |= group.changed(key);
            }
            Object effect = group.rememberedValue();
            launch: {
                if (!keysChanged) {
                    Composer.Companion.getClass();
                    if (effect != emptySlot) {
                        break launch;
                    }
                }
                // A new effect object is stored on first composition or when keys change.
                // Replacing it cancels the old collection and starts a new one.
                group.updateRememberedValue(new LaunchedEffectImpl(applyContext, block));
            }
            // The keyboard controller and focus manager come from composition locals and are
            // handed to the start effect.
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) group.consume(g1_2.p);
            FocusManager focusManager = (FocusManager) group.consume(g1_2.i);
            // The start block is rebuilt when the model, keyboard controller or focus manager
            // differs from the last composition.
            boolean focusChanged = group.changedInstance(model) | group.changed(keyboardController)
                    | group.changedInstance(focusManager);
            Object focusBlock = group.rememberedValue();
            cachedFocus: {
                if (!focusChanged) {
                    Composer.Companion.getClass();
                    if (focusBlock != emptySlot) {
                        break cachedFocus;
                    }
                }
                androidx.compose.foundation.lazy.layout.r_2 focusEffect = new androidx.compose.foundation.lazy.layout.r_2(
                        model, keyboardController, focusManager, null, 27);
                group.updateRememberedValue(focusEffect);
                focusBlock = focusEffect;
            }
            Function2 onStart = (Function2) focusBlock;
            // The start block is registered with the constant key Unit.INSTANCE, which never
            // changes.
            androidx.compose.runtime.j_2.d(group, Unit.INSTANCE, onStart);
            // Reading state.getValue() here subscribes this scope, so every new uiState value
            // recomposes toolsScreen.
            ToolsPageUiState pageState = (ToolsPageUiState) state.getValue();
            // The onAction reference is bound to one model instance and cached until the model
            // changes. This gives toolsContent a stable callback across recompositions.
            boolean modelChanged = group.changedInstance(model);
            Object onAction = group.rememberedValue();
            cachedAction: {
                if (!modelChanged) {
                    Composer.Companion.getClass();
                    if (onAction != emptySlot) {
                        break cachedAction;
                    }
                }
                // A bound reference to model.onAction that takes one argument, matching the
                // Function1 that toolsContent expects.
                MethodReferenceAdapter reference = new MethodReferenceAdapter(1, model, ToolsViewModel.class,
                        "onAction", "onAction(Lcom/obsator/compose/pages/tools/ToolsAction;)V", 0, 7);
                group.updateRememberedValue(reference);
                onAction = reference;
            }
            // changed is 0, so toolsContent compares both of its arguments itself.
            toolsContent(pageState, (Function1) (Function) onAction, group, 0);
        } else {
            group.skipToGroupEnd();
            // When skipped, the restart callback must still hold a model, so the passed argument
            // is used.
            model = toolsViewModel;
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The callback stores the resolved model, not the original argument, so a restart does
            // not look it up again.
            scope.updateScope(new r1_2(model, changed, 26));
        }
    }

    /**
     * Fills the available space with a column and shows one child chosen by pageState. Each branch
     * gets its own replace group, so switching between states drops the slots of the previous
     * branch.
     */
    public static final void toolsContent(ToolsPageUiState toolsPageUiState, Function1 clickCallback,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(toolsPageUiState, "state");
        Intrinsics.checkNotNullParameter(clickCallback, "onAction");
        Composer group = composer.startRestartGroup(1451233586);
        // state takes bits 1-3 (4 or 2) and clickCallback bits 4-6 (32 or 16). These are merged
        // with the caller's flags.
        int dirty = (group.changedInstance(toolsPageUiState) ? 4 : 2) | changed
                | (group.changedInstance(clickCallback) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of both slots. 18 (2 + 16) means both arguments are
        // the same, so the body can be skipped.
        if (group.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion_2;
            androidx.compose.foundation.layout.a0_2 fillMaxSize = k1_2.c;
            companion.getClass();
            Arrangement$Top$1 top = androidx.compose.foundation.layout.e_2.b;
            Alignment.Companion.getClass();
            // Column with the top arrangement and a fixed horizontal alignment, filling the size
            // given by the parent.
            ColumnMeasurePolicy columnPolicy = androidx.compose.foundation.layout.r_2.a(top, androidx.compose.ui.b.n,
                    group, 0);
            long columnHashCode = group.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnHashCode ^ columnHashCode >>> 32);
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.h_2.c(group, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            if (group.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            androidx.compose.runtime.j_2.A(group, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            androidx.compose.runtime.j_2.A(group, columnLocals, NodeSetters.SET_LOCALS);
            androidx.compose.runtime.j_2.p(group, columnKeyHash, NodeSetters.SET_KEY_HASH);
            androidx.compose.runtime.j_2.x(group, NodeSetters.NODE_CHECK);
            androidx.compose.runtime.j_2.A(group, columnModifier, NodeSetters.SET_MODIFIER);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // pageState is compared by equality with the singleton states, and Failure is matched
            // by type, because it carries an exception.
            PageState pageState = toolsPageUiState.pageState;
            if (Intrinsics.areEqual(pageState, Loading.INSTANCE)) {
                // Each branch uses a different group key, so a state change replaces the old
                // subtree instead of reusing its slots.
                group.startReplaceGroup(1641593849);
                loadingState(group, 0);
                group.endReplaceGroup();
            } else {
                // The marker that means a remembered slot has not been filled yet is read once and
                // shared by the branches below.
                boolean isEmpty = Intrinsics.areEqual(pageState, Empty.INSTANCE);
                androidx.compose.runtime.c1_2 emptySlot = androidx.compose.runtime.o_2.b;
                if (isEmpty) {
                    group.startReplaceGroup(1641677053);
                    // 1 only when clickCallback was reported different. In that case each branch
                    // rebuilds its wrapper.
                    int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object onRetry = group.rememberedValue();
                    cached: {
                        if (actionChanged == 0) {
                            Composer.Companion.getClass();
                            if (onRetry != emptySlot) {
                                break cached;
                            }
                        }
                        // Empty-state retry: a wrapper tagged 0 around clickCallback, remembered
                        // so emptyState gets the same instance while the callback is unchanged.
                        onRetry = new ActionLambda(0, clickCallback);
                        group.updateRememberedValue(onRetry);
                    }
                    emptyState((Function0) onRetry, group, 0);
                    group.endReplaceGroup();
                } else if (pageState instanceof Failure) {
                    group.startReplaceGroup(1641822164);
                    // The exception message is used as the error text, and a null message becomes
                    // "" so errorState never receives null.
                    String message = ((Failure) pageState).exception.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object onRetry = group.rememberedValue();
                    cached: {
                        if (actionChanged == 0) {
                            Composer.Companion.getClass();
                            if (onRetry != emptySlot) {
                                break cached;
                            }
                        }
                        onRetry = new ActionLambda(1, clickCallback);
                        group.updateRememberedValue(onRetry);
                    }
                    // The Failure wrapper is tagged 1, keeping it apart from the Empty and Loaded
                    // wrappers.
                    errorState(message, (Function0) onRetry, group, 0);
                    group.endReplaceGroup();
                } else {
                    // Loaded is the last handled state. Any other pageState closes an empty
                    // replace group and throws, so unknown states cannot render silently.
                    if (!Intrinsics.areEqual(pageState, Loaded.INSTANCE)) {
                        group.startReplaceGroup(884236861);
                        group.endReplaceGroup();
                        throw new androidx.emoji2.text.flatbuffer.a_2();
                    }
                    group.startReplaceGroup(1642009497);
                    // items and isRefreshing are read from the ui state on each composition. Only
                    // the refresh wrapper is remembered.
                    List items = toolsPageUiState.items;
                    boolean isRefreshing = toolsPageUiState.isRefreshing;
                    int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object onRefresh = group.rememberedValue();
                    cached: {
                        if (actionChanged == 0) {
                            Composer.Companion.getClass();
                            if (onRefresh != emptySlot) {
                                break cached;
                            }
                        }
                        onRefresh = new ActionLambda(2, clickCallback);
                        group.updateRememberedValue(onRefresh);
                    }
                    // Shifting dirty left by 6 moves clickCallback's bits 4-6 to bits 10-12, which
                    // is toolsList's fourth slot, and & 0x1c00 keeps only that slot. For example,
                    // 32 << 6 = 2048 reports the callback as different.
                    toolsList(items, isRefreshing, (Function0) onRefresh, clickCallback, group,
                            dirty << 6 & 0x1c00);
                    group.endReplaceGroup();
                }
            }
            // Closes the column node opened at the top, after whichever branch ran.
            group.endNode();
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The restart callback stores the ui state and clickCallback with changed, so this
            // content can recompose without toolsScreen.
            scope.updateScope(new RestartLambda(changed, 16, toolsPageUiState, clickCallback));
        }
    }
}
