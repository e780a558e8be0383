package decoding

/** Which decoded images are turned to their EXIF orientation. */
enum class ExifOrientationPolicy {
    /** None. */
    IGNORE,

    /** Only the formats that carry EXIF orientation in practice (JPEG, HEIF, WebP). */
    RESPECT_PERFORMANCE,

    /** Every image. */
    RESPECT_ALL,
}
