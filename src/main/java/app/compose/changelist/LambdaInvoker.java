/*
 * Zero-argument callbacks that each hold three captured objects and a kind choosing which of
 * twelve bodies runs. Every body casts first, second and third to the types it needs, so a kind
 * paired with objects of other types fails with a ClassCastException. Kinds 1, 2, 3 and the
 * default share one flow: close acceleration with ConnectCloseReason.ConnectOther, stop
 * BoostTimer, then open a result view or hand the game info on with the dialog's host activity.
 * The other kinds build a Compose error context, relay a report, update layout state, adjust an
 * atomic counter or dismiss a tooltip, returning their result or Unit.
 */
package app.compose.changelist;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.text.selection.TooltipDismissLambda;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.f2_2;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.fragment.app.FragmentActivity;

import app.boost2.BoostTimer;
import app.booster2.SolteZoManager;

import yp.e_2;
import com.obsator.booster.ConnectCloseReason;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.dialog.BaseBottomDialog;
import com.obsator.dialog.SelectNodeBottomDialog;
import com.obsator.view.NormalGameBoostView;
import com.obsator.view.PZMainNormalItemView;
import com.obsator.view.PZMainPodiumBaseView;


import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import gp.x_2;

import i6.v0_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import analytics.Reporter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import v.x1_2;

import yp.g_2;
import yp.n_2;

