package ads.bridge

/**
 * One entry of a linked history (kind 27: app.continuation.TextHistoryBuffer's text states, newest
 * first): value is the entry's state, lock the next (older) entry, null at the end.
 */
class Node(val kind: Int, var lock: Any?, var value: Any?)
