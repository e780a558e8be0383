// Stand-in name: the repackaged media3 simple player's state (stubs/playback/PlayerState.java) under the
// name app.player.PlayerState that the code's player events read the timeline of.
package app.player

typealias PlayerState = playback.PlayerState
