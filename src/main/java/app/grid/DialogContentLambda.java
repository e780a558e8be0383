/*
 * Restart lambda that Compose calls to run DialogHost.showDialog again with the captured dialog
 * state, dismiss callback, size limit and content. The Composer comes in as the first argument;
 * the Integer argument is only cast.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.tools.DialogState;

import kotlin.Unit;

import l3.SizeValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final Function0 changed;
    public final SizeValue defaultFlags;
    public final int delegate;
    public final int delegateMethod;
    public final DialogState property;
    public final ComposableLambdaImpl value;

    public DialogContentLambda(DialogState property, Function0 changed, SizeValue defaultFlags, ComposableLambdaImpl value, int delegate, int delegateMethod) {
        this.property = property;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
        this.value = value;
        this.delegate = delegate;
        this.delegateMethod = delegateMethod;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Re-run the composable with the changed flags of the restarted group.
        int updatedChanged = androidx.compose.runtime.j_2.D(this.delegate | 1);
        // The delegate field is the original changedFlags. delegateMethod is passed as
        // showDialog's defaultFlags, so a sizeLimit that was omitted on the first call still
        // counts as omitted on restart.
        DialogHost.showDialog(this.property, this.changed, this.defaultFlags, this.value, composer, updatedChanged, this.delegateMethod);
        return Unit.INSTANCE;
    }
}
