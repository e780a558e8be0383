// Stand-in name: Jetpack Compose UI text's AnnotatedString as the program's cursor code types it
// (y2.e_2; not served): the stubs' AnnotatedString implements it.
package y2;

public interface e_2 {
}
