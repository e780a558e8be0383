// Roles of SortComparator that nothing builds or calls, set aside unchanged (out of the build).
package app.diag

import android.util.Pair
import collectionutil.ListUtils
import com.tencent.tddiag.upload.UploadTask
import gb.MessageFormatter
import io.bidmachine.iab.vast.VastLog
import io.bidmachine.iab.vast.processor.DefaultMediaPicker
import io.bidmachine.iab.vast.tags.MediaFileTag
import n4.Executors2
import stringutil.StringParsing
import tuple.Pair2
import v4.SemanticsOwner
import booster.request.NetworkMetrics
import booster.request.PrimaryComparator
import java.util.Comparator

/**
 * Comparator whose ordering is chosen by [type]; [context] holds the data that ordering needs.
 */
class SortComparatorRoles(context: Any?, val type: Int) :
    java.util.Comparator<Any?> {
    /**
     * Holds whatever the chosen branch casts it to, such as a label set, a media picker, a process
     * name or a comparator to delegate to.
     */
    val context: Any? = context

    override fun compare(msg: Any?, o2: Any?): Int {
        when (type) {
            0 -> {
                // Upload type 1 goes first, then type 3 with a listed label, then other type 3, then the rest.
                val m: UploadTask = msg as UploadTask
                val o: UploadTask = o2 as UploadTask
                val list: Set<String> = context as Set<String>
                // Worked case: a type 1 task scores 0 and a type 3 task with an unlisted label
                // scores 2, so the result is -2 and the type 1 task sorts first; tasks of any
                // other type both score 100 and compare equal.
                var s1 = 100
                when (m.uploadType) {
                    1 -> s1 = 0
                    3 -> if (ListUtils.contains(list, m.label)) {
                        s1 = 1
                    } else {
                        s1 = 2
                    }
                }
                var s2 = 100
                when (o.uploadType) {
                    1 -> s2 = 0
                    3 -> if (ListUtils.contains(list, o.label)) {
                        s2 = 1
                    } else {
                        s2 = 2
                    }
                }
                return s1 - s2
            }

            1 -> {
                // Delegates to the Mode in context and narrows its numeric result to an Int.
                return ((context as Mode).invoke(
                    msg,
                    o2
                ) as Number).toInt()
            }

            2 -> {
                val first: Pair<*, MediaFileTag> = msg as Pair<*, MediaFileTag>
                val second: Pair<*, MediaFileTag> = o2 as Pair<*, MediaFileTag>
                // Files are ordered by how close their width times height is to the picker's
                // value; for example, with a value of 230400, a 640x360 file has a difference of 0
                // and sorts before a 1280x720 file, whose difference is 691200.
                val firstArea: Int = first.second.width * first.second.height
                val secondArea: Int = second.second.width * second.second.height
                val picker: DefaultMediaPicker = context as DefaultMediaPicker
                val firstDelta: Int = Math.abs(firstArea - DefaultMediaPicker.a(picker))
                val secondDelta: Int = Math.abs(secondArea - DefaultMediaPicker.a(picker))
                VastLog.d("DefaultMediaPicker", "AreaComparator: obj1 - %d, obj2 - %d", firstDelta, secondDelta)
                val result: Int
                if (firstDelta < secondDelta) {
                    result = -1
                } else if (firstDelta > secondDelta) {
                    result = 1
                } else {
                    result = 0
                }
                return result
            }

            4 -> {
                val process: String? = context as String?
                val first: Map<*, *> = msg as Map<*, *>
                // The elapsed value counts only when the entry's process matches context and
                // parses as a long; otherwise the entry gets Long.MIN_VALUE, so all such entries
                // compare equal to each other.
                val m: Long = if (first["reconcile_process"] == process) {
                    (first["reconcile_elapsed"] as String?)
                        ?.let { StringParsing.toLongOrNull(it) }
                        ?: Long.MIN_VALUE
                } else {
                    Long.MIN_VALUE
                }
                val second: Map<*, *> = o2 as Map<*, *>
                val o: Long = if (second["reconcile_process"] == process) {
                    (second["reconcile_elapsed"] as String?)
                        ?.let { StringParsing.toLongOrNull(it) }
                        ?: Long.MIN_VALUE
                } else {
                    Long.MIN_VALUE
                }
                return MessageFormatter.compareValues(m, o)
            }

            5 -> {
                // The comparator in context decides first; only a tie falls back to comparing the
                // owners' nodes.
                var r: Int = (context as Comparator<Any?>).compare(msg, o2)
                if (r == 0) {
                    r = Executors2.COMPARATOR.compare(
                        (msg as SemanticsOwner).node,
                        (o2 as SemanticsOwner).node
                    )
                }
                return r
            }

            6 -> {
                // Ties are broken by each owner's order value.
                var l: Int = (context as SortComparator).compare(msg, o2)
                if (l == 0) {
                    l =
                        MessageFormatter.compareValues((msg as SemanticsOwner).order, (o2 as SemanticsOwner).order)
                }
                return l
            }

            7 -> {
                // Ties are broken by packet loss rate, with the first argument's value passed
                // first.
                val r: Int = (context as PrimaryComparator).compare(msg, o2)
                if (r == 0) {
                    return MessageFormatter.compareValues(
                        ((msg as Pair2<*, *>).payload as NetworkMetrics).packetLossRate,
                        ((o2 as Pair2<*, *>).payload as NetworkMetrics).packetLossRate
                    )
                }
                return r
            }

            else -> {
                var i: Int = (context as SortComparator).compare(msg, o2)
                if (i == 0) {
                    // The arguments are swapped here, with o2's bandwidth passed first, so this
                    // tie-break runs the opposite way to the packet loss one.
                    i = MessageFormatter.compareValues(
                        ((o2 as Pair2<*, *>).payload as NetworkMetrics).bandwidthKbps,
                        ((msg as Pair2<*, *>).payload as NetworkMetrics).bandwidthKbps
                    )
                }
                return i
            }
        }
    }

    /**
     * Builds the type 5 comparator, which uses node order as a tie-breaker.
     */
    constructor(comparator: Comparator<*>) : this(comparator, 5)
}
