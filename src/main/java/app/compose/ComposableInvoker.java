/*
 * Function2 that forwards its stored values to one of three composable functions, chosen by n. n 0
 * goes to PlayerComposablesKt.Spinner, n 1 goes to com.bumptech.glide.d_2.f, and any other n goes
 * to PanelComposablesKt.Panel. lambdaParam and paramParam are cast differently in each branch, so
 * their types must match n. Each branch passes along the androidx.compose.runtime.u first argument
 * and returns Unit.
 */
package app.compose;

import app.function.Action;
import kotlin.jvm.functions.Function2;
import functions.ComposableFunction;
import kotlin.Unit;
import app.panel.PanelComposablesKt;
import app.spec.PanelSpec;
import app.state.PanelState;

import compose.layout.Modifier2;

public final class ComposableInvoker implements Function2 {
    public final int n;
    public final boolean falgParam;
    /**
     * Passed on as k.J(flgParams | 1), so the lowest bit is always set: 4 becomes 5 and 5 stays 5.
     */
    public final int flgParams;
    public final Object lambdaParam;
    public final Object paramParam;

    public ComposableInvoker(Object lambdaParam, int flgParams, Object paramParam, int n, boolean falgParam) {
        this.n = n;
        this.falgParam = falgParam;
        this.lambdaParam = lambdaParam;
        this.paramParam = paramParam;
        this.flgParams = flgParams;
    }

    /**
     * Fixes n at 1, so invoke takes the d_2.f branch with modifier2 as lambdaParam and action as
     * paramParam.
     */
    public ComposableInvoker(Modifier2 modifier2, Action action, boolean z, int i) {
        this.n = 1;
        this.falgParam = z;
        this.lambdaParam = modifier2;
        this.paramParam = action;
        this.flgParams = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.n) {
            case 0: {
                Modifier2 modifier = (Modifier2) this.lambdaParam;
                ComposableFunction content = (ComposableFunction) this.paramParam;
                androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                int J = androidx.compose.runtime.k.J(this.flgParams | 1);
                PlayerComposablesKt.Spinner(this.falgParam, modifier, content, uVar, J);
                break;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) this.lambdaParam;
                Action action = (Action) this.paramParam;
                androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                int J = androidx.compose.runtime.k.J(this.flgParams | 1);
                com.bumptech.glide.d_2.f(modifier, action, this.falgParam, uVar, J);
                break;
            }
            // Any n other than 0 or 1 lands here and needs a PanelState and a PanelSpec, or the
            // casts throw ClassCastException.
            default: {
                PanelState state = (PanelState) this.lambdaParam;
                PanelSpec spec = (PanelSpec) this.paramParam;
                androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                int J = androidx.compose.runtime.k.J(this.flgParams | 1);
                PanelComposablesKt.Panel(this.falgParam, state, spec, uVar, J);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
