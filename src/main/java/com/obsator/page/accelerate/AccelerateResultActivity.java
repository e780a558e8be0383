/*
 * Drives the screen shown after a game boost is requested: it turns booster status events into a
 * progress view, a live delay and loss panel, and a five-second countdown before auto-launching
 * the game. In onCreate the activity reads the game from the intent, creates a SolteZoManager and
 * registers a status listener whose events end up in updateUI. updateUI chooses between
 * updateProgress and updateNetworkStats and starts or stops the shared AccelerationState
 * countdown. Per game-and-region flags in the "app_acc_sp" preferences make the countdown run once
 * per session. Everything registered in onCreate is unregistered in onDestroy, and onPause and
 * onResume stop and rebuild the countdown.
 */
package com.obsator.page.accelerate;

import admission.PendingAttempt;
import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import analytics.TaskRunner;
import app.common2.AccelerationState;
import app.boost2.BoostTimer;
import app.click.BoostPageType;
import app.click.DurationListener;
import app.click.TaskRunnable2;
import app.ui.delegates.ObserverCallback;
import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;
import app.soltezo.NodeStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.log.Logger2;
import packagemap.PackageNameMapper;
import app.booster5.GameListStore;
import report.EventMapBuilder;
import app.accelerate.result.AccelerateResultClickListener;
import app.accelerate.result.ActivityBitmapTarget;
import app.accelerate.result.ActivityDelayedAction;
import app.accelerate.result.ActivityHolder;
import app.accelerate.result.NetworkStateCallback;
import app.accelerate.result.ObserverAdapter;
import app.accelerate.result.ProgressViewLookup;
import app.accelerate.result.ResultViewLookup;
import booster.GameInfoParser;
import app.serviceinfo.BoosterStatus;
import text.StringUtils;
import app.monitor.ReportUtils;
import util.ParcelableExperimentCohort;

import androidx.cardview.widget.CardView;
import androidx.compose.foundation.layout.r1_2;
import androidx.compose.runtime.internal.StabilityInferred;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.h_2;
import com.obsator.R;
import com.dalbemex.sysavik.BaseActivity;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.StartSolteZoSource;
import com.obsator.view.ToolsListView;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@StabilityInferred(parameters = 0)
public final class AccelerateResultActivity extends BaseActivity {
    public static final Logger2 LOG = new Logger2("AccelerateResultActivityLog");

    // Boost admission state (com.bumptech.glide.f n/p/r/t and B): the attempt in flight per usage,
    // the loading dialog shown meanwhile, the usage that owns it, and its 15 s timeout
    // (TaskRunner 28 logs and closes the dialog).
    public static final ConcurrentHashMap<String, PendingAttempt> pendingAttempts = new ConcurrentHashMap<>();
    public static Dialog loadingDialog;
    public static String currentPendingKey;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable loadingTimeoutRunnable = new TaskRunner(28);
    public static long admissionGeneration;
    /**
     * Last delay in milliseconds from a Connecting status; null while the network is down, so the
     * delay text shows "--".
     */
    public Integer delayMs;
    /**
     * Last loss percentage, truncated to an int; null while offline, like delayMs.
     */
    public Integer lossRate;
    public int regionIndex;
    /**
     * Tracks whether the looping detail animation is running, so updateNetworkStats starts it once
     * on connect and cancels it once on disconnect instead of restarting it on every stats event.
     */
    public boolean animationPlaying;
    /**
     * Set once a countdown has been started for the current region, so later Connecting events
     * with the same region do not start another one.
     */
    public boolean waitingRestart;
    /**
     * Set when a region switch is seen in Prepare or Connecting; the next Connecting event with a
     * package and server restarts the countdown and clears it.
     */
    public boolean regionChanged;
    /**
     * Server id of the last region handled; a differing id in a Prepare event counts as a region
     * switch.
     */
    public String lastRegionId;
    public ServiceGameInfo serviceGameInfo;
    public SolteZoManager solteZo;
    public r1_2 boosterStatusListener;
    public NetworkStateCallback networkListener;
    public boolean accelerating;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Each view is looked up lazily on first getValue, so none of these may be read before
     * setContentView in onCreate.
     */
    public final Lazy titleView = LazyKt.lazy(new ResultViewLookup(this, 28));
    public final Lazy backButton = LazyKt.lazy(new ResultViewLookup(this, 8));
    public final Lazy helpButton = LazyKt.lazy(new ResultViewLookup(this, 19));
    public final Lazy gameNameView = LazyKt.lazy(new ResultViewLookup(this, 20));
    public final Lazy actionCard = LazyKt.lazy(new ResultViewLookup(this, 21));
    public final Lazy nodeNameView = LazyKt.lazy(new ResultViewLookup(this, 22));
    public final Lazy hintIcon = LazyKt.lazy(new ResultViewLookup(this, 23));
    public final Lazy idleLayout$delegate = LazyKt.lazy(new ResultViewLookup(this, 24));
    public final Lazy progressRing = LazyKt.lazy(new ResultViewLookup(this, 25));
    public final Lazy gameIconBackground = LazyKt.lazy(new ResultViewLookup(this, 26));
    public final Lazy progressAnimation = LazyKt.lazy(new ProgressViewLookup(this, 1));
    public final Lazy percentText = LazyKt.lazy(new ProgressViewLookup(this, 0));
    public final Lazy offlineHint = LazyKt.lazy(new ResultViewLookup(this, 0));
    public final Lazy resultLayout = LazyKt.lazy(new ResultViewLookup(this, 1));
    public final Lazy gameIcon = LazyKt.lazy(new ResultViewLookup(this, 2));
    public final Lazy detailAnimation = LazyKt.lazy(new ResultViewLookup(this, 3));
    public final Lazy connectedLayout = LazyKt.lazy(new ResultViewLookup(this, 4));
    public final Lazy networkTypeText = LazyKt.lazy(new ResultViewLookup(this, 5));
    public final Lazy regionText = LazyKt.lazy(new ResultViewLookup(this, 6));
    public final Lazy failedLayout = LazyKt.lazy(new ResultViewLookup(this, 7));
    public final Lazy delayText = LazyKt.lazy(new ResultViewLookup(this, 9));
    public final Lazy lossText$delegate = LazyKt.lazy(new ResultViewLookup(this, 10));
    public final Lazy delayAnimation = LazyKt.lazy(new ResultViewLookup(this, 11));
    public final Lazy lossAnimation = LazyKt.lazy(new ResultViewLookup(this, 12));
    public final Lazy toolsContainer = LazyKt.lazy(new ResultViewLookup(this, 13));
    public final Lazy toolsList = LazyKt.lazy(new ResultViewLookup(this, 14));
    public final Lazy bottomLayout = LazyKt.lazy(new ResultViewLookup(this, 15));
    public final Lazy cardOne = LazyKt.lazy(new ResultViewLookup(this, 16));
    public final Lazy cardTwo = LazyKt.lazy(new ResultViewLookup(this, 17));
    public final Lazy playButtonText = LazyKt.lazy(new ResultViewLookup(this, 18));
    /**
     * Starts true and is turned false by a Failure status; onResume re-syncs it from
     * NodeStore.networkConnected.
     */
    public boolean networkConnected = true;
    /**
     * Last network label written to networkTypeText; it starts as "Wi-Fi", so the view is only
     * written once a different type is detected.
     */
    public String networkType = "Wi-Fi";
    /**
     * Page info for the analytics events sent from onPause and onResume; the constructor sets it
     * to none, and onCreate switches it to the detail page.
     */
    public final ParcelableExperimentCohort trackInfo;
    /**
     * Preference key for the user's auto-launch setting; checkAndStartAutoLaunch reads it with a
     * default of true.
     */
    public final String autoStartKey = "auto_start_game_after_acceleration";
    /**
     * Prefix of the per-session flag key, built as prefix + pkgName + "_" + regionId, e.g.
     * "auto_launch_completed_com.example.game_hk1".
     */
    public final String autoLaunchKeyPrefix = "auto_launch_completed_";
    /**
     * Registered with BoostTimer in onCreate and onResume and removed in onDestroy.
     */
    public final DurationListener boosterCallback = new DurationListener(this, 3);
    /**
     * Added to the shared AccelerationState.activityHolders set so the countdown can reach this
     * activity; removed in onDestroy.
     */
    public final ActivityHolder regionListener = new ActivityHolder(this);

