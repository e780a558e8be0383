/*
 * Bundles five loosely typed values with a kind number, so one Kotlin two-argument function can
 * act as a touch handler or as one of several composable bodies. For kind 0 the arguments are a
 * View and a MotionEvent. For the other kinds the first argument is the composer and the second is
 * an Integer of flags. Kinds 1 and 2 forward their fields to RechargeUi, and the default kind
 * builds a layout node inline, running content and then actions inside it. Every cast depends on
 * kind, so the fields must match how the instance was built.
 */
package app.dispatch4;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.k;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.u;

import java.util.List;

import yads.mt_2;
import yads.nq0;

import app.model.VipHonorUiState;
import app.async.RechargeUi;
import app.compose.ImageCallbacks;
import app.model.RankedItem;
import app.model.VipPayChannelUiState;
import kotlin.Unit;

public final class ComposeActionHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object content;
    public final Object actions;
    public final Object modifier;

    public ComposeActionHandler(Object owner, Object state, Object content, Object actions, Object modifier, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.content = content;
        this.actions = actions;
        this.modifier = modifier;
    }

    public ComposeActionHandler(Object owner, Object state, Object content, Object actions, Object modifier, int ignored, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.content = content;
        this.actions = actions;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // The touch case returns the result of nq0.b directly instead of Unit.
                return nq0.b((nq0) owner, (mt_2) state, (View) content, (List) actions, (List) modifier, (View) first, (MotionEvent) second);
            case 1:
                VipHonorUiState owner0 = (VipHonorUiState) owner;
                VipHonorUiState state0 = (VipHonorUiState) state;
                VipHonorUiState content0 = (VipHonorUiState) content;
                VipHonorUiState actions0 = (VipHonorUiState) actions;
                o3.p modifier0 = (o3.p) modifier;
                // second is only checked by the cast and getClass, which throw if it is null or
                // not an Integer; the flags passed on come from a fixed constant through k.J.
                u composer0 = (u) first;
                ((Integer) second).getClass();
                RechargeUi.d(owner0, state0, content0, actions0, modifier0, composer0, k.J(196609));
                return Unit.INSTANCE;
            case 2:
                RankedItem owner1 = (RankedItem) owner;
                VipPayChannelUiState state1 = (VipPayChannelUiState) state;
                kotlin.jvm.functions.Function0 content1 = (kotlin.jvm.functions.Function0) content;
                kotlin.jvm.functions.Function0 actions1 = (kotlin.jvm.functions.Function0) actions;
                kotlin.jvm.functions.Function1 modifier1 = (kotlin.jvm.functions.Function1) modifier;
                u composer1 = (u) first;
                ((Integer) second).getClass();
                int changed1 = k.J(24961);
                // o3.m.b is inserted as the fourth argument, between the two Function0 values; the
                // other fields keep their order.
                RechargeUi.h(owner1, state1, content1, o3.m.b, actions1, modifier1, composer1, changed1);
                return Unit.INSTANCE;
            default:
                o3.p owner2 = (o3.p) owner;
                b1 state2 = (b1) state;
                i3.h content2 = (i3.h) content;
                r2.c_2 actions2 = (r2.c_2) actions;
                kotlin.jvm.functions.Function0 modifier2 = (kotlin.jvm.functions.Function0) modifier;
                u composer2 = (u) first;
                int flags0 = (Integer) second;
                // The second argument to O is false only when the low two bits of flags equal 2.
                // For example, flags 2 gives 2&3=2 and so false, while flags 3 gives true. Bit 0
                // is passed separately.
                if (composer2.O(flags0 & 1, (flags0 & 3) != 2)) {
                    // The size callback is remembered once and reused on recomposition.
                    Object remembered = composer2.L();
                    // A new ImageCallbacks over state2 is built and handed to h0 only when L
                    // returns the o.a marker.
                    if (remembered == o.a) {
                        remembered = new ImageCallbacks(state2, 6);
                        composer2.h0(remembered);
                    }
                    o3.p measuredModifier = l4.b0.l(owner2, (kotlin.jvm.functions.Function1) remembered);
                    l4.p0 provider0 = d2.p.d(o3.c_2.b, true);
                    long tick0 = composer2.T;
                    // Folds the 64-bit value into an int by XORing its high and low halves: for
                    // 0x0000000100000002 the halves 1 and 2 give 3.
                    int tick1 = (int) (tick0 ^ tick0 >>> 32);
                    n1_2 locals = composer2.l();
                    o3.p modifier3 = o3.a_2.c(composer2, measuredModifier);
                    n4.g.s9.getClass();
                    n4.y nodeFactory = n4.f.b;
                    composer2.a0();
                    // The node factory is passed to k only on the S branch, and k0 is called
                    // otherwise; the k.G updates below follow either path.
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    // The measure policy, the locals, the folded int and the modifier are applied
                    // in this order, after the node step and before the children run.
                    k.G(composer2, provider0, n4.f.e_3);
                    k.G(composer2, locals, n4.f.d);
                    k.u(composer2, tick1, n4.f.f);
                    k.C(composer2, n4.f.g);
                    k.G(composer2, modifier3, n4.f.c);
                    // content2 runs before actions2 with the same composer, and p(true) is the
                    // last call on this path.
                    content2.invoke(composer2, 0);
                    actions2.b(modifier2, composer2, 6);
                    composer2.p(true);
                } else {
                    // When O returns false, none of the layout above runs; only R is called before
                    // Unit is returned.
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }
}
