// Stand-in: Coil's SubcomposeAsyncImageScope (the scope a slot of SubcomposeAsyncImage composes in)
// under the minified name lc.u; coil-compose is not served. No member of it is called.
package lc

interface u
