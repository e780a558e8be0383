/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and passes each changed value to
 * that function. Both values of kind behave the same in every method. equals and hashCode go
 * through the wrapped function, so an adapter made for the same function matches an earlier one.
 */
package app.accelerate.result;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {

    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function; anything else, null included, is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj instanceof Observer)
                        && (obj instanceof FunctionAdapter)
                        ? this.function.equals(
                        ((FunctionAdapter) obj).getFunctionDelegate())
                        : false;
            default:
                return (obj instanceof Observer)
                        && (obj instanceof FunctionAdapter)
                        ? this.function.equals(
                        ((FunctionAdapter) obj).getFunctionDelegate())
                        : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    /**
     * Each value is passed straight through, and the function's return value is discarded.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
