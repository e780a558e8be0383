/*
 * Collects two flows for a BannerAdManager. Kind 0 turns readiness values into the manager's
 * readyState, and other kinds react to VIP session changes by running the manager's gate check and
 * then its trigger.
 */
package app.banner3;

import app.vip.VipMemberState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kind 0 handles readiness Booleans, and any other kind handles VIP session changes. Both return
 * Unit.INSTANCE.
 */
public final class BannerStateCollector implements FlowCollector {
    public final int kind;
    public final BannerAdManager owner;

    public BannerStateCollector(BannerAdManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Boolean ready = (Boolean) obj;
                // Unboxing means a null emission throws NullPointerException.
                boolean readyValue = ready;
                BannerAdManager bannerAdManager = this.owner;
                // Because of short-circuiting, false is always logged and stored without calling
                // checkVipGate, while true is logged and stored only when checkVipGate("ad_ready")
                // returns false.
                if (!readyValue || !bannerAdManager.checkVipGate("ad_ready")) {
                    bannerAdManager.log.logRaw(4,
                            new StringBuilder("banner ready changed, adUnitId[").append(bannerAdManager.adUnitId).append("], scene[").append(bannerAdManager.scene).append("], ready[")
                                    .append(readyValue).append("]").toString());
                    bannerAdManager.readyState.setValue(ready);
                }
                return Unit.INSTANCE;
            }
            default: {
                VipMemberState vipMemberState = (VipMemberState) obj;
                BannerAdManager bannerAdManager = this.owner;
                // The emitted VipMemberState is not read and the gate result is ignored. The check
                // runs before trigger, and both are tagged vip_session_changed.
                bannerAdManager.checkVipGate("vip_session_changed");
                bannerAdManager.trigger("vip_session_changed");
                return Unit.INSTANCE;
            }
        }
    }
}
