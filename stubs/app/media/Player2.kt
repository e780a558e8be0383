// Stand-in names: the repackaged media3 player's listener and media item (stubs/io/bidmachine/media3)
// under the names app.media.Player2 and app.media.MediaEntry that the code's player events use.
package app.media

typealias Player2 = io.bidmachine.media3.common.Player.Listener

typealias MediaEntry = io.bidmachine.media3.common.MediaItem
