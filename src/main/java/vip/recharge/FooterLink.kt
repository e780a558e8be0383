package vip.recharge

/** The links of the VIP recharge page's footer, in the order VipFooterItem numbers them. */
enum class FooterLink {
    PRIVACY_POLICY,
    TERMS_OF_USE,
    MANAGE_SUBSCRIPTION,
}
