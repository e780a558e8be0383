package ui.reveal;

/**
 * Centre and radius of a circular reveal; Float.MAX_VALUE as the radius leaves it fully open.
 */
public final class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo() {
    }

    public RevealInfo(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
