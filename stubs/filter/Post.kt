// Stand-in for the crash reporter SDK's message filter (not served): whether a message is kept.
package filter

interface Post {
    fun test(msg: Any?): Boolean
}
