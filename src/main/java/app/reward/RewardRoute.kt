package app.reward

/**
 * Which SDK serves reward ads, from the experiment server.exp_pz_reward_max (RewardRouteResolver):
 * "max" -> EXP_MAX, "topon" -> EXP_TOPON, anything else -> FALLBACK_TOPON.
 */
enum class RewardRoute {
    EXP_MAX,
    EXP_TOPON,
    FALLBACK_TOPON,
}