    /**
     * Gives trackInfo neutral page values so it is never read with unset fields before onCreate
     * fills in the detail page.
     */
    public AccelerateResultActivity() {
        ParcelableExperimentCohort cohort = new ParcelableExperimentCohort();
        cohort.pageType = PageType.none;
        cohort.pageName = "";
        trackInfo = cohort;
    }

    /**
     * Hooks a NetworkStateCallback into the booster SDK's listener list. It only works after
     * onCreate has created solteZo. The early return on an existing listener keeps repeated calls
     * from adding duplicates.
     */
    public final void setupNetworkStatusListener() {
        if (this.networkListener != null) {
            return;
        }
        SolteZoManager solteZoManager = this.solteZo;
        // Without a manager, or when the manager has no SDK object, there is nowhere to attach, so
        // the method logs and leaves networkListener null so a later call can try again.
        huhu.BoosterSdk currentBooster = solteZoManager != null ? solteZoManager.solteZo : null;
        if (currentBooster == null) {
            LOG.log(5, "setupNetworkStatusListener: solteZo 未创建或不是 HuHuSolteZoProxy, solteZo=" + currentBooster);
            return;
        }
        LOG.log(4, "setupNetworkStatusListener: 添加网络状态监听器");
        NetworkStateCallback listener = new NetworkStateCallback(this);
        // The listener is stored before it is added so that onDestroy can remove exactly this
        // instance.
        this.networkListener = listener;
        currentBooster.listeners.add(listener);
        LOG.log(4, "setupNetworkStatusListener: 监听器添加成功");
    }

