// Stand-in: Compose foundation's text drag state under the minified name k2.n0 that the code reads
// (c: the observer a selection drag goes to); Compose is not served.
package k2

open class n0(@JvmField val c: v2.SelectionObserver)
