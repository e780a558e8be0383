// Stand-in: Kotlin's empty list (kotlin.collections.EmptyList) under the minified name fo.r_2.b_3
// that the code reads; hands on Kotlin's own instance.
package fo;

public final class r_2 {
    public static final kotlin.collections.EmptyList b_3 = kotlin.collections.EmptyList.INSTANCE;

    private r_2() {
    }
}
