// Stand-in for the crash reporter SDK's object constructor (not served): makes a new instance.
package post

interface PostTask {
    fun construct(): Any
}
