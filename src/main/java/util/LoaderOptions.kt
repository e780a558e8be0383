package util

import decoding.ExifOrientationPolicy

/**
 * The image loader's options: whether a file's cache key carries its last-modified time, whether
 * HTTP cache headers are obeyed, how many bitmaps may decode at once, and the EXIF policy.
 */
class LoaderOptions(
    @JvmField val addLastModifiedToKey: Boolean = true,
    @JvmField val respectCacheHeaders: Boolean = true,
    @JvmField val decoderParallelism: Int = 4,
    @JvmField val exifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