    /**
     * Fills the connected-result panel from one stats sample. Example: connected with lossPercent
     * 2.7f and delay 45 stores lossRate 2 (the cast truncates) and delayMs 45. Both numbers are
     * shown and their trend animations start. When offline, both fields become null and each value
     * shows "--".
     */
    public final void updateNetworkStats(float lossPercent, int delay) {
        if (this.networkConnected) {
            this.delayMs = Integer.valueOf(delay);
            this.lossRate = Integer.valueOf((int) lossPercent);
        } else {
            this.delayMs = null;
            this.lossRate = null;
        }
        // Switches from the progress panel to the result panel and shows the bottom bar and back
        // button, which updateProgress hides.
        getIdleLayout().setVisibility(8);
        getResultLayout().setVisibility(0);
        LinearLayout linearLayout = (LinearLayout) this.bottomLayout.getValue();
        linearLayout.setVisibility(0);
        ImageView imageView = (ImageView) this.backButton.getValue();
        imageView.setVisibility(0);
        Integer num = this.delayMs;
        if (this.networkConnected && num != null) {
            // -1 and every other negative delay are handled the same way: "--" is shown and the
            // trend animation is hidden and cancelled.
            if (num.intValue() == -1) {
                LottieAnimationView delayAnimation = getDelayAnimation();
                getDelayText().setText("--");
                hideAnimation(delayAnimation);
            } else if (num.intValue() < 0) {
                LottieAnimationView delayAnimation2 = getDelayAnimation();
                getDelayText().setText("--");
                hideAnimation(delayAnimation2);
            } else {
                String valueOf = String.valueOf(num);
                // Text is written only when it changes, so a stream of identical samples does not
                // reset the view each time.
                if (!getDelayText().getText().toString().equals(valueOf)) {
                    getDelayText().setText(valueOf);
                }
                // The trend animation is started only when it is not yet visible, so repeated
                // samples do not restart it from the beginning.
                if (getDelayAnimation().getVisibility() != 0) {
                    getDelayAnimation().setVisibility(0);
                    getDelayAnimation().playAnimation();
                }
            }
        } else {
            LottieAnimationView delayAnimation3 = getDelayAnimation();
            getDelayText().setText("--");
            hideAnimation(delayAnimation3);
        }
        // Loss follows the same rules as delay: null, offline or negative values show "--".
        Integer num2 = this.lossRate;
        if (this.networkConnected && num2 != null) {
            if (num2.intValue() == -1) {
                LottieAnimationView lossAnimation = getLossAnimation();
                getLossText().setText("--");
                hideAnimation(lossAnimation);
            } else if (num2.intValue() < 0) {
                LottieAnimationView lossAnimation2 = getLossAnimation();
                getLossText().setText("--");
                hideAnimation(lossAnimation2);
            } else {
                String valueOf2 = String.valueOf(num2);
                if (!getLossText().getText().toString().equals(valueOf2)) {
                    getLossText().setText(valueOf2);
                }
                if (getLossAnimation().getVisibility() != 0) {
                    getLossAnimation().setVisibility(0);
                    getLossAnimation().playAnimation();
                }
            }
        } else {
            LottieAnimationView lossAnimation3 = getLossAnimation();
            getLossText().setText("--");
            hideAnimation(lossAnimation3);
        }
        if (this.networkConnected) {
            getConnectedLayout().setVisibility(0);
            getFailedLayout().setVisibility(8);
            // The network type and region label are refreshed only while connected; the failed
            // layout has neither.
            updateNetworkType();
            updateRegionLabel();
            if (!this.animationPlaying) {
                getDetailAnimation().playAnimation();
                this.animationPlaying = true;
            }
        } else {
            getConnectedLayout().setVisibility(8);
            getFailedLayout().setVisibility(0);
            if (this.animationPlaying) {
                LottieAnimationView detailAnimation = getDetailAnimation();
                detailAnimation.cancelAnimation();
                this.animationPlaying = false;
            }
        }
        ImageView imageView2 = (ImageView) this.hintIcon.getValue();
        imageView2.setVisibility(0);
        // The hint icon and action card come back here because updateProgress disables them during
        // preparation.
        getActionCard().setEnabled(true);
    }

    /**
     * Puts the screen into its preparing state. It shows the idle panel with the ring and percent
     * text set to the given progress, e.g. 40 shows "40%". It hides the result panel, bottom bar,
     * back button and hint icon, and disables the action card until updateNetworkStats runs.
     */
    public final void updateProgress(int progress) {
        getIdleLayout().setVisibility(0);
        getResultLayout().setVisibility(8);
        LinearLayout linearLayout = (LinearLayout) this.bottomLayout.getValue();
        linearLayout.setVisibility(8);
        ((CircularProgressView) this.progressRing.getValue()).setProgress(progress);
        ((TextView) this.percentText.getValue()).setText(progress + "%");
        // Offline, the progress animation is cancelled and the offline hint is shown instead of
        // advancing the animation.
        if (!this.networkConnected) {
            LottieAnimationView progressAnimation = getProgressAnimation();
            progressAnimation.cancelAnimation();
            getOfflineHint().setVisibility(0);
        } else {
            // Progress 40 becomes the fraction 0.4f, passed on with bounds 0 and 1 before being
            // set on the animation.
            getProgressAnimation().setProgress(h_2.i(progress / 100.0f, 0.0f, 1.0f));
            getProgressAnimation().playAnimation();
            getOfflineHint().setVisibility(8);
        }
        ImageView imageView = (ImageView) this.backButton.getValue();
        imageView.setVisibility(8);
        ImageView imageView2 = (ImageView) this.hintIcon.getValue();
        imageView2.setVisibility(8);
        getActionCard().setEnabled(false);
    }

    /**
     * A non-null argument overrides the countdown's remaining seconds; onResume passes 0 to force
     * the plain label. For example, 3 seconds left gives the play string followed by " (3s)",
     * while 0 or less gives the play string alone.
     */
    public final void updatePlayButton(Integer secondsOverride) {
        int secondsValue = secondsOverride != null ? secondsOverride.intValue() : AccelerationState.getRemainingSeconds();
        String str = secondsValue > 0 ? getString(R.string.play) + " (" + secondsValue + "s)" : getString(R.string.play);
        TextView playButtonText = (TextView) this.playButtonText.getValue();
        playButtonText.setText(str);
    }

