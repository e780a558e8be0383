package shape;

import java.util.List;

/** A polygon's outline as its features in order. */
public class ShapePolygon {
    public final List features;

    public ShapePolygon(List features) {
        this.features = features;
    }
}
