// Stand-in: Coil's AsyncImagePainter.State (the painter's state: f loading, g success, e error) under
// the minified name lc.h; coil-compose is not served.
package lc

abstract class h
