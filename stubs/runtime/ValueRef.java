// Stand-in: Kotlin's captured-variable box (kotlin.jvm.internal.Ref.ObjectRef) as the code names it,
// runtime.ValueRef.
package runtime;

public final class ValueRef {
    public Object element;
}
