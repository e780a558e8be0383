// Stand-in name: Compose runtime's ComposableLambdaImpl(key, tracked, block) under the minified name
// i3.h that the code builds its list items' composable lambdas with and casts to (from Java too):
// the stubs' ComposableLambdaImpl under that name.
package i3

import androidx.compose.runtime.internal.ComposableLambdaImpl

class h(key: Int, tracked: Boolean, block: Any?) : ComposableLambdaImpl(key, tracked, block)
