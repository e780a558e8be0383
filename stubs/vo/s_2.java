// Stand-in: Kotlin's Ref (kotlin.jvm.internal.Ref) for a captured boolean under the minified name vo.s_2:
// b holds the value.
package vo;

public final class s_2 {
    public boolean b;
}
