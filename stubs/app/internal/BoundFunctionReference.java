// Stand-in: Kotlin's FunctionReferenceImpl (a bound callable reference) under the name the code
// extends (app.compose.ScrollableFunctionReference): arity, flags, owner, receiver, name, signature.
package app.internal;

import kotlin.jvm.internal.FunctionReference;

public class BoundFunctionReference extends FunctionReference {

    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
