// Stand-in: kotlinx.coroutines' FlowCollector under the minified name kf0.i that the code's Kotlin
// files implement; it is the served interface itself.
package kf0

typealias i = kotlinx.coroutines.flow.FlowCollector<Any?>
