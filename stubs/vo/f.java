// Stand-in: Kotlin's default-arguments constructor marker (kotlin.jvm.internal.DefaultConstructorMarker)
// under the name vo.f; only ever passed as null to a constructor that fills in defaults.
package vo;

public final class f {
    private f() {
    }
}
