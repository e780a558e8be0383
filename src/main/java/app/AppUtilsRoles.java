package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.inputmethod.ExtractedText;
import androidx.activity.b;
import app.monitor.LayoutConstraints;
import app.referrer.DispatchTask;
import bitmaps.BitmapConfigs;
import bitmaputil.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.h_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.gson.JsonSyntaxException;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.ReqGetLogConfig;
import com.tencent.tddiag.protocol.RspGetLogConfig;
import common.SharedHelpers;
import constraints.ConstraintValues;
import convert.SelectionRange;
import diag.DiagHttp;
import dnslookup.BaseFilter;
import dnslookup.Dns;
import dnslookup.LookupOutcome;
import editing.EditingValue;
import imaging.ScaleMode;
import imaging.TargetSize;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import lookup.LookupResult;
import lookup.LookupTask;
import lookuplog.LookupLog;
import mathutil.RoundingUtil;
import rxerrors.DuplicateSubscriptionError;
import rxhooks.ErrorHooks;
import sizing.SizeMath;
import strings.StringSearch;
import util.MiscUtils;

/**
 * The other roles of the merged class AppUtils, set aside: pieces of SDKs and libraries whose classes
 * are missing (the diagnosis SDK's log-config fetch, bitmap scaling, layout size constraints, the DNS
 * lookup tasks, Rx's duplicate-subscription hook, text-editing extraction). Nothing in the program
 * calls them.
 */
final class AppUtilsRoles {
    public static RspGetLogConfig fetchLogConfig(
            String appId,
            String appKey,
            ClientInfo clientInfo,
            boolean isColorState,
            String version
    ) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        Intrinsics.checkNotNullParameter(version, "version");
        ReqGetLogConfig reqGetLogConfig =
                new ReqGetLogConfig();
        reqGetLogConfig.clientInfo = clientInfo;
        reqGetLogConfig.isColorState = isColorState;
        reqGetLogConfig.seq = DiagHttp.seqGenerator.getAndIncrement();
        reqGetLogConfig.timestamp = DiagHttp.timestamp();
        reqGetLogConfig.version = version;
        String requestBody = DiagHttp.toJson(reqGetLogConfig);

        Map<String, String> headers = DiagHttp.buildHeaders(appId, appKey, requestBody);

        String funcName = "log_config/trpc.rconfig.log_task_svr.GetLogConfigService/GetLogConfig";

        String content = "getLogConfig req=".concat(requestBody);
        Intrinsics.checkNotNullParameter(content, "msg");
        // The adapter is read again before each log call, so an adapter set between the request
        // and the response is used for the second message.
        LoggerAdapter loggerAdapter = diag.report.DiagCore.loggerAdapter;
        if (loggerAdapter != null) {
            loggerAdapter.printDiagnoseLog("tddiag.config", content, null);
        } else {
            Log.i("tddiag.config", content);
        }

        String result = DiagHttp.post(funcName, headers, requestBody, 0);

        // The response is logged before parsing, so it is recorded even when parsing fails.
        content = "getLogConfig rsp=".concat(result);
        Intrinsics.checkNotNullParameter(content, "msg");

        loggerAdapter = diag.report.DiagCore.loggerAdapter;
        if (loggerAdapter != null) {
            loggerAdapter
                    .printDiagnoseLog("tddiag.config", content, null);
        } else {
            Log.i("tddiag.config", content);
        }

