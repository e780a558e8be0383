// Stand-in for Jetpack Compose foundation's interactions (not served) under the minified names the
// code names: h Interaction; k/l/j press, release, cancel; f/g hover enter and exit; d_2/e focus and
// unfocus. An exit or unfocus keeps (a) the enter or focus it ends.
package b2

interface h

class k : h

class l : h

class j : h

class f : h

class g(@JvmField val a: f) : h

class d_2 : h

class e(@JvmField val a: d_2) : h
