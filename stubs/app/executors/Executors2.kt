// Stand-in for a media player's cache loader (media3 / ExoPlayer, not served): its data source;
// a cached file of it becomes a PlayerState.
package app.executors

class Executors2(@JvmField val source: Any?)
