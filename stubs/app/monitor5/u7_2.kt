// Stand-in: Compose UI's TextUnitKt (n.sp) under the minified name app.monitor5.u7_2 that the code
// calls; Compose is not served. Hands on to ChannelConfig.bits (the packed n.sp).
package app.monitor5

object u7_2 {
    @JvmStatic
    fun q(n: Int): Long = ChannelConfig.bits(n)
}
