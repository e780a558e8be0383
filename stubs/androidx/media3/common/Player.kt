// Stand-in: media3's Player (androidx.media3:media3-common is not served here; a player is a device
// and renderer, not rebuilt): the members the program's player composables call. See k8.r.
package androidx.media3.common

interface Player {
    var playWhenReady: Boolean
    var volume: Float
    var repeatMode: Int

    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun stop()
    fun release()

    companion object {
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ALL = 2
    }
}
