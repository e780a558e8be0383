/*
 * Holds one fixed collection of report event names, built once when the class loads and shared
 * through a public static field. The names are either bare payment result names or slash-separated
 * paths whose first segment is dt_clck or dt_imp, followed by further segments.
 */
package app.report;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ReportEventFilter {
    /**
     * Kotlin's toSet turns the literal array into a Set, so membership is by exact, case-sensitive
     * string and a repeated literal would collapse into one entry; a new event must be added here
     * with its full path.
     */
    public static final Set<String> eventNames = ArraysKt.toSet(new String[]{
        "PaymentSucc",
        "PaymentFail",
        "PaymentCancel",
        "VIPPaymentEntitlementResult",
        "dt_clck/top_up/terms_of_use",
        "dt_clck/top_up/privacy_policy",
        "dt_clck/top_up/payment_pop/payment",
        "dt_imp/top_up/payment_pop/pop",
        "dt_clck/top_up/get_vip",
        "dt_clck/top_up/product",
        "dt_imp/top_up/scene",
        "dt_clck/top_up/pay_launch",
        "dt_imp/top_up/pay_result",
        "dt_imp/top_up/load_result",
        "dt_imp/top_up/order_create_begin",
        "dt_imp/top_up/order_create_end",
        "dt_imp/top_up/external_page_open_requested",
        "dt_imp/top_up/external_page_open_result",
        "dt_imp/top_up/billing_launch_result",
        "dt_imp/top_up/pay_observation",
        "dt_clck/members_top_up_pop/get_vip_entrance",
        "dt_imp/members_top_up_pop/pop",
        "dt_clck/members_trial_gift_pop/get_vip_entrance",
        "dt_clck/members_trial_gift_pop/get_free",
        "dt_imp/members_trial_gift_pop/pop",
        "dt_clck/booster_warn_pop/get_free",
        "dt_imp/booster_warn_pop/pop",
        "dt_clck/mini_game_list/get_vip_entrance",
        "dt_clck/setting/get_vip_entrance",
        "dt_clck/get_the_reward/get_vip_entrance",
        "dt_clck/detail/get_vip_entrance",
        "dt_clck/tools/get_vip_entrance",
        "dt_clck/recommend/get_vip_entrance",
        "dt_clck/booster/get_vip_entrance"
    });
}
