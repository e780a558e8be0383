// Roles of RunnableTask that nothing builds or calls, set aside unchanged (out of the build).
package app.task2;

import android.content.Context;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.v2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.vungle.ads.internal.network.q;
import com.vungle.ads.internal.network.r;
import text.StringUtils;
import app.boost2.BoostRewardRetryManager;
import app.boost2.PendingReward;
import app.log.VerificationLogger;
import numbers.MathUtils;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.exoplayer.analytics.MediaMetricsListener;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.j0;
import java.util.Map;

public final class RunnableTaskRoles implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VideoReportInner.b((VideoReportInner) this.target, this.payload, this.flag, (String) this.extra);
                return;
            }
            case 1: {
                EventServiceImpl.a((EventServiceImpl) this.target, (String) this.extra, (Map) this.payload, this.flag);
                return;
            }
            case 2: {
                v2_2.o(this.flag, (MaxRewardedAdListener) this.target, (MaxAd) this.payload, (MaxReward) this.extra);
                return;
            }
            case 3: {
                v2_2.N(this.flag, (MaxNativeAdListener) this.target, (MaxNativeAdView) this.payload, (MaxAd) this.extra);
                return;
            }
            case 4: {
                v2_2.f(this.flag, (MaxAdListener) this.target, (String) this.extra, (MaxError) this.payload);
                return;
            }
            case 5: {
                v2_2.K(this.flag, (MaxAdExpirationListener) this.target, (MaxAd) this.payload, (MaxAd) this.extra);
                return;
            }
            case 6: {
                v2_2.g(this.flag, (MaxAdListener) this.target, (MaxAd) this.payload, (MaxError) this.extra);
                return;
            }
            case 7: {
                v2_2.B(this.flag, (MaxNativeAdListener) this.target, (String) this.extra, (MaxError) this.payload);
                return;
            }
            case 8: {
                PlayerId playerId = (PlayerId) this.extra;
                MediaMetricsListener mediaMetricsListener = MediaMetricsListener.create((Context) this.target);
                // On null only a warning is logged; no listener is added and the player id keeps
                // its session id.
                if (mediaMetricsListener == null) {
                    Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // flag controls only whether the listener is attached; the session id is set
                // either way.
                if (this.flag) {
                    ((j0) this.payload).addAnalyticsListener(mediaMetricsListener);
                }
                playerId.setLogSessionId(mediaMetricsListener.getLogSessionId());
                return;
            }
        }
        // Runs for kind 10 and any other unlisted kind; target must be r and payload q.
        r.a((r) this.target, (q) this.payload, (String) this.extra, this.flag);
    }

    public RunnableTaskRoles(Context target, boolean flag, j0 payload, PlayerId extra) {
        this.kind = 8;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    public RunnableTaskRoles(EventServiceImpl target, String extra, Map payload, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
        this.flag = flag;
    }

    public RunnableTaskRoles(VideoReportInner target, Object payload, boolean flag, String extra) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Sets kind 10, which run handles after the switch, not in a case.
     */
    public RunnableTaskRoles(r target, q payload, String extra, boolean flag) {
        this.kind = 10;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Kind 9: target is the error code, payload the message and flag is keepPending.
     */
    public RunnableTaskRoles(String extra, Integer target, String payload, boolean flag) {
        this.kind = 9;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fits kinds 4 and 7, which read extra as String and payload as MaxError.
     */
    public RunnableTaskRoles(boolean flag, Object target, String extra, MaxError payload, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }
}
