package color.space

/** The model of a color space and how many components a color in it has. */
enum class ColorModel(val componentCount: Int) {
    Rgb(3),
    Xyz(3),
    Lab(3),
    Cmyk(4),
}
