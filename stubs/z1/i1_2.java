// Stand-in: Jetpack Compose foundation's press-gesture scope under the minified name z1.i1_2 that
// the code casts a tap detector's receiver to; Compose is not served (see
// androidx/compose/runtime/Composer.kt). It holds nothing: no caller reads a member.
package z1;

public final class i1_2 {
}