    /**
     * Central dispatcher for booster status. Prepare shows progress and handles region switches.
     * Connecting shows stats, drives BoostTimer and may start the auto-launch countdown. Failure,
     * Idle, Close and any other status stop the countdown. needRestart marks a region switch
     * requested by the caller. serverId is compared with lastRegionId, and regionId is only used
     * to pick a package key.
     */
    public final void updateUI(BoosterStatus status, boolean needRestart, String regionId, String serverId) {
        // A finishing activity must not touch its views or the shared countdown, so every status
        // is dropped.
        if (isFinishing()) {
            LOG.log(3, "updateUI: Activity正在关闭，忽略UI更新");
            return;
        }
        boolean failed = status instanceof SolteZoStatus.Failure;
        if (!failed) {
            boolean connected = this.networkConnected;
        }
        String pkgName = null;
        // Prepare sets accelerating and shows the reported progress before any region logic runs,
        // so the ring updates even when the method returns early.
        if (status instanceof SolteZoStatus.Prepare) {
            this.accelerating = true;
            updateProgress(((SolteZoStatus.Prepare) status).getProgress());
            // An explicit restart to a new server stops the countdown and clears that session's
            // completed flag, so the countdown may run again once the new region connects. For
            // example, lastRegionId "hk1" with serverId "sg2" takes this path.
            if (needRestart && serverId != null && !serverId.equals(this.lastRegionId)) {
                AccelerationState.stop();
                if (regionId != null) {
                    ServiceGameInfo info = this.serviceGameInfo;
                    // The package key comes from the game info when present and from the
                    // package-name mapper otherwise; with a null regionId it stays null, and
                    // clearAutoLaunchFlag then does nothing.
                    pkgName = info != null ? GameInfoParser.INSTANCE.packageKeyOf(info) : PackageNameMapper.mapPackageName(regionId);
                }
                clearAutoLaunchFlag(pkgName, serverId);
                this.waitingRestart = false;
                this.regionChanged = true;
                this.lastRegionId = serverId;
                LOG.log(4, StringUtils.concat4("Prepare状态：切换区域，重置倒计时标记: pkgName=", pkgName, ", regionId=", serverId));
                return;
            }
            if (serverId != null) {
                boolean running = AccelerationState.running;
                // A different server, a running countdown or a pending waitingRestart all reset
                // state here. The countdown is stopped, and regionChanged is set so the next
                // Connecting event restarts it.
                if (!serverId.equals(this.lastRegionId) || running || this.waitingRestart && !running) {
                    if (running) {
                        AccelerationState.stop();
                    }
                    this.waitingRestart = false;
                    this.regionChanged = true;
                    this.lastRegionId = serverId;
                    return;
                }
            }
        } else if (status instanceof SolteZoStatus.Connecting) {
            this.accelerating = false;
            if (regionId != null) {
                ServiceGameInfo info = this.serviceGameInfo;
                pkgName = info != null ? GameInfoParser.INSTANCE.packageKeyOf(info) : PackageNameMapper.mapPackageName(regionId);
            }
            // A restart request restarts BoostTimer for the new package and server and clears the
            // session flag. Without a restart request, the timer is only started when it is not
            // already running, so elapsed time carries on across repeated Connecting events.
            if (needRestart) {
                if (AccelerationState.running) {
                    AccelerationState.stop();
                }
                BoostTimer.INSTANCE.start(pkgName, serverId);
                clearAutoLaunchFlag(pkgName, serverId);
                this.waitingRestart = false;
                this.regionChanged = true;
                this.lastRegionId = serverId;
                LOG.log(4, StringUtils.concat4("Connecting状态：切换区域，重置倒计时标记: pkgName=", pkgName, ", regionId=", serverId));
            } else if (!BoostTimer.INSTANCE.getRunning()) {
                BoostTimer.INSTANCE.start(pkgName, serverId);
                this.lastRegionId = serverId;
            }
            SolteZoStatus.Connecting connecting = (SolteZoStatus.Connecting) status;
            int delay = connecting.getDelayTime();
            updateNetworkStats(connecting.getLoseRate(), delay);
            // The countdown logic needs both a package key and a server id. Without either, only
            // the stats are updated.
            if (pkgName != null && serverId != null) {
                // After a region switch the countdown is started again and regionChanged is
                // consumed. waitingRestart is then set so later events for the same region do not
                // restart it.
                if (needRestart || this.regionChanged) {
                    if (AccelerationState.running) {
                        AccelerationState.stop();
                    }
                    LOG.log(4, StringUtils.concat4("切换区域，重新开始倒计时: pkgName=", pkgName, ", regionId=", serverId));
                    checkAndStartAutoLaunch();
                    this.waitingRestart = true;
                    this.regionChanged = false;
                    return;
                }
                if (!this.waitingRestart) {
                    // The countdown starts only when the completed flag for this package and
                    // server is absent or false. onPause sets it, so a user who left during the
                    // countdown does not get it again on return.
                    String flagKey = this.autoLaunchKeyPrefix + pkgName + "_" + serverId;
                    if (!getSharedPreferences("app_acc_sp", 0).getBoolean(flagKey, false)) {
                        checkAndStartAutoLaunch();
                        this.waitingRestart = true;
                        return;
                    }
                }
            }
        } else {
            // networkConnected is cleared before updateNetworkStats, so the -3 sentinels are
            // stored as null and the failed layout shows "--" for both values.
            if (failed) {
                this.accelerating = false;
                this.networkConnected = false;
                String error = ((SolteZoStatus.Failure) status).getFailure().toString();
                updateNetworkStats(-3.0f, -3);
                LOG.log(5, "AccelerateResultActivity, accelerate failed: " + error);
                AccelerationState.stop();
                return;
            }
            // Idle and any unrecognised status both reset the ring to 0% and stop the countdown.
            if (status instanceof SolteZoStatus.Idle) {
                this.accelerating = false;
                updateProgress(0);
                AccelerationState.stop();
                return;
            }
            if (!(status instanceof SolteZoStatus.Close)) {
                this.accelerating = false;
                updateProgress(0);
                AccelerationState.stop();
                return;
            }
            // Close does the same reset, but only while the activity is not finishing.
            this.accelerating = false;
            if (!isFinishing()) {
                updateProgress(0);
                AccelerationState.stop();
            }
        }
    }

