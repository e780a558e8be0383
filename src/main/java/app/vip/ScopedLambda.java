/*
 * Acts as a three-argument suspend function whose state field picks the argument types: states 0
 * to 2 take a String, a Long and a continuation, states 3 and 5 an Offset with a scope or a
 * z1.i1_2, and state 4 a scope with a number. invoke builds a new ScopedLambda with the same state
 * and runs its invokeSuspend at once. invokeSuspend passes its input to a_2.q, then returns FALSE
 * for states 0 to 2 and Unit for the rest; it never returns the suspended marker.
 */
package app.vip;

public final class ScopedLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int state;

    /**
     * The first argument is the arity handed to SuspendLambda; each instance created in invoke
     * passes 3.
     */
    public ScopedLambda(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.state = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.state) {
            case 0:
                String str = (String) obj;
                Long l = (Long) obj2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The arguments are cast but not otherwise used; a wrongly typed argument still
                // throws ClassCastException at the cast, while null passes it.
                return new ScopedLambda(3, continuation, 0).invokeSuspend(unit);
            case 1:
                String str2 = (String) obj;
                Long l2 = (Long) obj2;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                return new ScopedLambda(3, continuation2, 1).invokeSuspend(unit2);
            case 2:
                String str3 = (String) obj;
                Long l3 = (Long) obj2;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj3;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                return new ScopedLambda(3, continuation3, 2).invokeSuspend(unit3);
            case 3:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
                // getPackedValue is called on the Offset, so a null Offset throws
                // NullPointerException; the number in state 4 is unboxed the same way.
                long j = ((androidx.compose.ui.geometry.Offset) obj2).getPackedValue();
                kotlin.coroutines.Continuation continuation4 = (kotlin.coroutines.Continuation) obj3;
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                return new ScopedLambda(3, continuation4, 3).invokeSuspend(unit4);
            case 4:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
                float f = ((Number) obj2).floatValue();
                kotlin.coroutines.Continuation continuation5 = (kotlin.coroutines.Continuation) obj3;
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                return new ScopedLambda(3, continuation5, 4).invokeSuspend(unit5);
            // Any state above 4 lands here, and the new instance always gets state 5.
            default:
                z1.i1_2 stateHolder = (z1.i1_2) obj;
                long j2 = ((androidx.compose.ui.geometry.Offset) obj2).getPackedValue();
                kotlin.coroutines.Continuation continuation6 = (kotlin.coroutines.Continuation) obj3;
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                return new ScopedLambda(3, continuation6, 5).invokeSuspend(unit6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.state) {
            case 0:
            case 1:
            case 2:
                androidx.appcompat.app.a_2.q(obj);
                return Boolean.FALSE;
            default:
                androidx.appcompat.app.a_2.q(obj);
                return unit;
        }
    }
}
