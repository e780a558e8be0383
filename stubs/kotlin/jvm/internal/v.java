// Stand-in: Kotlin's PropertyReference1Impl (a reference to a one-receiver property, such as
// KeyEvent::isCtrlPressed) under the minified name kotlin.jvm.internal.v that the code names.
// Hands on to the standard library's class; a subclass gives get(receiver).
package kotlin.jvm.internal;

public class v extends PropertyReference1Impl {
    public v(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
