// Stand-in: Kotlin's Ref (kotlin.jvm.internal.Ref) for a captured float under the minified name vo.t_2:
// b holds the value.
package vo;

public final class t_2 {
    public float b;
}
