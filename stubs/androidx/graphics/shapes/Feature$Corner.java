// Stand-in for the graphics-shapes corner feature (its nested Feature.Corner, named as the callers
// write it): a rounded corner's cubics and whether it is convex.
package androidx.graphics.shapes;

import java.util.List;

import shape.ShapeFeature;

public class Feature$Corner extends ShapeFeature {
    public final boolean convex;

    public Feature$Corner(List cubics, boolean convex) {
        super(cubics);
        this.convex = convex;
    }
}
