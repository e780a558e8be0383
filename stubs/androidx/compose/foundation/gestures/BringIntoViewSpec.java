// Stand-in: Compose foundation's BringIntoViewSpec (Compose is not served): how far to scroll to bring
// a rect into view.
package androidx.compose.foundation.gestures;

public interface BringIntoViewSpec {
}
