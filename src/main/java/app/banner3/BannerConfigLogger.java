/*
 * Logs banner config events at level 4 through the manager's VerificationLogger, but only when
 * enabled is true. The message depends on kind: 0 writes a select entry and any other value writes
 * a check entry. The invoked argument must be a String and is appended after the label. Every call
 * returns Unit.INSTANCE.
 */
package app.banner3;

import app.log.VerificationLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import text.StringUtils;

public final class BannerConfigLogger implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final BannerAdManager manager;
    public final String label;

    public BannerConfigLogger(boolean enabled, BannerAdManager manager, String label, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.manager = manager;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String str = (String) obj;
        switch (kind) {
            case 0:
                if (this.enabled) {
                    this.manager.log.logRaw(4, strings.StringUtils.concat("banner config select, ", this.label, ", ", str));
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    VerificationLogger logger = this.manager.log;
                    // Only the check message passes its argument through StringUtils.truncate with
                    // 1800; the select message logs the argument whole.
                    String truncated = StringUtils.truncate(1800, str);
                    logger.logRaw(4, strings.StringUtils.concat("banner config check, ", this.label, ", ", truncated));
                }
                return Unit.INSTANCE;
        }
    }
}
