package ads

/** What one splash ad load asks for: the placement and how long the load may take. */
class AdLoadParams(
    val placementId: String,
    val timeoutMs: Long,
)
