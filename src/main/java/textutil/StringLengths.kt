package textutil

/** Lengths of texts built by joining parts. */
object StringLengths {
    /**
     * The length of a text of [textLength] characters joined to [label] by a separator of
     * [separatorLength] characters.
     */
    @JvmStatic
    fun total(textLength: Int, separatorLength: Int, label: String): Int = textLength + separatorLength + label.length
}