    /**
     * Starts the shared five-second auto-launch countdown when the user setting allows it. Any
     * countdown already running is stopped first, so only one runs at a time. With no game info
     * the countdown is not restarted, although a previous one has already been stopped.
     */
    public final void checkAndStartAutoLaunch() {
        boolean isAutoLaunchEnabled = getSharedPreferences("app_acc_sp", 0).getBoolean(this.autoStartKey, true);
        LOG.log(4, "checkAndStartAutoLaunch: isAutoLaunchEnabled=" + isAutoLaunchEnabled + ", isCountdownRunning=" + AccelerationState.running);
        if (!isAutoLaunchEnabled) {
            LOG.log(4, "checkAndStartAutoLaunch: 自动拉起游戏未开启，跳过倒计时");
            return;
        }
        ServiceGameInfo serviceGameInfo = this.serviceGameInfo;
        com.tencent.beacon.pack.d_2.u("startAutoLaunchCountdown: 开始调用，serviceGameInfo=",
                serviceGameInfo != null ? serviceGameInfo.gameName + "(" + serviceGameInfo.packageName + ")" : null, LOG, 4);
        boolean wasRunning = AccelerationState.running;
        LOG.log(4, "startAutoLaunchCountdown: 当前倒计时状态 - wasRunning=" + wasRunning + ", currentPkgName=" + AccelerationState.pkgName + ", currentRegionId=" + AccelerationState.regionId);
        if (wasRunning) {
            LOG.log(4, "开始倒计时前，检测到倒计时正在运行，先停止倒计时");
            AccelerationState.stop();
        }
        ServiceGameInfo serviceGameInfo2 = this.serviceGameInfo;
        if (serviceGameInfo2 != null) {
            String pkgNameValue = GameInfoParser.INSTANCE.packageKeyOf(serviceGameInfo2);
            String regionId = GameInfoParser.INSTANCE.getZoneName(serviceGameInfo2.currentServer);
            LOG.log(4, StringUtils.concat("开始新的倒计时: pkgName=", pkgNameValue, ", regionId=", regionId, ", needRestart=true"));
            // The AccelerationState fields are written before the tick task is posted, because the
            // tick and getRemainingSeconds read startTime and running.
            AccelerationState.startTime = System.currentTimeMillis();
            AccelerationState.running = true;
            AccelerationState.pkgName = pkgNameValue;
            AccelerationState.regionId = regionId;
            // Removing a pending tick before posting keeps a single tick chain running; posting
            // twice would make the countdown advance faster.
            AccelerationState.mainHandler.removeCallbacks(AccelerationState.tickTask);
            AccelerationState.mainHandler.post(AccelerationState.tickTask);
            AccelerationState.log.log(4, StringUtils.concat4("开始倒计时: pkgName=", pkgNameValue, ", regionId=", regionId));
            LOG.log(4, "startAutoLaunchCountdown: 已调用 AutoLaunchCountdownUtils.startCountdown，isRunning=" + AccelerationState.running + ", remainingSeconds=" + AccelerationState.getRemainingSeconds());
            return;
        }
        LOG.log(5, "startAutoLaunchCountdown: serviceGameInfo 为 null，无法启动倒计时");
    }

    /**
     * Resets the completed flag for one package and server so the countdown may run again. A null
     * in either argument makes it return without writing. commit() writes synchronously, so a read
     * in updateUI right after sees the new value.
     */
    public final void clearAutoLaunchFlag(String pkgName, String regionId) {
        if (pkgName == null || regionId == null) {
            return;
        }
        String flagKey = this.autoLaunchKeyPrefix + pkgName + "_" + regionId;
        getSharedPreferences("app_acc_sp", 0).edit().putBoolean(flagKey, false).commit();
        LOG.log(4, StringUtils.concat4("清除加速会话倒计时完成标记: pkgName=", pkgName, ", regionId=", regionId));
    }