public final class LambdaInvoker implements Function0 {
    public final int kind;
    /**
     * The captured objects, read in invoke as p02, p12 and p22; what each holds depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public LambdaInvoker(Object p02, Object p12, Object p22, int kind) {
        this.kind = kind;
        this.first = p02;
        this.second = p12;
        this.third = p22;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        Object p02 = this.first;
        Object p12 = this.second;
        Object p22 = this.third;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.a_2 anchor = (androidx.compose.runtime.a_2) p02;
                f2_2 slots = (f2_2) p12;
                OperationErrorContext operationErrorContext = (OperationErrorContext) p22;
                if (anchor != null) {
                    // slots.a receives the difference between slots.c(anchor) and slots.t before
                    // the elements are gathered; without an anchor that call is skipped.
                    slots.a(slots.c(anchor) - slots.t);
                }
                List elements = p1.b.a(slots, null, slots.t, null);
                p1.c_2 lastElement = (p1.c_2) CollectionsKt.lastOrNull(elements);
                // The last gathered element's c, if any, becomes the group key handed to
                // buildStackTrace; with no elements it stays null.
                Integer groupKey = null;
                if (lastElement != null) {
                    groupKey = lastElement.c;
                }
                List stackTrace = operationErrorContext.buildStackTrace(groupKey);
                // Example: elements [E1, E2] where E2's c is 42 and trace [T1, T2] give [E1, E2,
                // T1 with key 42, T2]; a null key or empty trace leaves the trace as built.
                if (groupKey != null && !stackTrace.isEmpty()) {
                    p1.c_2 top = (p1.c_2) CollectionsKt.first(stackTrace);
                    List rest = CollectionsKt.drop((Iterable) stackTrace, 1);
                    int topIndex = top.a;
                    v0_2 sourceInfo = top.b;
                    // Replace the top frame with one carrying the group key of the last slot element.
                    stackTrace = CollectionsKt.plus((Collection) CollectionsKt.listOf(new p1.c_2(topIndex, sourceInfo, groupKey)),
                            (Iterable) rest);
                }
                return new p1.a_2(CollectionsKt.plus((Collection) elements, (Iterable) stackTrace));
            }
            case 1: {
                SolteZoManager solteZoManager = (SolteZoManager) p02;
                NormalGameBoostView normalGameBoostView = (NormalGameBoostView) p12;
                ServiceGameInfo serviceGameInfo = (ServiceGameInfo) p22;
                // Closing uses the ConnectOther reason, and the timer stops before the view is
                // given the Idle status and this game.
                solteZoManager.closeAccelerate(ConnectCloseReason.ConnectOther.INSTANCE);
                BoostTimer.INSTANCE.stop();
                normalGameBoostView.openAccelerateResult(SolteZoStatus.Idle.INSTANCE, serviceGameInfo);
                return unitResult;
            }
            case 2: {
                SolteZoManager solteZoManager3 = (SolteZoManager) p02;
                PZMainNormalItemView itemView = (PZMainNormalItemView) p12;
                ServiceGameInfo serviceGameInfo3 = (ServiceGameInfo) p22;
                solteZoManager3.closeAccelerate(ConnectCloseReason.ConnectOther.INSTANCE);
                BoostTimer.INSTANCE.stop();
                itemView.openResultPage(SolteZoStatus.Idle.INSTANCE, serviceGameInfo3);
                return unitResult;
            }
            case 3: {
                SolteZoManager solteZoManager2 = (SolteZoManager) p02;
                PZMainPodiumBaseView pZMainPodiumBaseView = (PZMainPodiumBaseView) p12;
                ServiceGameInfo serviceGameInfo2 = (ServiceGameInfo) p22;
                solteZoManager2.closeAccelerate(ConnectCloseReason.ConnectOther.INSTANCE);
                BoostTimer.INSTANCE.stop();
                pZMainPodiumBaseView.openAccelerateResult(SolteZoStatus.Idle.INSTANCE, serviceGameInfo2);
                return unitResult;
            }
            case 4: {
                g_2 owner = (g_2) p02;
                n_2 source = (n_2) p12;
                yp.a_2 target = (yp.a_2) p22;
                e_2 delegate = owner.b;
                // owner.b must be set; checkNotNull throws a NullPointerException when it is null,
                // before source.a() is read.
                Intrinsics.checkNotNull(delegate);
                // The list from source.a() is passed with target.h.d to delegate.m, whose value
                // this callback returns.
                List items = source.a();
                return delegate.m(target.h.d, items);
            }
            case 5: {
                BringIntoViewResponderNode bringIntoViewResponderNode = (BringIntoViewResponderNode) p02;
                w1.c_2 rect = BringIntoViewResponderNode.m(bringIntoViewResponderNode, (LayoutCoordinates) p12,
                        (Function0) p22);
                // A null rect from BringIntoViewResponderNode.m yields null; otherwise the rect is
                // passed through calculateRectForParent of the node's p.
                return rect != null ? bringIntoViewResponderNode.p.calculateRectForParent(rect) : null;
            }
            case 6: {
                j1.b callbacks = (j1.b) p02;
                ac.b holder = (ac.b) p12;
                Ref.IntRef ref = (Ref.IntRef) p22;
                // callbacks.a() runs before the counter is touched, and holder.e is used as an
                // AtomicInteger with ref.element as the tag to match.
                callbacks.a();
                AtomicInteger counter = (j1.a_2) holder.e;
                int expected = ref.element;
                int current;
                // Decrement only while the tag stored in bits 27-30 still matches.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                return unitResult;
            }
            case 7: {
                String key = (String) p02;
                Map extras = (Map) p22;
                // The second captured object is passed first, as the map, followed by the key and
                // the third object.
                Reporter.realReport((Map) p12, key, extras);
                return unitResult;
            }
            case 8: {
                ContentInViewNode node = (ContentInViewNode) p02;
                x1_2 state = (x1_2) p12;
                BringIntoViewSpec bringIntoViewSpec = (BringIntoViewSpec) p22;
                androidx.compose.foundation.lazy.layout.i_2 requests = node.t;
                // Pending requests are checked from the last index down; a request whose bounds
                // function returns null counts as visible, and the loop ends when the queue size
                // reads zero or ContentInViewNode.n returns false.
                while (true) {
                    b1.f queue = requests.a;
                    int size = queue.d;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    w1.c_2 bounds = (w1.c_2) ((v.e_2) queue.b[size]).a.invoke();
                    boolean visible;
                    if (bounds == null) {
                        visible = true;
                    } else {
                        visible = ContentInViewNode.n(node, bounds, 0L, 0L, 3);
                    }
                    if (!visible) {
                        break;
                    }
                    // A request that passes is completed with Unit through its b before the size
                    // is read again.
                    b1.f queue2 = requests.a;
                    ((v.e_2) queue2.l(queue2.d - 1)).b.d(unitResult);
                }
                // node.u is set to false only when bounds from node.s are non-null and pass the
                // same check.
                if (node.u) {
                    w1.c_2 bounds = (w1.c_2) node.s.invoke();
                    if (bounds != null && ContentInViewNode.n(node, bounds, 0L, 0L, 3)) {
                        node.u = false;
                    }
                }
                // After the queue and flag are settled, state.e takes the value
                // ContentInViewNode.m gives for the passed spec.
                state.e = ContentInViewNode.m(node, bringIntoViewSpec, 0L);
                return unitResult;
            }
            case 9: {
                TooltipState tooltipState = (TooltipState) p02;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p12;
                MutableState visibleState = (MutableState) p22;
                // Only a visible tooltip is acted on: a TooltipDismissLambda for it is passed to
                // x_2.u with the scope, and visibleState becomes false; otherwise nothing changes.
                if (tooltipState.isVisible()) {
                    x_2.u(scope, null, null, new TooltipDismissLambda(tooltipState), 3);
                    visibleState.setValue(Boolean.FALSE);
                }
                return unitResult;
            }
            case 10: {
                a0_2 contentState = (a0_2) p02;
                LazyListState listState = (LazyListState) p12;
                LazyItemScopeImpl itemScope = (LazyItemScopeImpl) p22;
                // The content is read from contentState on each call, so the key-index map and the
                // returned z.f are built from the current content together with the value from
                // listState.e.f.
                LazyListIntervalContent content = (LazyListIntervalContent) contentState.getValue();
                NearestRangeKeyIndexMap keyIndexMap = new NearestRangeKeyIndexMap((ap.d_2) listState.e.f.getValue(),
                        content);
                return new z.f(listState, content, itemScope, keyIndexMap);
            }
            default: {
                SolteZoManager solteZoManager4 = (SolteZoManager) p02;
                // The SelectNodeBottomDialog cast checks the type, though only the hostActivity of
                // BaseBottomDialog is read.
                BaseBottomDialog dialog = (SelectNodeBottomDialog) p12;
                ServiceGameInfo serviceGameInfo4 = (ServiceGameInfo) p22;
                solteZoManager4.closeAccelerate(ConnectCloseReason.ConnectOther.INSTANCE);
                BoostTimer.INSTANCE.stop();
                FragmentActivity activity = dialog.hostActivity;
                // The game info and host activity go to f.z with true only after acceleration is
                // closed and the timer stopped.
                com.bumptech.glide.f.z(activity, serviceGameInfo4, true);
                return unitResult;
            }
        }
    }
}
