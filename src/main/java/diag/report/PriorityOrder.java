package diag.report;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** A function reference standing for LockHolder.compare(Runnable, Runnable): the priority pool's queue order. */
public final class PriorityOrder extends FunctionReference implements Function2 {
    public PriorityOrder(int arity, Object receiver) {
        super(arity, receiver);
    }

    @Override
    public final String getName() {
        return "compare";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LockHolder.class);
    }

    @Override
    public final String getSignature() {
        return "compare(Ljava/lang/Runnable;Ljava/lang/Runnable;)I";
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LockHolder) this.receiver).compare((Runnable) first, (Runnable) second);
    }
}
