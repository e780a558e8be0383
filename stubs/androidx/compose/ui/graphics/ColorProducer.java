// Stand-in for Jetpack Compose UI (see androidx/compose/ui/Modifier.kt).
package androidx.compose.ui.graphics;

/** Gives a colour when asked: the packed value of a Color (see Graphics.kt). */
public interface ColorProducer {
    long invoke_0d7_KjU();
}
