package shape;

import androidx.collection.MutableFloatList;
import androidx.graphics.shapes.AngleMeasurer;

import java.util.List;

/** A measured outline: its measurer, the corners' progress, the cubics and each cubic's start progress (plus 1 at the end). */
public final class MeasuredShape {
    public final AngleMeasurer measurer;
    public final List featureProgress;
    public final List cubics;
    public final MutableFloatList outlineProgress;

    public MeasuredShape(AngleMeasurer measurer, List featureProgress, List cubics, MutableFloatList outlineProgress) {
        this.measurer = measurer;
        this.featureProgress = featureProgress;
        this.cubics = cubics;
        this.outlineProgress = outlineProgress;
    }
}
