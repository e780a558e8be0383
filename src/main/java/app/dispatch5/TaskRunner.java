/*
 * Runs one deferred call picked by an integer selector, so one Runnable class can carry many
 * different two-object jobs to an executor or handler. The constructor stores a selector, a
 * receiver object and one argument. run() switches on the selector, casts both objects to the
 * types that branch expects, and invokes the call. Most branches forward to a single static or
 * instance method. The inline branches cover an ad waterfall step, SDK start-up, audio-device
 * tracking on wearables and applying a player state update once its pending acknowledgements reach
 * zero.
 */
package app.dispatch5;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import kotlinx.coroutines.CancellableContinuation;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AnrListener;
import io.appmetrica.analytics.DeferredDeeplinkListener;
import io.appmetrica.analytics.DeferredDeeplinkParametersListener;
import io.appmetrica.analytics.ExternalAttribution;
import io.appmetrica.analytics.Revenue;
import io.appmetrica.analytics.coreapi.event.AppMetricaEvent;
import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import io.appmetrica.analytics.impl.Ic;
import io.appmetrica.analytics.impl.Jf;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Q0;
import io.appmetrica.analytics.impl.Rf;
import io.appmetrica.analytics.impl.Y;
import io.appmetrica.analytics.impl.f9_2;
import io.appmetrica.analytics.impl.ha_2;
import io.appmetrica.analytics.impl.mb_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.appmetrica.analytics.profile.UserProfile;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.d_2;
import io.bidmachine.ads.networks.gam_dynamic.w;
import io.bidmachine.ads.networks.gam_dynamic.x;
import io.bidmachine.ads.networks.gam_dynamic.y;
import io.bidmachine.b2_2;
import io.bidmachine.b3_2;
import io.bidmachine.core.Logger;
import io.bidmachine.e3_2;
import io.bidmachine.i3_2;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.internal.H;
import io.bidmachine.internal.o;
import io.bidmachine.k1_2;
import io.bidmachine.l2_2;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate;
import io.bidmachine.media3.exoplayer.i0;
import io.bidmachine.media3.exoplayer.j0;
import io.bidmachine.media3.exoplayer.p;
import io.bidmachine.media3.exoplayer.s1_2;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.t;
import io.bidmachine.media3.exoplayer.u1_2;
import io.bidmachine.o2_2;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.s2_2;
import io.bidmachine.u2_2;
import io.bidmachine.util.SharedPreferenceUtilsKt;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.Tag;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import media2.ServiceHolder;
import playback.PlayerState;

/**
 * Runnable that performs one of several deferred calls, chosen by the task type.
 */
