// Stand-in for androidx.graphics:graphics-shapes' PointTransformer: the served interface's method
// has a JVM name with a hyphen (it returns an inline class), which Java code cannot implement; the
// program's Java implements it as transform_XgqJiTY, the packed (x, y) result in one long.
package androidx.graphics.shapes;

public interface PointTransformer {
    long transform_XgqJiTY(float x, float y);
}
