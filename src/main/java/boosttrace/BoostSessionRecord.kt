package boosttrace

/** One boost attempt as SolteZoManager.sendBoostRequest starts it. */
class BoostSessionRecord(
    val sessionId: String,
    val boostId: String,
    val gameId: String,
    val packageName: String,
    val serverName: String,
    val type: String,
    val sourceName: String,
) {
    override fun toString(): String =
        "session=$sessionId, boost=$boostId, game=$gameId, package=$packageName, server=$serverName, type=$type, source=$sourceName"
}
