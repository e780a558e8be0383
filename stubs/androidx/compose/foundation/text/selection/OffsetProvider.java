// Stand-in for Compose foundation's OffsetProvider (see stubs/androidx/compose): where a selection handle sits.
package androidx.compose.foundation.text.selection;

/** Gives the handle's position when asked: the packed value of an Offset (see geometry/Geometry.kt). */
public interface OffsetProvider {
    long provide_F1C5BW0();
}
