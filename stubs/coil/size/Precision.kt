// Stand-in: Coil's Precision (see coil/request/ImageRequest.kt): whether the image must be loaded at
// exactly the requested size.
package coil.size

enum class Precision { EXACT, INEXACT, AUTOMATIC }
