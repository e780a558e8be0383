// Stand-in name: Jetpack Compose UI's MeasurePolicy under the name the program's composables give a
// layout's policy (app.ui.retry.RetryActionBar); Compose is not served.
package app.state.value;

import androidx.compose.ui.layout.MeasurePolicy;

public interface LayoutPolicy extends MeasurePolicy {
}
