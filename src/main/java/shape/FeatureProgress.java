package shape;

/** Where a feature (a corner) lies along the measured outline, as a fraction 0..1. */
public final class FeatureProgress {
    public final float progress;
    public final ShapeFeature feature;

    public FeatureProgress(float progress, ShapeFeature feature) {
        this.progress = progress;
        this.feature = feature;
    }
}
