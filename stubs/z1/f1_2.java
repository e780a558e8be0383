// Stand-in: Jetpack Compose foundation's Orientation under the minified name z1.f1_2 that the code
// calls; Compose is not served (see androidx/compose/runtime/Composer.kt).
package z1;

public enum f1_2 {
    Vertical,
    Horizontal
}
