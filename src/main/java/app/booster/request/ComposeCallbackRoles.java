// Roles of ComposeCallback that nothing builds or calls, set aside unchanged (out of the build).
package app.booster.request;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.MotionEvent;
import android.view.View;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableObjectList;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.input.pointer.HoverIconModifierNode;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.layout.LayoutBoundsNode;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.layout.WindowInsetsRulers;
import androidx.compose.ui.layout.WindowWindowInsetsAnimationValues;
import androidx.compose.ui.layout.q0_2;
import androidx.compose.ui.layout.x1_2;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$1$1$invoke$$inlined$onDispose$1;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer;
import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.k1_2;
import androidx.compose.ui.platform.r1_2;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.NullableInputConnectionWrapper;
import androidx.compose.ui.unit.Density;
import androidx.datastore.core.SingleProcessDataStore;

import app.monitor.CollectionUtils;

import bounds.LayoutBounds;

import channels.SignalChannel;

import collections.KeyedMap;
import collections.Lookup;

import colormath.ColorFactory;

import colors.ColorValue;

import colorspace.ColorSpaceModel;
import colorspace.ColorSpaceRegistry;

import app.dispatch.TaskExecutorFuture;

import kotlin.Unit;

import coroutines.ContinuationHandle;
import coroutines.Launcher;

import datastore.Failure;

import flow.Utils;

import focus.FocusDirectionValue;
import focus.FocusRequestTarget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.Region;

import graphics.VectorNode;

import interop.PendingRequest;
import interop.TouchHandler;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lang.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import modifier.ContentNode;

import nodes.AlignmentLineTracker;
import nodes.ConnectionEntry;
import nodes.TraversalAction;

import reflect.PropertyRef;

import semantics.ErrorHolder;
import semantics.RoleValue;
import semantics.SemanticsKeys;
import semantics.SemanticsNodeInfo;

import state.StateHolder;

import util.StringUtils;

import vectors.NodeVector;

// Several single-argument lambda bodies in one class; kind selects the body.
public final class ComposeCallbackRoles extends Lambda implements Function1 {
    /**
     * Selects which case body invoke runs; any value not matched by cases 0 to 28 falls through to
     * the default semantics-label body.
     */
    public final int kind;
    /**
     * Cast by invoke to the type the chosen case expects, so captured and kind must be paired
     * correctly or a ClassCastException follows.
     */
    public final Object captured;

