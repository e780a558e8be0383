// Stand-in: Jetpack Compose runtime's parsed source information of a group (function name a, file b)
// under the minified name i6.v0_2 (Compose is not served).
package i6;

public final class v0_2 {
    public final String a;
    public final String b;

    public v0_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
