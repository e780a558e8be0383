// Stand-in: Play services measurement's queued upload batch, as its upload callback reads it (measurement is not served).
package ui

class QueuedBatch(@JvmField val rowId: Long)
