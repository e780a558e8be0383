// Stand-in: kotlinx.coroutines' transformLatest flow under the minified name lf0.i: it holds the
// transform that runs on each value (restarted when a newer value comes).
package lf0

import kotlinx.coroutines.flow.FlowCollector

class i(@JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit)
