package shape;

import java.util.List;

/** One feature of a polygon's outline (an edge or a corner): its cubics in order. */
public class ShapeFeature {
    public final List cubics;

    public ShapeFeature(List cubics) {
        this.cubics = cubics;
    }
}