public final class TaskRunner implements Runnable {
    /**
     * Picks the branch in run(): 0 through 28 each have a case, and any other value, negative
     * included, falls to the default playback-update branch.
     */
    public final int taskType;
    /**
     * Receiver of the call; its runtime type must match what the chosen branch casts to, or run()
     * throws ClassCastException when it executes rather than when the task is built.
     */
    public final Object target;
    /**
     * Single parameter handed to the call, cast per branch the same way as target; some branches
     * use it as a Context, others as a payload.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a wrong selector/type pairing only
     * surfaces when run() executes.
     */
    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        // Used only by the default branch; it starts true and is cleared there when there is no
        // latched discontinuity or when the period and position are unchanged.
        boolean discontinuity = true;
        switch (i) {
            case 0:
                ((CancellableContinuation) this.target).resumeUndispatched((HandlerDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 1:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false for wantsReschedule tells the platform the job is done and should
                // not be retried.
                jobService.jobFinished(jobParameters, false);
                return;
            case 2:
                Ic.a((Ic) this.target, (List) this.argument);
                return;
            case 3:
                O0.a((O0) this.target, (PluginErrorDetails) this.argument);
                return;
            case 4:
                Q0.a((Q0) this.target, (AdRevenue) this.argument);
                return;
            case 5:
                Q0.a((Q0) this.target, (Throwable) this.argument);
                return;
            case 6:
                Q0.a((Q0) this.target, (DeferredDeeplinkParametersListener) this.argument);
                return;
            case 7:
                Q0.a((Q0) this.target, (List) this.argument);
                return;
            case 8:
                Q0.a((Q0) this.target, (DeferredDeeplinkListener) this.argument);
                return;
            case 9:
                Q0.a((Q0) this.target, (ECommerceEvent) this.argument);
                return;
            case 10:
                Q0.a((Q0) this.target, (ExternalAttribution) this.argument);
                return;
            case 11:
                Q0.a((Q0) this.target, (AnrListener) this.argument);
                return;
            case 12:
                Q0.a((Q0) this.target, (Location) this.argument);
                return;
            case 13:
                Q0.a((Q0) this.target, (UserProfile) this.argument);
                return;
            case 14:
                Q0.a((Q0) this.target, (Revenue) this.argument);
                return;
            case 15:
                Q0.a((Q0) this.target, (AppMetricaEvent) this.argument);
                return;
            case 16:
                f9_2.a((Jf) this.target, (Rf) this.argument);
                return;
            case 17:
                f9_2.a((f9_2) this.target, (Jf) this.argument);
                return;
            case 18:
                ha_2.a((Jf) this.target, (ha_2) this.argument);
                return;
            case 19:
                mb_2.a((mb_2) this.target, (Y) this.argument);
                return;
            case 20:
                AdRequest.b((l2_2) this.target, (RequestExtension.Builder) this.argument);
                return;
            case 21:
                SessionManager.d((SessionManager) this.target, (Context) this.argument);
                return;
            case 22:
                y waterfallLoader = (y) this.target;
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) this.argument;
                String waterfallId = waterfallLoader.k;
                Tag tag = waterfallLoader.b;
                d_2 adStore = waterfallLoader.g;
                AdsFormat adsFormat = waterfallLoader.e;
                InternalAd currentAd = adStore.a(adsFormat);
                // The new unit is skipped only when all three hold: an ad already exists for this
                // format, the new unit's price is not higher than that ad's price, and c(format)
                // has reached the loader's threshold n. Example: stored price 2.0, new price 1.5,
                // c returns 3 and n is 3, so the unit is skipped.
                if (currentAd != null && adUnit.getPrice() <= currentAd.getAdUnit().getPrice() && adStore.c(adsFormat) >= waterfallLoader.n) {
                    Logger.d(tag, new w(waterfallLoader, 2));
                    waterfallLoader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    // Every unit still waiting in the queue is marked skipped as well, because
                    // none of them gets a load attempt once this loader calls c().
                    for (Waterfall.Configuration.AdUnit pendingUnit : (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) waterfallLoader.l) {
                        waterfallLoader.a(pendingUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    }
                    waterfallLoader.c();
                    return;
                }
                try {
                    InternalAd createAd = waterfallLoader.f.createAd(waterfallLoader.d, waterfallLoader.j, waterfallLoader.e, adUnit, new ServiceHolder(waterfallLoader, 12));
                    // A null ad means the factory could not build one, so the unit is recorded as
                    // skipped with an internal error and b(null) moves on without an ad.
                    if (createAd == null) {
                        Logger.d(tag, new w(waterfallLoader, 3));
                        waterfallLoader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, BMError.internal("Can't create InternalAd"));
                        waterfallLoader.b(null);
                        return;
                    }
                    // The two custom params are only attached when a waterfall id is present; with
                    // an empty or null id the ad loads without them.
                    if (!TextUtils.isEmpty(waterfallId)) {
                        createAd.setCustomParam("gam_waterfall_id", waterfallId);
                        createAd.setCustomParam("gam_ad_unit_id", adUnit.getAdUnitId());
                    }
                    // The load start event is tracked only after load() returns without throwing;
                    // if load throws, the catch below records the unit as skipped instead.
                    createAd.load(waterfallLoader.c, new x(waterfallLoader));
                    waterfallLoader.d(TrackEventType.AdUnitLoadStart, createAd.getAdUnit(), createAd, null);
                    return;
                } catch (Throwable throwable) {
                    Logger.w(throwable);
                    waterfallLoader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, BMError.throwable("Exception loading InternalAd object", throwable));
                    waterfallLoader.b(null);
                    return;
                }
            case 23:
                MraidAdView.e((MraidAdView) this.target, (String) this.argument);
                return;
            case 24:
                l2_2 bidMachineSdk = (l2_2) this.target;
                Context context = (Context) this.argument;
                // Start-up steps run in a fixed order inside one try, so an exception at any step
                // logs a warning and silently skips all steps after it.
                try {
                    Debugger.setup(context);
                    bidMachineSdk.f.a(H.a(context));
                    i3_2 sdkInitializer = bidMachineSdk.k;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The listener is registered before the loop below, so later preference
                    // changes reach it as well as the current values read here.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener((u2_2) sdkInitializer.a);
                    String[] keys = i3_2.d;
                    // The bound of 7 is fixed, so keys must hold at least seven entries; a shorter
                    // array throws, and the catch ends initialization at this point.
                    for (int index = 0; index < 7; index++) {
                        sdkInitializer.b(defaultSharedPreferences, keys[index]);
                    }
                    b2_2 sessionView = bidMachineSdk.n;
                    // compareAndSet lets only the first caller that flips the flag from false to
                    // true submit the background task, so repeated start-up does not queue it
                    // twice.
                    if (((AtomicBoolean) sessionView.c).compareAndSet(false, true)) {
                        s2_2.a().execute(new k1_2(context, 1, sessionView));
                    }
                    e3_2 initDataManager = bidMachineSdk.B;
                    Object switchableHolder = initDataManager.c;
                    initDataManager.a(new b3_2(switchableHolder, 0));
                    // The first-launch time is loaded only while the in-memory value is still 0,
                    // so it is read once per instance.
                    if (bidMachineSdk.z == 0) {
                        SharedPreferences preferences = o2_2.a(context);
                        long optLong = SharedPreferenceUtilsKt.optLong(preferences, "first_app_launch_ms", 0L);
                        // A stored 0 means no launch was recorded yet, so the current time is
                        // saved and reused on later launches. Example: with nothing stored,
                        // 1700000000000 is written and every later start reads that value back.
                        if (optLong == 0) {
                            optLong = System.currentTimeMillis();
                            SharedPreferenceUtilsKt.putLongOrRemove(preferences, "first_app_launch_ms", Long.valueOf(optLong));
                        }
                        bidMachineSdk.z = optLong;
                    }
                    bidMachineSdk.r.initialize(context);
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context, null);
                    bidMachineSdk.f();
                    bidMachineSdk.B.c();
                    o.a();
                    return;
                } catch (Throwable throwable) {
                    Logger.w(throwable);
                    return;
                }
            case 25:
                SimpleBasePlayer.k((SimpleBasePlayer) this.target, (PlayerState) this.argument);
                return;
            case 26:
                AudioManagerCompat.a((Context) this.target, (ConditionVariable) this.argument);
                return;
            case 27:
                p audioDeviceTracker = (p) this.target;
                Context context2 = (Context) this.argument;
                AudioManager audioManager;
                // Throws if c is null before anything is registered, so c must be set before this
                // task runs.
                Assertions.checkNotNull(audioDeviceTracker.c);
                // Tracking is set up only on wearable devices that return an audio service;
                // otherwise the branch returns and a, b and c stay as they were.
                if (Util.isWear(context2) && (audioManager = (AudioManager) context2.getSystemService("audio")) != null) {
                    audioDeviceTracker.a = audioManager;
                    audioDeviceTracker.b = new io.bidmachine.media3.exoplayer.o(audioDeviceTracker);
                    // The callback Handler is bound to the current thread's Looper, so this task
                    // must run on a Looper thread or checkNotNull throws.
                    audioManager.registerAudioDeviceCallback(audioDeviceTracker.b, new Handler(Assertions.checkNotNull(Looper.myLooper())));
                    // Pushes the current state computed by a() right after registering, so the
                    // tracked state is set without waiting for the first device change.
                    audioDeviceTracker.c.setStateInBackground(audioDeviceTracker.a());
                    return;
                }
                return;
            case 28:
                t.b((t) this.target, (Context) this.argument);
                return;
            default:
                ExoPlayerImplInternal$PlaybackInfoUpdate exoPlayerImplInternal$PlaybackInfoUpdate = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.argument;
                j0 catalogSnapshot = (j0) this.target;
                // The update's acknowledgements are subtracted from the running count J, and the
                // new count decides whether the update is applied. Example: J is 3 and an update
                // acks 2, so J becomes 1 and nothing is applied; a later update acking 1 brings J
                // to 0 and applies.
                int pendingAcks = catalogSnapshot.J -= exoPlayerImplInternal$PlaybackInfoUpdate.operationAcks;
                // A discontinuity reported by any update is latched in K and L, so it is not lost
                // when that update arrives while J is still above zero.
                if (exoPlayerImplInternal$PlaybackInfoUpdate.positionDiscontinuity) {
                    catalogSnapshot.K = exoPlayerImplInternal$PlaybackInfoUpdate.discontinuityReason;
                    catalogSnapshot.L = true;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.a;
                    // Moving from a non-empty timeline to an empty one resets x0 to -1 and y0 to
                    // 0.
                    if (!catalogSnapshot.w0.a.isEmpty() && timeline.isEmpty()) {
                        catalogSnapshot.x0 = -1;
                        catalogSnapshot.y0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((u1_2) timeline).e);
                        // The child timelines must match the entries in o one to one, or
                        // checkState throws; each entry then receives the timeline at the same
                        // index.
                        Assertions.checkState(timelines.size() == catalogSnapshot.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((i0) catalogSnapshot.o.get(index)).c = (Timeline) timelines.get(index);
                        }
                    }
                    // Starts at Long.MIN_VALUE + 1 and keeps that value unless a real
                    // discontinuity needs a window position below.
                    long windowPositionUs = -9223372036854775807L;
                    if (catalogSnapshot.L) {
                        // A latched discontinuity is dropped when the period id equals w0's and
                        // the position d equals w0.s, since nothing visible has moved.
                        if (exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.b.equals(catalogSnapshot.w0.b) && exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.d == catalogSnapshot.w0.s) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // With an empty timeline or an ad period, the raw position d is used
                            // directly, because no period offset is added in this case.
                            if (timeline.isEmpty() || exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.b.isAd()) {
                                windowPositionUs = exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.d;
                            } else {
                                s1_2 playbackInfo = exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo;
                                MediaSource.MediaPeriodId mediaPeriodId = playbackInfo.b;
                                long positionUs = playbackInfo.d;
                                Object periodUid = mediaPeriodId.periodUid;
                                Timeline.Period period = catalogSnapshot.n;
                                timeline.getPeriodByUid(periodUid, period);
                                // Otherwise the period's offset within its window is added to the
                                // period-relative position. Example: an offset of 5000000 and a
                                // position of 2000000 give 7000000.
                                windowPositionUs = period.getPositionInWindowUs() + positionUs;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    // Clears the latch before applying, so the next batch of updates starts with
                    // no pending discontinuity.
                    catalogSnapshot.L = false;
                    // Applies the update with the flag, the latched reason K and the position
                    // worked out above.
                    catalogSnapshot.y(exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo, 1, discontinuity, catalogSnapshot.K, windowPositionUs, -1, false);
                    return;
                }
                return;
        }
    }
}
