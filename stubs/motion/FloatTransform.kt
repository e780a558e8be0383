// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): a float-to-float transform.
package motion

interface FloatTransform {
    fun transform(value: Float): Float
}
