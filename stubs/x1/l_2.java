// Stand-in name: Jetpack Compose UI's Brush as the program's cursor code types it (x1.l_2; not
// served): the stubs' Brush (androidx.compose.ui.graphics.Brush) implements it.
package x1;

public interface l_2 {
}
