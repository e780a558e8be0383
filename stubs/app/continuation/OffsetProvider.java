// Stand-in for computeContentBounds of Jetpack Compose foundation's text context menu toolbar handler
// (not served; app.continuation.OffsetProvider in the context-menu code): the content's bounds
// (geometry.AdSize2) in the given coordinates, or null when there are none.
package app.continuation;

public interface OffsetProvider extends kotlin.jvm.functions.Function1<Object, Object> {
}