        try {
            return (
                    RspGetLogConfig)
                    DiagHttp.fromJson(
                            result,
                            RspGetLogConfig.class
                    );
        } catch (JsonSyntaxException e) {
            // The exception is rethrown with the raw response appended, so a parse failure can be
            // diagnosed from the message.
            throw new JsonSyntaxException(e.getMessage() + " rsp=" + result);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, TargetSize size, ScaleMode scale, boolean allowSame) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap.Config targetConfig = config;
            // Hardware configs and null are treated as ARGB_8888 both for this comparison and for
            // the new bitmap below.
            if (targetConfig == null || BitmapConfigs.isHardware(targetConfig)) {
                targetConfig = Bitmap.Config.ARGB_8888;
            }
            if (bitmap.getConfig() == targetConfig) {
                //图片类型相同
                if (allowSame) {
                    return bitmap;
                }

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int targetWidth = Intrinsics.areEqual(size, TargetSize.ORIGINAL) ? w :
                        BitmapUtils.toPx(size.width, scale);
                int targetHeight = Intrinsics.areEqual(size, TargetSize.ORIGINAL) ? h :
                        BitmapUtils.toPx(size.height, scale);

                double multiplier = SharedHelpers.computeScale(w, h, targetWidth, targetHeight, scale);
                if (multiplier == 1) {
                    return bitmap;
                }
            }
        }

        // mutate() keeps bounds changes from affecting other drawables that share the same
        // constant state.
        Drawable drawableNew = drawable.mutate();
        Bitmap.Config[] configs = BitmapUtils.CONFIGS;

        BitmapDrawable bitmapDrawable = drawableNew instanceof BitmapDrawable ? (BitmapDrawable) drawableNew : null;
        Bitmap widthSource = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        int w = widthSource != null ? widthSource.getWidth() : drawableNew.getIntrinsicWidth();
        // Drawables without an intrinsic size, such as color drawables reporting -1, are rendered
        // at 512 px on that axis.
        if (w <= 0) {
            w = 512;
        }

        Bitmap heightSource = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        int h = heightSource != null ? heightSource.getHeight() : drawableNew.getIntrinsicHeight();
        if (h <= 0) {
            h = 512;
        }

        int targetWidth = Intrinsics.areEqual(size, TargetSize.ORIGINAL) ? w :
                BitmapUtils.toPx(size.width, scale);
        int targetHeight = Intrinsics.areEqual(size, TargetSize.ORIGINAL) ? h :
                BitmapUtils.toPx(size.height, scale);

        double multiplier = SharedHelpers.computeScale(w, h, targetWidth, targetHeight, scale);
        // The rounded scaled size is used both for the bitmap and for the draw bounds. For
        // example, 100x50 at 1.5 gives 150x75.
        int newW = RoundingUtil.roundToInt(w * multiplier);
        int newH = RoundingUtil.roundToInt(h * multiplier);
        Bitmap drawableBitmap = Bitmap.createBitmap(newW, newH, config == null || BitmapConfigs.isHardware(config) ? Bitmap.Config.ARGB_8888 : config);

        Rect oldBounds = drawableNew.getBounds();
        int left = oldBounds.left;
        int top = oldBounds.top;
        int right = oldBounds.right;
        int bottom = oldBounds.bottom;
        int slotMax = 0;
        drawableNew.setBounds(slotMax, slotMax, newW, newH);

        Canvas canvas = new Canvas(drawableBitmap);
        drawableNew.draw(canvas);

        // The caller's bounds are restored after drawing, so converting leaves the drawable as it
        // was.
        drawableNew.setBounds(left, top, right, bottom);

        return drawableBitmap;
    }

    public static final long computeSize(long rawSize, boolean preferHeightFirst, int standard6ScaleFactor, float scaleFactor) {
        int maxWidth;
        // Width stays unbounded unless preferHeightFirst is set or the factor is 2, 4 or 5, and
        // the constraint has a bounded width.
        if (!preferHeightFirst && standard6ScaleFactor != 2 && standard6ScaleFactor != 4 && standard6ScaleFactor != 5
                || !ConstraintValues.hasBoundedWidth(rawSize)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintValues.getMaxWidth(rawSize);
        }
        // When min and max width are equal, the width is fixed and scaleFactor is ignored.
        int width = ConstraintValues.getMinWidth(rawSize) != maxWidth
                ? h_2.j(SizeMath.toInt(scaleFactor), ConstraintValues.getMinWidth(rawSize), maxWidth)
                : maxWidth;
        // The result keeps only the max height of the input; the min width and min height become
        // 0.
        return LayoutConstraints.create(0, width, 0, ConstraintValues.getMaxHeight(rawSize));
    }

    public static void finishLookupTask(BaseFilter instance, Dns hostIp, LookupOutcome result, String[] diffUrls) {
        Set mContinuousHistory = instance.getPendingDns();
        List mLookupTask = instance.getPendingTasks();
        CountDownLatch mCountDownLatch = (CountDownLatch) instance.countDownLatch;
        if (mCountDownLatch == null) {
            throw new IllegalStateException("mCountDownLatch is not initialized yet");
        } else {

            // Only a successful result with addresses is cached. A non-local success also counts
            // the latch down once.
            if (result.isSuccess() && !MiscUtils.isEmpty(diffUrls)) {
                instance.getCache().put(hostIp, diffUrls);
                if (!"Local".equals(hostIp.getDescription().channel)) {
                    mCountDownLatch.countDown();
                }
            }

            // When nothing is pending, the latch is released once more so waiters are not left
            // blocked. The getCount check keeps it from being counted down while already at zero.
            if (mContinuousHistory.isEmpty() && mLookupTask.isEmpty() && mCountDownLatch.getCount() > 0L) {
                mCountDownLatch.countDown();
            }

            // The listener is notified for every result, whether success or failure.
            instance.getListener().onResult(hostIp, result);
        }
    }

    public static void startLookup(Dns dns, BaseFilter instance) {
        if (dns == null) {
            throw new IllegalArgumentException("dns".concat(" can not be null"));
        } else {
            DispatchTask task = new DispatchTask(26, instance, dns, false);
            // Local lookups are dispatched with false and all other channels with true.
            if ("Local".equals(dns.getDescription().channel)) {
                instance.getDispatcher().dispatch(task, false);
            } else {
                instance.getDispatcher().dispatch(task, true);
            }
        }
    }

    public static void throwIfAlreadySubscribed(Class observerClass) {
        String observerClassName = observerClass.getName();
        DuplicateSubscriptionError error = new DuplicateSubscriptionError(app.alvinia.ComposeUtils.concat5("It is not allowed to subscribe with a(n) ", observerClassName
                , " multiple times. Please create a fresh instance of ", observerClassName
                , " and subscribe that to the target source instead."));
        // The error goes to the hooks instead of being thrown, so the caller's flow continues.
        ErrorHooks.onError(error);
    }

    public static void prepareLookupTask(LookupTask task, BaseFilter instance, boolean isBefore) {
        boolean receivedData;
        LookupLog.debug("prepareNonBlockLookupTask call, forRetry:%b", Boolean.valueOf(isBefore));
        j4_2 protocol = task.session;
        SocketChannel channel = ((LookupTask) protocol.d).channel;
        if (channel != null) {
            // With a channel, data counts as received only while the channel is connected.
            receivedData = channel.isConnected() && protocol.I();
        } else {
            receivedData = protocol.I();
        }

        if (receivedData) {
            LookupLog.debug("prepareNonBlockLookupTask start receive");
            String[] diffUrls = task.getIps();
            LookupResult result = task.result;
            // A task that has data but is neither successful nor completed stays pending.
            if (result.isSuccess() || result.completed) {
                Dns dns = task.dns;
                // When isBefore is true, the task is neither removed from nor added to the pending
                // task list.
                if (!isBefore) {
                    instance.getPendingTasks().remove(task);
                }

                instance.getPendingDns().remove(dns);
                finishLookupTask(instance, dns, result, diffUrls);
            }
        } else if (!isBefore) {
            instance.getPendingTasks().add(task);
        }
    }

    public static final ExtractedText toExtractedText(EditingValue info) {
        ExtractedText extractedText = new ExtractedText();
        String text = info.content.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        // The whole text is reported as replaced, from offset 0 to its end. A partialStartOffset
        // of -1 marks a full update rather than a partial one.
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = info.selection;
        extractedText.selectionStart = SelectionRange.start(selection);
        extractedText.selectionEnd = SelectionRange.end(selection);
        boolean singleLine = !StringSearch.contains(info.content.text, '\n');
        // A flag of 1 marks text with no newline as single line.
        extractedText.flags = singleLine ? 1 : 0;
        return extractedText;
    }
}
