package app.vpn2

data class LogLine(
    val level: Int,
    val tag: String,
    val text: String,
    val time: Long
) {
    /**
     * Levels 5 and above are always flagged. Lower levels are flagged only for XrayCore lines
     * carrying the marker.
     */
    val networkQuality = if (level >= 5) true else tag == "XrayCore" && text.contains("[NetworkQuality]")

    /** A flagged line is kept when the relay buffer is full (the name the relay uses). */
    val pinned: Boolean get() = networkQuality

    /**
     * networkQuality is left out because it derives from the other fields.
     */
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + level
        result = 31 * result + tag.hashCode()
        return 31 * result + text.hashCode()
    }

    override fun toString(): String = "Line(time=$time, level=$level, tag=$tag, text=$text)"
}
