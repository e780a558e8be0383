// Stand-in: Kotlin's FunctionReferenceImpl (a callable reference, such as view::startDrag) under the
// minified name kotlin.jvm.internal.k that the code names, with its parameters in the order the code
// passes them; hands on to the standard library's FunctionReference.
package kotlin.jvm.internal;

public class k extends FunctionReference {
    public k(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
