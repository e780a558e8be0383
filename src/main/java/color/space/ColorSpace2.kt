/*
 * Base for color spaces that checks the name and id at construction and leaves component coding,
 * conversion and RGB packing to subclasses; equality needs the same runtime class, id, name and
 * model.
 */
package color.space

abstract class ColorSpace2(name: String, model: ColorModel, id: Int) {
    val model: ColorModel
    val id: Int
    val name: String

    init {
        // An empty name throws IllegalArgumentException; a blank one such as " " passes.
        require(!name.isEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // The id must lie in -1..63 inclusive, so 64 or -2 throws IllegalArgumentException.
        require(!(id < -1 || id > 63)) { "The id must be between -1 and 63" }

        this.name = name
        this.model = model
        this.id = id
    }

    open val isWideGamut: Boolean
        get() = false

    abstract fun decodeComponent(v: Int): Float

    abstract fun encodeComponent(v: Int): Float

    abstract fun convertTo(x: Float, y: Float, z: Float, a: Float, dest: ColorSpace2?): Long

    abstract fun packRgb(r: Float, a: Float, b: Float): Long

    abstract fun unpackRgb(x: Float, y: Float, z: Float): Float

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        // Comparing exact classes keeps a subclass from equaling its parent even when all fields
        // match.
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val colorSpace = o as ColorSpace2

        if (id != colorSpace.id) {
            return false
        }
        if (name != colorSpace.name) {
            return false
        }

        return model.equals(colorSpace.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=$model)"
    }
}
