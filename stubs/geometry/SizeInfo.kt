// Stand-in for Jetpack Compose UI's Size (Compose is not served) under the name the program's code
// gives it (geometry.SizeInfo): width and height as float bits in one long, width in the high half.
package geometry

class SizeInfo(@JvmField val packedValue: Long)
