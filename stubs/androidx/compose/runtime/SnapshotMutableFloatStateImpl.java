// Stand-in for Jetpack Compose runtime's SnapshotMutableFloatStateImpl (not served): a float state.
// The stand-in Compose keeps no snapshots: the value is a plain field.
package androidx.compose.runtime;

public class SnapshotMutableFloatStateImpl {
    private volatile float value;

    public SnapshotMutableFloatStateImpl(float value) {
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }

    public void setFloatValue(float value) {
        this.value = value;
    }
}
