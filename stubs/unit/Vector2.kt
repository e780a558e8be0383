// Stand-in for Compose's Velocity (two floats, pixels per second; Compose is not served) under the
// name unit.Vector2 that the fling code calls: only the subtraction it uses.
package unit

data class Vector2(val x: Float, val y: Float) {
    operator fun minus(other: Vector2): Vector2 = Vector2(x - other.x, y - other.y)
}
