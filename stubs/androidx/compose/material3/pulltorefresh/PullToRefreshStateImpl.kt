// Stand-in for Jetpack Compose Material 3's pull-to-refresh state (androidx.compose.material3.pulltorefresh,
// PullToRefreshStateImpl); Compose is not served. It keeps how far the list is pulled (0 at rest).
package androidx.compose.material3.pulltorefresh

class PullToRefreshStateImpl {
    /** How far the indicator is pulled, as a fraction of the refresh threshold. */
}
