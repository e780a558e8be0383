package shape;

/** One cubic Bezier segment of an outline: anchor 0, control 0, control 1, anchor 1 (x, y each). */
public class CubicCurve {
    public final float[] points;

    public CubicCurve(float[] points) {
        this.points = points;
    }
}
