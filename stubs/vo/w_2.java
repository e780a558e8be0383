// Stand-in: Kotlin's Ref (kotlin.jvm.internal.Ref) for a captured Object under the minified name vo.w_2:
// b holds the value.
package vo;

public final class w_2 {
    public Object b;
}
