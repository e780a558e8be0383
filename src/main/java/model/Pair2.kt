package model

/** One category of a MiniGameProfileModel: a pair of values (e.g. id and name). */
data class Pair2(val first: String, val second: String)
