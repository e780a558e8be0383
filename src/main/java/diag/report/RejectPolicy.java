package diag.report;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** A function reference standing for LockHolder.newThread(Runnable): the priority pool's thread factory. */
public final class RejectPolicy extends FunctionReference implements Function1 {
    public RejectPolicy(int arity, Object receiver) {
        super(arity, receiver);
    }

    @Override
    public final String getName() {
        return "newThread";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LockHolder.class);
    }

    @Override
    public final String getSignature() {
        return "newThread(Ljava/lang/Runnable;)Ljava/lang/Thread;";
    }

    @Override
    public final Object invoke(Object runnable) {
        return ((LockHolder) this.receiver).newThread((Runnable) runnable);
    }
}
