// Stand-in: Compose's Velocity (an inline class over a packed Long: x and y as two floats) under
// the name the code unboxes (app.compose.ScrollableFunctionReference).
package app.unit;

public final class PackedVelocity {
    public final long packedValue;

    public PackedVelocity(long packedValue) {
        this.packedValue = packedValue;
    }
}
