// Stand-in: Jetpack Compose UI graphics' Shadow (packed colour, offset packed as two floats' bits x high
// and y low, blur radius) under the name the clipboard code gives it. Compose is not served.
package v3;

public final class ShadowSpec {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowSpec(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