    @Override
    public final void onBackPressed() {
        // Stops the countdown before leaving, so it cannot fire and launch the game after the user
        // backs out.
        AccelerationState.stop();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pz_activity_accelerate_result);
        ParcelableExperimentCohort cohort = this.trackInfo;
        cohort.pageType = PageType.detail;
        cohort.pageName = "detail";
        applyTransparentStatusBar();
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
            }
        }
        BoostTimer.INSTANCE.addListener(this.boosterCallback);
        Set listeners = AccelerationState.activityHolders;
        // activityHolders is a shared set, so the contains check keeps this activity from being
        // added twice.
        if (!listeners.contains(this.regionListener)) {
            listeners.add(this.regionListener);
        }
        // The auto-launch countdown runs for five seconds
        if (AccelerationState.running && AccelerationState.startTime > 0) {
            // Rebuilds the countdown from its wall-clock start. For example, started 2300 ms ago
            // gives 5 - 2 = 3 seconds left, while 7000 ms gives -2, which is clamped to 0.
            int remaining = 5 - (int) ((System.currentTimeMillis() - AccelerationState.startTime) / 1000);
            int desiredRemaining = remaining < 0 ? 0 : remaining;
            AccelerateResultActivity activity = this.regionListener.activity;
            activity.uiHandler.post(new ActivityDelayedAction(activity, desiredRemaining, 0));
        }
        // If any Lottie asset fails to load, all four animation views are hidden, so later
        // playAnimation and cancelAnimation calls act on invisible views.
        try {
            getProgressAnimation().setAnimation("booster_detail_progress_anim.json");
            LottieAnimationView detailAnimation = getDetailAnimation();
            detailAnimation.setAnimation("booster_detail_anim.json");
            detailAnimation.setRenderMode(RenderMode.AUTOMATIC);
            detailAnimation.setRepeatCount(-1);
            detailAnimation.setRepeatMode(1);
            detailAnimation.setSpeed(1.5f);
            detailAnimation.enableMergePathsForKitKatAndAbove(true);
            detailAnimation.setCacheComposition(true);
            getDelayAnimation().setAnimation("booster_detail_network_trend_anim.json");
            getLossAnimation().setAnimation("booster_detail_network_trend_anim.json");
        } catch (Exception e) {
            LOG.log(5, "Failed to load Lottie animations: " + e.getMessage());
            getProgressAnimation().setVisibility(8);
            getDetailAnimation().setVisibility(8);
            getDelayAnimation().setVisibility(8);
            getLossAnimation().setVisibility(8);
        }
        // Initial state is the preparing panel with the action card disabled until the first stats
        // arrive.
        getIdleLayout().setVisibility(0);
        getResultLayout().setVisibility(8);
        LinearLayout linearLayout = (LinearLayout) this.bottomLayout.getValue();
        linearLayout.setVisibility(8);
        ImageView imageView = (ImageView) this.hintIcon.getValue();
        imageView.setVisibility(8);
        getActionCard().setEnabled(false);
        // The game comes from the "extra_game_info" extra. When it is missing, finish() is called,
        // but the method continues. Every later use of serviceGameInfo is therefore null-checked.
        this.serviceGameInfo = (ServiceGameInfo) getIntent().getParcelableExtra("extra_game_info");
        getIntent().getBooleanExtra("extra_need_start_boost", false);
        ServiceGameInfo gameInfo = this.serviceGameInfo;
        if (gameInfo != null) {
            String iconUrl = gameInfo.gameIcon;
            String gameName = gameInfo.gameName;
            ((TextView) this.gameNameView.getValue()).setText(gameName);
            ((TextView) this.nodeNameView.getValue()).setText(gameInfo.currentServer.name);
            if (iconUrl != null && iconUrl.length() != 0) {
                // The same icon URL is loaded three times: once as a bitmap into
                // ActivityBitmapTarget, and twice centre-cropped and rounded into the icon and its
                // background view.
                com.bumptech.glide.Glide.with(this).asBitmap().load(iconUrl).into(new ActivityBitmapTarget(this));
            }
            if (iconUrl != null && iconUrl.length() != 0) {
                com.bumptech.glide.Glide.with(this).load(iconUrl)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new app.ui.booster.RoundedCornerTransform())
                        .into((ImageView) this.gameIcon.getValue());
                com.bumptech.glide.Glide.with(this).load(iconUrl)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new app.ui.booster.RoundedCornerTransform())
                        .into((ImageView) this.gameIconBackground.getValue());
            }
            LOG.log(4, StringUtils.concat4("AccelerateResultActivity, gameName: ", gameName, ", nodeName: ", gameInfo.currentServer.name));
        } else {
            LOG.log(5, "AccelerateResultActivity, serviceGameInfo is null");
            finish();
        }
        ServiceGameInfo serviceGameInfo = this.serviceGameInfo;
        if (serviceGameInfo != null) {
            // A manager is created for this game and its status listener is stored so onDestroy
            // can remove the same instance.
            SolteZoManager manager = BoosterSessions.createManager(serviceGameInfo);
            this.solteZo = manager;
            r1_2 r1_2Var = new r1_2(this, 11);
            this.boosterStatusListener = r1_2Var;
            manager.addListener(r1_2Var);
            boolean needStartBoost = getIntent().getBooleanExtra("extra_need_start_boost", false);
            SolteZoManager solteZoManager2 = this.solteZo;
            BoosterStatus status = solteZoManager2 != null ? solteZoManager2.statusHolder.status : null;
            // When the caller asked to start a boost, the screen shows 0% rather than the
            // manager's current status. Otherwise that status is rendered at once through
            // updateUI, with no restart and no region ids.
            if (needStartBoost) {
                updateProgress(0);
            } else if (status != null) {
                updateUI(status, false, null, null);
            }
            // The booster is started only from Idle or Close, so opening the screen for a session
            // already in progress does not restart it.
            if (needStartBoost && ((status instanceof SolteZoStatus.Idle) || (status instanceof SolteZoStatus.Close))) {
                SolteZoManager solteZoManager3 = this.solteZo;
                if (solteZoManager3 != null) {
                    solteZoManager3.startBooster(StartSolteZoSource.ActiveClick.INSTANCE, true);
                }
            }
            // Called only after solteZo is set, since the listener is attached to the manager's
            // SDK object.
            setupNetworkStatusListener();
        }
        ((ImageView) this.backButton.getValue()).setOnClickListener(new AccelerateResultClickListener(this, 0));
        ((ImageView) this.helpButton.getValue()).setOnClickListener(new AccelerateResultClickListener(this, 1));
        getActionCard().setOnClickListener(new AccelerateResultClickListener(this, 2));
        ((CardView) this.cardOne.getValue()).setOnClickListener(new AccelerateResultClickListener(this, 3));
        ((CardView) this.cardTwo.getValue()).setOnClickListener(new AccelerateResultClickListener(this, 4));
        // The idle panel fades in over 600 ms while sliding up 50 px over 500 ms; both run
        // together.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(getIdleLayout(), "alpha", 0.0f, 1.0f);
        alphaAnim.setDuration(600L);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(getIdleLayout(), "translationY", 50.0f, 0.0f);
        translateAnim.setDuration(500L);
        translateAnim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnim, translateAnim);
        animatorSet.start();
        updateNetworkType();
        androidx.lifecycle.MutableLiveData networkState = NodeStore.networkState;
        ObserverCallback networkStateCallback = new ObserverCallback(this, 24);
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering updates
        // once the activity is destroyed.
        networkState.observe(this, new ObserverAdapter(0, networkStateCallback));
        ServiceGameInfo serviceGameInfo2 = this.serviceGameInfo;
        if (serviceGameInfo2 != null) {
            Collection gameTools = serviceGameInfo2.gameTools;
            // The tools section is shown only when the game has tools. The list is filled in a
            // runnable posted to its RecyclerView, so it runs after the view is attached.
            if (!gameTools.isEmpty()) {
                ViewGroup viewGroup = (ViewGroup) this.toolsContainer.getValue();
                viewGroup.setVisibility(0);
                ToolsListView toolsListView = (ToolsListView) this.toolsList.getValue();
                toolsListView.getRecyclerView().post(new TaskRunnable2(toolsListView, gameTools, BoostPageType.BoostResultPage, 0));
                ToolsListView toolsListView2 = (ToolsListView) this.toolsList.getValue();
                toolsListView2.setPackageName(this.serviceGameInfo);
            } else {
                ViewGroup viewGroup2 = (ViewGroup) this.toolsContainer.getValue();
                viewGroup2.setVisibility(8);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AccelerationState.stop();
        r1_2 r1_2Var = this.boosterStatusListener;
        if (r1_2Var != null) {
            SolteZoManager solteZoManager = this.solteZo;
            if (solteZoManager != null) {
                solteZoManager.removeListener(r1_2Var);
            }
        }
        BoostTimer.INSTANCE.getListeners().remove(this.boosterCallback);
        AccelerationState.activityHolders.remove(this.regionListener);
        NetworkStateCallback netListener = this.networkListener;
        if (netListener != null) {
            SolteZoManager manager = this.solteZo;
            huhu.BoosterSdk booster = manager != null ? manager.solteZo : null;
            if (booster != null) {
                booster.listeners.remove(netListener);
            }
            // networkListener is cleared so a later setupNetworkStatusListener call could attach a
            // new listener.
            this.networkListener = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ParcelableExperimentCohort cohort = this.trackInfo;
        String pageName = (String) cohort.pageName;
        PageType pageType = (PageType) cohort.pageType;
        app.report.ObsaTorReporter.report("dt_pgout/detail", EventMapBuilder.build(pageName, ActionType.scene, EventType.pageOut, pageType, ""));
        if (AccelerationState.running) {
            ServiceGameInfo serviceGameInfo = this.serviceGameInfo;
            if (serviceGameInfo != null) {
                String regionId = GameInfoParser.INSTANCE.getZoneName(serviceGameInfo.currentServer);
                String pkgNameValue = GameInfoParser.INSTANCE.packageKeyOf(serviceGameInfo);
                markAutoLaunchCompleted(pkgNameValue, regionId);
                LOG.log(4, StringUtils.concat4("倒计时过程中跳转页面，标记加速会话已完成倒计时: pkgName=", pkgNameValue, ", regionId=", regionId));
            }
        }
        AccelerationState.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (BoostTimer.INSTANCE.getRunning()) {
            // The elapsed time is rebuilt from the timer's wall-clock start, so pausing does not
            // lose seconds: adding the (already registered) callback re-emits it at once.
            BoostTimer.INSTANCE.addListener(this.boosterCallback);
        }
        if (AccelerationState.running && AccelerationState.startTime > 0) {
            int remaining = 5 - (int) ((System.currentTimeMillis() - AccelerationState.startTime) / 1000);
            if (remaining < 0) {
                remaining = 0;
            }
            if (remaining > 0) {
                AccelerationState.updateActivities(remaining);
                AccelerationState.mainHandler.removeCallbacks(AccelerationState.tickTask);
                AccelerationState.mainHandler.post(AccelerationState.tickTask);
            } else {
                AccelerationState.stop();
                AccelerationState.updateActivities(0);
                AccelerationState.refreshActivities();
            }
        }
        // With no countdown the override 0 forces the plain play label; otherwise the label uses
        // the remaining seconds.
        if (!AccelerationState.running) {
            updatePlayButton(0);
        } else {
            updatePlayButton(null);
        }
        updateNetworkType();
        ParcelableExperimentCohort cohort = this.trackInfo;
        app.report.ObsaTorReporter.report("dt_imp/detail/scene", EventMapBuilder.build((String) cohort.pageName, ActionType.scene, EventType.imp, (PageType) cohort.pageType, ""));
        // Network changes may have been missed while paused, so the global state from NodeStore is
        // copied in and only the visible panel is refreshed.
        boolean state = NodeStore.networkConnected;
        boolean current = this.networkConnected;
        if (current != state) {
            LOG.log(3, "同步全局网络状态: " + current + " -> " + state);
            this.networkConnected = state;
            updateNetworkViews();
        }
    }

    /**
     * Sets the per-session flag that suppresses the countdown for this package and region; it uses
     * the same key scheme and synchronous commit as clearAutoLaunchFlag.
     */
    public final void markAutoLaunchCompleted(String pkgName, String regionId) {
        String flagKey = this.autoLaunchKeyPrefix + pkgName + "_" + regionId;
        getSharedPreferences("app_acc_sp", 0).edit().putBoolean(flagKey, true).commit();
        LOG.log(4, StringUtils.concat4("标记加速会话已完成倒计时: pkgName=", pkgName, ", regionId=", regionId));
    }

    /**
     * Writes BoostTimer.formatElapsed(regionIndex) into the region text view, and only when the
     * text differs from what is shown.
     */
    public final void updateRegionLabel() {
        String region = BoostTimer.INSTANCE.formatElapsed(this.regionIndex);
        Lazy diagnoseLogger = this.regionText;
        TextView textView = (TextView) diagnoseLogger.getValue();
        if (!textView.getText().toString().equals(region)) {
            TextView textView2 = (TextView) diagnoseLogger.getValue();
            textView2.setText(region);
        }
    }

    /**
     * Applies networkConnected to whichever panel is visible. The idle panel toggles the offline
     * hint, and the result panel switches between connected and failed layouts and starts or
     * cancels the detail animation. If neither panel is visible, nothing changes.
     */
    public final void updateNetworkViews() {
        if (getIdleLayout().getVisibility() == 0) {
            if (!this.networkConnected) {
                getOfflineHint().setVisibility(0);
                return;
            } else {
                getOfflineHint().setVisibility(8);
                return;
            }
        }
        if (getResultLayout().getVisibility() == 0) {
            if (this.networkConnected) {
                getConnectedLayout().setVisibility(0);
                getFailedLayout().setVisibility(8);
                getDetailAnimation().playAnimation();
            } else {
                getConnectedLayout().setVisibility(8);
                getFailedLayout().setVisibility(0);
                LottieAnimationView detailAnimation = getDetailAnimation();
                detailAnimation.cancelAnimation();
            }
        }
    }

    public final void updateNetworkType() {
        Lazy diagnoseLogger = this.networkTypeText;
        try {
            // Type 1 is treated as Wi-Fi and 2 as mobile; any other value, and any exception,
            // falls back to the "Wi-Fi" label.
            boolean hasWifi = ReportUtils.getNetworkType(this) == 1;
            boolean hasMobile = ReportUtils.getNetworkType(this) == 2;
            final String newNetworkType = (hasWifi && hasMobile) ? "Wi-Fi/Mobile" : hasWifi ? "Wi-Fi" : hasMobile ? "Mobile" : "Wi-Fi";
            if (!this.networkType.equals(newNetworkType)) {
                this.networkType = newNetworkType;
                ((TextView) diagnoseLogger.getValue()).setText(newNetworkType);
                LOG.log(3, "更新网络类型显示: " + newNetworkType + ", WiFi: " + hasWifi + ", Mobile: " + hasMobile);
            }
        } catch (Exception e) {
            LOG.error("更新网络类型失败: " + e.getMessage());
            if (!this.networkType.equals("Wi-Fi")) {
                this.networkType = "Wi-Fi";
                ((TextView) diagnoseLogger.getValue()).setText(this.networkType);
            }
        }
    }

    /**
     * Hides an animation only when it is not already gone, then cancels it in both cases so a
     * hidden animation never keeps running.
     */
    public static void hideAnimation(LottieAnimationView animation) {
        if (animation.getVisibility() != 8) {
            animation.setVisibility(8);
        }
        animation.cancelAnimation();
    }

    public final CardView getActionCard() {
        return (CardView) this.actionCard.getValue();
    }

    public final LinearLayout getConnectedLayout() {
        return (LinearLayout) this.connectedLayout.getValue();
    }

    public final LottieAnimationView getDetailAnimation() {
        return (LottieAnimationView) this.detailAnimation.getValue();
    }

    public final LottieAnimationView getLossAnimation() {
        return (LottieAnimationView) this.lossAnimation.getValue();
    }

    public final LottieAnimationView getDelayAnimation() {
        return (LottieAnimationView) this.delayAnimation.getValue();
    }

    public final LottieAnimationView getProgressAnimation() {
        return (LottieAnimationView) this.progressAnimation.getValue();
    }

    public final LinearLayout getResultLayout() {
        return (LinearLayout) this.resultLayout.getValue();
    }

    public final LinearLayout getFailedLayout() {
        return (LinearLayout) this.failedLayout.getValue();
    }

    public final LinearLayout getIdleLayout() {
        return (LinearLayout) this.idleLayout$delegate.getValue();
    }

    public final LinearLayout getOfflineHint() {
        return (LinearLayout) this.offlineHint.getValue();
    }

    public final TextView getLossText() {
        return (TextView) this.lossText$delegate.getValue();
    }

    public final TextView getDelayText() {
        return (TextView) this.delayText.getValue();
    }

    /**
     * Launches the game through the package manager. The installed package is looked up from the
     * game's main and channel package names, and the given pkgName is used when neither is found
     * or there is no game info. A package without a launch intent is only logged. Any exception is
     * caught and logged, so a failed launch leaves the activity as it was.
     */
    public final void launchGame(String pkgName) {
        try {
            ServiceGameInfo serviceGameInfo = this.serviceGameInfo;
            String installedPkgName;
            if (serviceGameInfo != null) {
                installedPkgName = PackageNameMapper.findInstalledPackageName(this, serviceGameInfo.packageName, serviceGameInfo.channelPackageName);
                if (installedPkgName == null) {
                    installedPkgName = pkgName;
                }
            } else {
                installedPkgName = pkgName;
            }
            LOG.log(4, "launchGame, original: " + pkgName + ", installed: " + installedPkgName);
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(installedPkgName);
            if (launchIntent != null) {
                startActivity(launchIntent);
                return;
            }
            LOG.log(5, "Cannot launch game: ".concat(installedPkgName));
        } catch (Exception e) {
            LOG.error("Failed to launch game: " + e.getMessage());
        }
    }
}
