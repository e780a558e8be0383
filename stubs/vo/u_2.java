// Stand-in: Kotlin's Ref (kotlin.jvm.internal.Ref) for a captured int under the minified name vo.u_2:
// b holds the value.
package vo;

public final class u_2 {
    public int b;
}
