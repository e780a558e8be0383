package et

/**
 * The event "VPN consent is still needed" that a booster switch hands to sd.a_2.b (p kind 10);
 * [a] is its one instance.
 */
class e private constructor() {
    companion object {
        @JvmField
        val a = e()
    }
}
