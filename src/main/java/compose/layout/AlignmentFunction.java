/*
 * Computes a packed offset that places content of a packed size within a packed space.
 */
package compose.layout;

import androidx.compose.ui.unit.LayoutDirection;

public interface AlignmentFunction {
    long align(long size, long space, LayoutDirection layoutDirection);
}