    /**
     * super(1) declares arity one, matching Function1.
     */
    public ComposeCallbackRoles(Object obj, int i) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Casts the argument and the captured object as the kind requires and runs that body; most
     * bodies return Unit, while kinds 3, 5, 6, 7, 12, 15, 16 and 20 return a computed value.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.captured;
        switch (i) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                ClipPathDrawer drawer = (ClipPathDrawer) target;
                Path path = drawer.clipPath;
                // The path is used as a clip only when clipping is enabled, the path is marked
                // valid and a path exists; in every other case the content is drawn without a
                // clip.
                if (drawer.clipEnabled && drawer.clipPathValid && path != null) {
                    DrawContext drawContext = drawScope.getDrawContext();
                    long size = drawContext.getSize_NH_jbRc();
                    // The canvas is saved before clipping and the finally block calls
                    // StringUtils.restore with the size read beforehand, so that call runs even if
                    // drawContent throws.
                    drawContext.getCanvas().save();
                    try {
                        drawContext.getTransform().clipPath_mtrdD_E(path, 1);
                        drawer.drawContent(drawScope);
                        return Unit.INSTANCE;
                    } finally {
                        StringUtils.restore(drawContext, size);
                    }
                }
                drawer.drawContent(drawScope);
                return Unit.INSTANCE;
            case 1:
                ((LayoutBoundsNode) target).getClass();
                throw null;
            case 2:
                q0_2 layoutState = (q0_2) target;
                layoutState.m(layoutState.q, (LayoutBounds) obj);
                return Unit.INSTANCE;
            case 3:
                // Asks the focus node to take focus in the captured direction and returns the
                // result of that request.
                return ((FocusTargetNode) obj).requestFocus_3ESFkO8(((FocusDirectionValue) target).value);
            case 4:
                RulerScope rulerScope = (RulerScope) obj;
                androidx.compose.ui.platform.f platformOwner = (androidx.compose.ui.platform.f) target;
                AndroidComposeView androidComposeView = platformOwner.q;
                // Rulers are provided only while the insets listener's int state is above zero;
                // otherwise nothing is provided.
                if (((SnapshotMutableIntStateImpl) androidComposeView.getInsetsListener().h).getIntValue() > 0) {
                    MutableIntObjectMap mutableIntObjectMap = x1_2.a;
                    long viewSize = rulerScope.getCoordinates().getSize_YbymL2g();
                    KeyedMap insetValues = androidComposeView.getInsetsListener().g;
                    // The packed size holds width in the high 32 bits and height in the low 32, so
                    // 0x0000043800000780 gives width 1080 and height 1920.
                    int width = (int) (viewSize >> 32);
                    int height = (int) (4294967295L & viewSize);
                    // For each inset ruler set, the current and maximum values are always
                    // provided, and the two extra animation values only while that inset animates;
                    // checkNotNull requires every ruler in x1_2.b to have an entry in the listener
                    // map.
                    for (WindowInsetsRulers windowInsetsRulers : x1_2.b) {
                        Object values = insetValues.get(windowInsetsRulers);
                        Intrinsics.checkNotNull(values);
                        WindowWindowInsetsAnimationValues windowWindowInsetsAnimationValues = (WindowWindowInsetsAnimationValues) values;
                        x1_2.a(rulerScope, windowInsetsRulers.getCurrent(), windowWindowInsetsAnimationValues.h, width, height);
                        if (windowWindowInsetsAnimationValues.isAnimating()) {
                            x1_2.a(rulerScope, windowWindowInsetsAnimationValues.f, windowWindowInsetsAnimationValues.j, width, height);
                            x1_2.a(rulerScope, windowWindowInsetsAnimationValues.g, windowWindowInsetsAnimationValues.k, width, height);
                        }
                        x1_2.a(rulerScope, windowInsetsRulers.getMaximum(), windowWindowInsetsAnimationValues.i, width, height);
                    }
                    MutableObjectList mutableObjectList = platformOwner.getCutoutRects();
                    // Cutout rectangles are matched to cutout rulers by index, so the rulers list
                    // must be at least as long as the cutout list.
                    if (mutableObjectList.i()) {
                        List cutoutRulers = platformOwner.getCutoutRulers();
                        Object[] cutoutContent = mutableObjectList.a;
                        int cutoutCount = mutableObjectList.b_3;
                        for (int cutoutIndex = 0; cutoutIndex < cutoutCount; cutoutIndex++) {
                            MutableState mutableState = (MutableState) cutoutContent[cutoutIndex];
                            RectRulers rectRulers = (RectRulers) ((SnapshotStateList) cutoutRulers).get(cutoutIndex);
                            Rect rect = (Rect) mutableState.getValue();
                            rulerScope.provides(rectRulers.getLeft(), rect.left);
                            rulerScope.provides(rectRulers.getTop(), rect.top);
                            rulerScope.provides(rectRulers.getRight(), rect.right);
                            rulerScope.provides(rectRulers.getBottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Applies the captured lookup to the semantics node's configuration and returns
                // what it yields.
                return ((Lookup) target).lookup(((SemanticsNodeInfo) obj).config);
            case 6:
                return e0_2.e((SemanticsNodeInfo) obj, (Resources) target);
            case 7:
                androidx.compose.runtime.c0_2 disposableScope = (androidx.compose.runtime.c0_2) obj;
                return new AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$1$1$invoke$$inlined$onDispose$1((DisposableSaveableStateRegistry) target);
            case 8:
                Unit unit = Unit.INSTANCE;
                // compareAndSet lets only the caller that flips the shared flag from false to true
                // send on the channel; while the flag stays true, later calls send nothing.
                if (k1_2.b.compareAndSet(false, true)) {
                    ((SignalChannel) target).send(unit);
                }
                return unit;
            case 9:
                DrawScope layerDrawScope = (DrawScope) obj;
                GraphicsLayerOwnerLayer graphicsLayerOwnerLayer = (GraphicsLayerOwnerLayer) target;
                Canvas canvas = layerDrawScope.getDrawContext().getCanvas();
                // Draws through the layer's block, when one is set, using the canvas and graphics
                // layer of the current draw context.
                Function2 drawBlock = graphicsLayerOwnerLayer.e;
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, layerDrawScope.getDrawContext().getGraphicsLayer());
                }
                return Unit.INSTANCE;
            case 10:
                NullableInputConnectionWrapper nullableInputConnectionWrapper = (NullableInputConnectionWrapper) obj;
                // The wrapper's delegate is disposed first, then a linear search finds the first
                // equal entry; a miss leaves index at -1 and removal is skipped.
                nullableInputConnectionWrapper.disposeDelegate();
                r1_2 inputSession = (r1_2) target;
                NodeVector wrappers = inputSession.d;
                Object[] wrapperContent = wrappers.content;
                int wrapperCount = wrappers.size;
                int index = 0;
                while (true) {
                    if (index >= wrapperCount) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual((ConnectionEntry) wrapperContent[index], nullableInputConnectionWrapper)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    wrappers.removeAt(index);
                }
                // When the list is empty after removal the session's b callback runs, which also
                // happens if the wrapper was never in an already empty list.
                if (wrappers.size == 0) {
                    inputSession.b.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                VectorNode vectorNode = (VectorNode) obj;
                GroupComponent groupComponent = (GroupComponent) target;
                // The group handles the node first, and only then is its invalidate listener, if
                // any, told about the same node.
                groupComponent.g(vectorNode);
                Function1 invalidateListener = groupComponent.i;
                if (invalidateListener != null) {
                    invalidateListener.invoke(vectorNode);
                }
                return Unit.INSTANCE;
            case 12:
                // A node with r set clears the captured BooleanRef and stops the traversal; any
                // other node lets the traversal continue.
                if (((HoverIconModifierNode) obj).r) {
                    ((BooleanRef) target).value = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            case 13:
                ((TouchHandler) ((PointerInteropFilter) target).a()).onTouch((MotionEvent) obj);
                return Unit.INSTANCE;
            case 14:
                PendingRequest request = (PendingRequest) target;
                // Any waiting continuation is resumed with the given throwable and the reference
                // is then cleared, so a second call resumes nothing.
                ContinuationHandle continuation = request.continuation;
                if (continuation != null) {
                    continuation.resumeWithError((Throwable) obj);
                }
                request.continuation = null;
                return Unit.INSTANCE;
            case 15:
                AnimationVector4D animationVector4D = (AnimationVector4D) obj;
                // Each channel is clamped before the Oklab color is built: lightness and alpha to
                // [0, 1], the two colour axes to [-0.5, 0.5]; for example b = 1.3 and c = -0.7
                // become lightness 1.0 and labA -0.5.
                float lightness = animationVector4D.b;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float labA = animationVector4D.c;
                if (labA < -0.5f) {
                    labA = -0.5f;
                }
                if (labA > 0.5f) {
                    labA = 0.5f;
                }
                float labB = animationVector4D.d;
                if (labB < -0.5f) {
                    labB = -0.5f;
                }
                if (labB > 0.5f) {
                    labB = 0.5f;
                }
                float alpha = animationVector4D.a;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                // The clamped Oklab color is converted into the captured color space and returned
                // wrapped as a ColorValue.
                long converted = ColorValue.convert(ColorFactory.create(lightness, labA, labB, alpha, ColorSpaceRegistry.OKLAB), (ColorSpaceModel) target);
                return new ColorValue(converted);
            case 16:
                // Returns true when the argument differs from the state's current value.
                return Boolean.valueOf(!Intrinsics.areEqual(obj, ((SnapshotMutableStateImpl) ((StateHolder) target).state).getValue()));
            case 17:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) target).getValue()).floatValue());
                return Unit.INSTANCE;
            case 18:
                ((GraphicsLayerScope) obj).setClip(((Boolean) ((Function0) target).invoke()).booleanValue());
                return Unit.INSTANCE;
            case 19:
                Throwable th = (Throwable) obj;
                // A non-null cause is stored as a Failure only if nothing is stored yet, since
                // compareAndSet expects null; the file path is then removed from the shared
                // collection under the class lock, with or without a cause.
                if (th != null) {
                    Utils utils = ((SingleProcessDataStore) target).h;
                    Failure failure = new Failure(th);
                    utils.getClass();
                    utils.compareAndSet(null, failure);
                }
                Object lock = SingleProcessDataStore.l;
                SingleProcessDataStore singleProcessDataStore = (SingleProcessDataStore) target;
                synchronized (lock) {
                    SingleProcessDataStore.k.remove(singleProcessDataStore.b().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 20:
                WeakReference weakReference = (WeakReference) obj;
                Intrinsics.checkNotNullParameter(weakReference, "it");
                // Matches a reference whose referent is the captured view; a cleared reference
                // yields null and so cannot match a non-null view.
                return Boolean.valueOf(Intrinsics.areEqual(weakReference.get(), (View) target));
            case 21:
                AlignmentLinesOwner alignmentLinesOwner = (AlignmentLinesOwner) obj;
                AlignmentLineTracker tracker = (AlignmentLineTracker) target;
                // Owners whose place order is Integer.MAX_VALUE are skipped entirely.
                if (alignmentLinesOwner.getPlaceOrder() != Integer.MAX_VALUE) {
                    // Dirty alignment lines are recomputed by laying out the children before the
                    // line map is read.
                    if (alignmentLinesOwner.getAlignmentLines().dirty) {
                        alignmentLinesOwner.layoutChildren();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) alignmentLinesOwner.getAlignmentLines().lineMap.entrySet()) {
                        AlignmentLineTracker.addLine(tracker, (androidx.compose.ui.layout.a_2) entry.getKey(), ((Number) entry.getValue()).intValue(), alignmentLinesOwner.getInnerCoordinator());
                    }
                    // Walks the t links from the owner's inner coordinator up to the tracker
                    // owner's inner coordinator, adding each line found at every step at that
                    // coordinator's position; checkNotNull requires the chain to reach that
                    // coordinator before it ends.
                    NodeCoordinator coordinator = alignmentLinesOwner.getInnerCoordinator().t;
                    Intrinsics.checkNotNull(coordinator);
                    while (!coordinator.equals(((AlignmentLinesOwner) tracker.owner).getInnerCoordinator())) {
                        for (androidx.compose.ui.layout.a_2 line : (Set<androidx.compose.ui.layout.a_2>) tracker.linesFor(coordinator).keySet()) {
                            AlignmentLineTracker.addLine(tracker, line, tracker.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.t;
                        Intrinsics.checkNotNull(coordinator);
                    }
                }
                return Unit.INSTANCE;
            case 22:
                ((LayoutNode) target).setDensity((Density) obj);
                return Unit.INSTANCE;
            case 23:
                Region region = (Region) obj;
                ContentNode contentNode = (ContentNode) target;
                // The coroutine is launched only while o_3 is set; otherwise the region is
                // ignored.
                if (contentNode.o_3) {
                    Launcher.launch(contentNode.a(), null, null, new androidx.compose.foundation.text.selection.p_2(contentNode, region, null, 21), 3);
                }
                return Unit.INSTANCE;
            case 24:
                ((TaskExecutorFuture) target).cancel(false);
                return Unit.INSTANCE;
            case 25:
                // Copies all five shadow properties from the element onto the layer scope,
                // converting elevation to pixels through the scope's toPx.
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) target;
                graphicsLayerScope.setShadowElevation(graphicsLayerScope.toPx_0680j_4(shadowGraphicsLayerElement.c));
                graphicsLayerScope.setShape(shadowGraphicsLayerElement.d);
                graphicsLayerScope.setClip(shadowGraphicsLayerElement.e);
                graphicsLayerScope.setAmbientShadowColor_8_81llA(shadowGraphicsLayerElement.f_3);
                graphicsLayerScope.setSpotShadowColor_8_81llA(shadowGraphicsLayerElement.g);
                return Unit.INSTANCE;
            case 26:
                // The signal is cancelled only when completion carries a throwable; a null cause
                // leaves it untouched.
                if (((Throwable) obj) != null) {
                    ((CancellationSignal) target).cancel();
                }
                return Unit.INSTANCE;
            case 27:
                FocusEnterExitScope focusEnterExitScope = (FocusEnterExitScope) obj;
                Function1 clickCallback = (Function1) target;
                int requestedDirection = focusEnterExitScope.getRequestedFocusDirection_dhqQ_8s();
                // The callback maps the requested direction to a target: CANCEL aborts the focus
                // change, DEFAULT leaves it as it is, and any other target is asked to take focus.
                FocusRequestTarget requestTarget = (FocusRequestTarget) clickCallback.invoke(new FocusDirectionValue(requestedDirection));
                if (requestTarget == FocusRequestTarget.CANCEL) {
                    focusEnterExitScope.cancelFocusChange();
                } else if (requestTarget != FocusRequestTarget.DEFAULT) {
                    FocusRequestTarget.requestFocus(requestTarget);
                }
                return Unit.INSTANCE;
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // Sets the captured role value on the semantics receiver.
                ErrorHolder.setRole(semanticsPropertyReceiver, ((RoleValue) target).value);
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver labelReceiver = (SemanticsPropertyReceiver) obj;
                String str = (String) target;
                PropertyRef[] properties = ErrorHolder.properties;
                // Sets the semantics label to a one-element list holding the captured string.
                labelReceiver.set(SemanticsKeys.LABEL, CollectionUtils.listOf(str));
                return Unit.INSTANCE;
        }
    }
}
