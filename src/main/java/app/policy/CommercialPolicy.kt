package app.policy

/**
 * Whether a mini game may start without a signed-in account, by its commercial type (the play-info
 * answer's commercial_type; 0 when none is known). A commercial game (any type but 0) is tied to
 * an account; a non-commercial one also starts for a guest, with a guest auth code.
 */
object CommercialPolicy {
    @JvmStatic
    fun requiresLogin(commercialType: Int): Boolean = commercialType != 0
}
