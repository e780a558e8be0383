/*
 * Turns TopOn rewarded-video callbacks into caller-supplied callbacks, reports each stage as an
 * analytics event, and updates static session state on RewardAdHelper. Play start records
 * shownAtMillis and clears autoLoader; reward, show failure and close clear autoLoader again.
 * Close computes watch time from shownAtMillis and then resets it. Each event payload is the
 * ad-info map plus ad_provider "topon", passed once as built and once with event_code added.
 */
package app.reward;

import adjust.ReportStage;
import app.account.AdjustReporter;
import app.adreport.TopOnAdRevenueReporter;
import app.boosttime.RewardCallback;
import app.log.VerificationLogger;
import app.report.ObsaTorReporter;

import ads.AdInteractionTracker;

import collections.MapUtils;

import com.obsator.page.motivate.MyBoostTimeActivity;
import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoEventListener;

import text.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardAdListener extends ATRewardVideoAutoEventListener {
    public final Function0 onShow;
    public final Function0 onPlayEnd;
    public final Function2 onPlayFailed;
    public final Function0 onClosed;
    public final Function0 onRewardGranted;
    public final String rewardId;
    public final RewardCallback onVerifyFailed;

    /**
     * Each stored callback runs last in its handler, after logging, reporting and state updates.
     */
    public RewardAdListener(Function0 onShow, Function0 onPlayEnd, Function2 onPlayFailed, Function0 onClosed, Function0 onAdReady, Function0 onRewardGranted, String rewardId, RewardCallback onVerifyFailed) {
        super();
        this.onShow = onShow;
        this.onPlayEnd = onPlayEnd;
        this.onPlayFailed = onPlayFailed;
        this.onClosed = onClosed;
        this.onRewardGranted = onRewardGranted;
        this.rewardId = rewardId;
        this.onVerifyFailed = onVerifyFailed;
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        RewardAdHelper.LOG.logRaw(3, "reward ad start, info[" + info + "]");
        // Play start and click open the "reward" interaction; only show failure and close end it.
        AdInteractionTracker.startInteraction("reward");
        RewardAdHelper.autoLoader = null;
        // 记录播放开始时间，关闭与校验失败时据此计算观看时长
        RewardAdHelper.shownAtMillis = System.currentTimeMillis();
        LinkedHashMap map = MapUtils.plus(com.bumptech.glide.f.E(info), MapUtils.mapOf(new Pair("ad_provider", "topon")));
        ObsaTorReporter.reportEvent("AdShow", map, MapUtils.plus(map, MapUtils.mapOf(new Pair("event_code", "AdShow"))));
        // Revenue is reported here at play start, not on reward or close.
        TopOnAdRevenueReporter.reportRevenue(info);
        onShow.invoke();
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
        RewardAdHelper.LOG.logRaw(3, "reward ad end, info[" + info + "]");
        onPlayEnd.invoke();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
        // failCode is the trimmed error code. A null error, a null code or a code of only spaces
        // all end as "unknown", while " 3001 " becomes "3001".
        String failCode = null;
        if (error != null) {
            String code = error.getCode();
            if (code != null) {
                String codeText = code.toString();
                if (codeText != null) failCode = StringUtils.trim(codeText).toString();
            }
        }
        if (failCode == null) failCode = "";
        if (failCode.length() == 0) failCode = "unknown";

        // Description, platform code and platform message fall back to empty strings, so the log
        // and payload never hold null for them.
        String desc = error != null ? error.getDesc() : null;
        String failDesc = desc != null ? StringUtils.trim(desc).toString() : null;
        if (failDesc == null) failDesc = "";
        String platCode = error != null ? error.getPlatformCode() : null;
        String platformCode = platCode != null ? platCode : "";
        String platMsg = error != null ? error.getPlatformMSG() : null;
        String platformMsg = platMsg != null ? platMsg : "";
        RewardAdHelper.LOG.logFormattedArgs(
                5,
                "reward ad show fail, info[{}], code[{}], desc[{}], platformCode[{}], platformMsg[{}]",
                new Object[]{info, failCode, failDesc, platformCode, platformMsg}
        );
        Map map = com.bumptech.glide.f.E(info);
        // fail_desc and platform_msg are cut to their first 200 characters; fail_code and
        // platform_code are sent whole.
        LinkedHashMap map3 = MapUtils.plus(map, MapUtils.mapOfAll(
                new Pair("fail_scene", "show"),
                new Pair("fail_code", failCode),
                new Pair("fail_desc", StringUtils.take(200, failDesc)),
                new Pair("platform_code", platformCode),
                new Pair("platform_msg", StringUtils.take(200, platformMsg)),
                new Pair("ad_provider", "topon")));
        ObsaTorReporter.reportEvent("AdRewardFail", map3, MapUtils.plus(map3, MapUtils.mapOf(new Pair("event_code", "AdRewardFail"))));

        // Show failure does the same cleanup as close (ends the interaction, notifies state,
        // clears autoLoader) but leaves shownAtMillis as set.
        AdInteractionTracker.endInteraction("reward");
        RewardAdHelper.onStateChanged();

        RewardAdHelper.autoLoader = null;
        onPlayFailed.invoke(error, info);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
        RewardAdHelper.LOG.logRaw(3, "reward ad click, info[" + info + "]");
        // A click opens the "reward" interaction again without closing one first.
        AdInteractionTracker.startInteraction("reward");
        LinkedHashMap map = MapUtils.plus(com.bumptech.glide.f.E(info), MapUtils.mapOf(new Pair("ad_provider", "topon")));
        ObsaTorReporter.reportEvent("AdClck", map, MapUtils.plus(map, MapUtils.mapOf(new Pair("event_code", "AdClck"))));
    }

    @Override
    public void onReward(ATAdInfo info) {
        RewardAdHelper.LOG.logRaw(3, "reward ad onReward, info[" + info + "]");
        LinkedHashMap map = MapUtils.plus(com.bumptech.glide.f.E(info), MapUtils.mapOf(new Pair("ad_provider", "topon")));
        ObsaTorReporter.reportEvent("AdRewardSuccess", map, MapUtils.plus(map, MapUtils.mapOf(new Pair("event_code", "AdRewardSuccess"))));
        // Besides the analytics event, completion is reported to Adjust as ad_rewarded_completed
        // before the grant callback runs.
        AdjustReporter.INSTANCE.doReport(ReportStage.ad_rewarded_completed, null);
        RewardAdHelper.autoLoader = null;
        onRewardGranted.invoke();
    }

    @Override
    public void onRewardFailed(ATAdInfo info) {
        // Watch time so far: shownAtMillis 1000 and now 31000 give 30000 ms, and it is 0 when no
        // start was recorded. shownAtMillis is not reset here, so a later close still measures
        // from play start.
        long elapsed = RewardAdHelper.shownAtMillis > 0L ? System.currentTimeMillis() - RewardAdHelper.shownAtMillis : 0L;
        // 诊断快照：记录会话的各状态字段
        String session = "showActive=" + (RewardAdHelper.autoLoader != null)
                + ",loadFinish=" + RewardAdHelper.autoAdReady
                + ",adOpen=" + RewardAdHelper.enabled
                + ",playStarted=" + (RewardAdHelper.shownAtMillis > 0L);
        VerificationLogger log = RewardAdHelper.LOG;
        VerificationLogger controllerLog = RewardAdController.LOG;
        // The failure code is fixed as "reward_verify_failed". info may be null, so network name,
        // firm ID and ad-source ID each fall back to null.
        log.logFormattedArgs(
                5,"reward ad verify fail, placementId[{}], networkName[{}], networkFirmId[{}], " +
                        "adsourceId[{}], failCode[{}], rewardId[{}], watchDuration={}ms, session[{}]",
                new Object[]{
                        RewardAdController.getPlacementId(),
                        info != null ? info.getNetworkName() : null,
                        info != null ? Integer.valueOf(info.getNetworkFirmId()) : null,
                        info != null ? info.getAdsourceId() : null,
                        "reward_verify_failed",
                        rewardId,
                        elapsed,
                        session
                }
        );
        // 上报 AdRewardVerifyFail
        Map adData = com.bumptech.glide.f.E(info);
        // A null rewardId is sent as an empty string; watch_duration and the session snapshot go
        // as text.
        LinkedHashMap _fail = MapUtils.plus(adData, MapUtils.mapOfAll(
                new Pair("fail_code", "reward_verify_failed"),
                new Pair("reward_id", rewardId != null ? rewardId : ""),
                new Pair("watch_duration", String.valueOf(elapsed)),
                new Pair("session_state", session),
                new Pair("ad_provider", "topon")
        ));
        ObsaTorReporter.reportEvent("AdRewardVerifyFail", _fail, MapUtils.plus(_fail, MapUtils.mapOf(new Pair("event_code", "AdRewardVerifyFail"))));
        // onVerifyFailed receives the raw info, which may be null.
        onVerifyFailed.invoke(info);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo info) {
        AdInteractionTracker.endInteraction("reward");
        RewardAdHelper.onStateChanged();
        RewardAdHelper.autoLoader = null;
        // Falls back to 0 when play start never set loadedAt; reset so a later ad starts fresh.
        long duration = RewardAdHelper.shownAtMillis > 0L ? System.currentTimeMillis() - RewardAdHelper.shownAtMillis : 0L;
        RewardAdHelper.shownAtMillis = 0L;
        RewardAdHelper.LOG.logRaw(3, "reward ad close,duration is " + duration + ", info[" + info + "]");
        Map adData = com.bumptech.glide.f.E(info);
        LinkedHashMap _play = MapUtils.plus(adData, MapUtils.mapOfAll(
                new Pair("watch_duration", String.valueOf(duration)),
                new Pair("ad_provider", "topon")));
        // AdPlay carries the computed watch_duration, taken before the reset above.
        ObsaTorReporter.reportEvent("AdPlay", _play, MapUtils.plus(_play, MapUtils.mapOf(new Pair("event_code", "AdPlay"))));
        // onClosed runs only after the interaction is ended, state is reset and AdPlay is
        // reported.
        onClosed.invoke();
    }
}
