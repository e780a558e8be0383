// Stand-in: media3's UnstableApi opt-in marker (media3-common is not served here).
package androidx.media3.common.util

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
