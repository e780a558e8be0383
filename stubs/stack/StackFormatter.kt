// Stand-in for RMonitor's stack text formatter under the name the code gives it
// (stack.StackFormatter): a looper message's stack frames as text, one frame a line. RMonitor is
// not served on Maven Central.
package stack

class StackFormatter {
    companion object {
        @JvmStatic
        fun format(formatter: StackFormatter, frames: List<*>): String = frames.joinToString("\n")
    }
}
