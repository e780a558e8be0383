// Stand-in for Jetpack Compose UI's key event reads (KeyEvent_androidKt; Compose is not served)
// under the minified name f4.c_2 that the code names as a property's owner.
package f4;

public final class c_2 {
    private c_2() {
    }
}
