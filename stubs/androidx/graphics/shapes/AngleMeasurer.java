// Stand-in for the graphics-shapes outline measurer (the shapes library's measurer is internal to it):
// the length of one cubic along the outline.
package androidx.graphics.shapes;

import shape.CubicCurve;

public interface AngleMeasurer {
    float measureCubic(CubicCurve cubic);
}
