// Stand-in: Compose animation's arc spline segment (ArcSpline.Arc; Compose is not served): one segment of a
// keyframe path from (x1, y1) at time1 to (x2, y2) at time2, in the given arc mode. It computes nothing.
package v1

class ArcSegment(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
