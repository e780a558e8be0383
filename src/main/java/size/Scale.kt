package size

/** How an image meets a size: FILL covers it (cropping the rest), FIT fits inside it. */
enum class Scale {
    FILL,
    FIT,
}
