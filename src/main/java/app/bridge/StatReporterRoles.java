// Roles of StatReporter that nothing builds or calls, set aside unchanged (out of the build).
package app.bridge;

import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.emoji2.text.EmojiSpan;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstaller;
import androidx.window.core.AndroidLogger;

import com.chad.library.adapter4.viewholder.StateLayoutVH;
import com.tencent.beacon.pack.d_2;
import com.tencent.rmonitor.natmem.NatMemMonitor;

import action.Action;

import arrays.ArrayChecks;

import base.BasePlugin;

import bytes.ByteSequence;

import callback.ResultCallback;

import cancel.CancelHandler;
import cancel.CancelListener;

import clientutil.ClientChannelLog;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import collections.IterableUtils;

import common.Runner;

import config.BoosterConfig;

import dns.DnsCache;

import dnslog.DnsLog;

import fade.FadeModeEvaluator;
import fade.FadeModeResult;
import fade.TransitionUtils;

import fdleak.FdLeakMonitor;

import app.hook.HookDispatcher;
import hook.HttpDnsClient;

import input.EmojiInputConnection;

import leak.RoundingUtil;

import lifecycle.ActivityBinder;

import app.log.TaggedLog;

import logging.ChannelLogger;

import lookup.HostLookup;

import looper.LooperHolder;

import monitor.AsanMonitor;
import monitor.BigBitmapMonitor;
import app.monitor.CallFactory;
import monitor.ConfigManager;
import app.monitor.CustomEventMonitor;
import monitor.DetailMetricPlugin;
import app.monitor.InitTask;
import app.monitor.InvokeListener;
import monitor.LocationHookRegistry;
import app.monitor.LocationListenerWatcher;
import monitor.LocationUpdateEvent;
import monitor.MemoryCeilingMonitor;
import app.monitor.MetricPlugin;
import monitor.PageLaunchMonitor;
import monitor.SamplingPlugin;
import app.monitor.SharedStateFactory;
import app.monitor.WorkThreadLagMonitor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import plugin.PluginConfig;

import app.monitor2.ReportPrefs;

import resolver.DnsResult;

import logging.Logger2;

import session.SessionState;

import stack.LooperStackPlugin;

import strings.StringUtils;

import tasks.Continuation;
import tasks.Task;

import text.DefaultCharsets;

import util.ByteUtils;

import video.ByteBufferDataSource;
import video.MediaInitializer;

import app.window.LogLevel2;
import app.window.PassingValidation;

import work.Job;

/**
 * One class serves many unrelated callback interfaces. kind only changes toString, and every other
 * method behaves the same for all kinds.
 */
public final class StatReporterRoles implements HostLookup, FadeModeEvaluator, InvokeListener, CallFactory, ActivityBinder, CancelHandler, Action, ProfileInstaller.DiagnosticsCallback, Continuation, ResultCallback, Job, Runner, MediaInitializer {
    public final int kind;

    public StatReporterRoles(final int kind) {
        this.kind = kind;
    }
    /**
     * Set once by initInstance and left unchanged afterwards.
     */
    public static StatReporter instance;

    /**
     * Binary search over the newline-separated public suffix entries in {@code bytes};
     * returns the matching entry or null.
     */
    public static final String binarySearch(ByteSequence bytes, ByteSequence[] labels, int labelIndex) {
        ByteSequence label = PublicSuffixDatabase.b_3;
        int high = bytes.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Move back to the start of the entry that contains the midpoint.
            for (mid = (low + high) / 2; mid > -1 && bytes.byteAt(mid) != 10; mid--) {}
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward from the entry's first byte to its newline. Starting at offset 1 means
            // every entry is taken to be at least one byte long, and a table without a final
            // newline would read past its end.
            while (true) {
                end = start + offset;
                if (bytes.byteAt(end) == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByteIndex = 0;
            int entryByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot != 0) {
                    // 46 is the dot byte. It is emitted between labels without consuming a label
                    // byte.
                    labelByte = 46;
                    expectDot = 0;
                } else {
                    byte labelRaw = labels[currentLabel].byteAt(labelByteIndex);
                    byte[] labelTable = ByteUtils.BYTES;
                    // Masking makes bytes 0x80 and above compare as unsigned, so they sort after
                    // ASCII, matching a bytewise-sorted table.
                    labelByte = labelRaw & 0xff;
                }
                byte entryRaw = bytes.byteAt(start + entryByteIndex);
                byte[] entryTable = ByteUtils.BYTES;
                compareResult = labelByte - (entryRaw & 0xff);
                if (compareResult != 0) {
                    break;
                }
                entryByteIndex++;
                labelByteIndex++;
                if (entryByteIndex == entryLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // -1 because the dot iteration still increments labelByteIndex, so the next label
                // starts at index 0.
                labelByteIndex = -1;
                expectDot = 1;
            }
            // A positive result means the query sorts after this entry, so search continues past
            // its newline. A negative result keeps the lower half.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // All compared bytes were equal. The side with more bytes left sorts later, and
                // only equal remainders count as a match.
                int entryRemaining = entryLength - entryByteIndex;
                int labelRemaining = labels[currentLabel].size() - labelByteIndex;
                currentLabel++;
                int length = labels.length;
                for (; currentLabel < length; currentLabel++) {
                    labelRemaining += labels[currentLabel].size();
                }
                if (labelRemaining >= entryRemaining) {
                    if (labelRemaining <= entryRemaining) {
                        return bytes.substring(start, entryLength + start).string(DefaultCharsets.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Null when the range empties without an exact match.
        return null;
    }

    public static final void removeAllViews(ViewGroup group) {
        int layoutState = StateLayoutVH.b;
        group.removeAllViews();
    }

    /**
     * Deletes text around the cursor, widening the range so that emoji spans it touches are removed whole.
     */
    public static boolean deleteSurroundingText(final EmojiInputConnection connection, final Editable editable, final int beforeLength, final int afterLength, final boolean inCodePoints) {
        // Null text or a negative length returns false and deletes nothing.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled. With a range selected, nothing is deleted.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode a surrogate pair counts as one unit. For "a😀b" with the
                // cursor at 3 and beforeLength 1, the start moves back two chars to 1.
                if (inCodePoints) {
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Running off the start of the text clamps to 0, so asking for
                                    // more than exists deletes up to the start. A low surrogate
                                    // waiting for its high one there makes the request invalid.
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate != 0) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    // After a low surrogate the previous char must be a high
                                    // surrogate. Breaking out resets pendingSurrogate for the next
                                    // code point.
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    // A high surrogate met while walking backwards has no low
                                    // surrogate after it, so the text is malformed.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        // -1 marks the start as invalid, and line 324 then returns false.
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    // Reaching the end of the text leaves end at the text length.
                                    // A high surrogate without its low one makes the request
                                    // invalid.
                                    if (selectionEnd >= end) {
                                        if (pendingSurrogate != 0) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    // A low surrogate met while walking forwards has no high
                                    // surrogate before it.
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    // Any broken surrogate pair on either side returns false without deleting.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                }
                else {
                    // Code-unit mode only clamps the range into [0, length] and ignores
                    // surrogates.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Widens the range to cover every EmojiSpan it overlaps, so no emoji is cut in
                // half.
                final EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
                // Without an emoji span in range nothing is deleted here and false is returned.
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The batch edit makes the connection report the delete as a single change.
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates the shared ReportPrefs on the first call and returns the same one after. The context
     * is used only on that first call.
     */
    public ReportPrefs getHelper(final Context context) {
        synchronized (StatReporterRoles.class) {
            ReportPrefs instance;
            if ((instance = ReportPrefs.instance) == null) {
                synchronized (this) {
                    if ((instance = ReportPrefs.instance) == null) {
                        instance = new ReportPrefs(context);
                        ReportPrefs.instance = instance;
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public void onResultReceived(final int code, final Object data) {
        if( code == 1){
            Log.d("ProfileInstaller", "RESULT_INSTALL_SUCCESS");
        }
        else if( code == 2){
            Log.d("ProfileInstaller", "RESULT_ALREADY_INSTALLED");
        }
        else if( code == 7){
            // For codes 6, 7 and 8, data must be a Throwable or the cast fails.
            Log.e("ProfileInstaller", "RESULT_IO_EXCEPTION", (Throwable) data);
        }
        else if( code == 11){
            Log.d("ProfileInstaller", "RESULT_DELETE_SKIP_FILE_SUCCESS");
        }
        else if( code == 10){
            Log.d("ProfileInstaller", "RESULT_INSTALL_SKIP_FILE_SUCCESS");
        }
        else if( code == 3){
            Log.d("ProfileInstaller", "RESULT_UNSUPPORTED_ART_VERSION");
        }
        else if( code == 4){
            Log.d("ProfileInstaller", "RESULT_NOT_WRITABLE");
        }
        else if( code == 8){
            Log.e("ProfileInstaller", "RESULT_PARSE_EXCEPTION", (Throwable) data);
        }
        else if( code == 6){
            Log.e("ProfileInstaller", "RESULT_BASELINE_PROFILE_NOT_FOUND", (Throwable) data);
        }
        else if( code == 5){
            Log.d("ProfileInstaller", "RESULT_DESIRED_FORMAT_UNSUPPORTED");
        }
        else {
            // Codes not listed are logged with an empty message.
            Log.d("ProfileInstaller", "");
        }
    }

    @Override
    public void onDiagnosticReceived(final int code, Object data) {
        // The incoming data is ignored and replaced by the diagnostic's name.
        if( code == 3){
            data = "DIAGNOSTIC_REF_PROFILE_EXISTS";
        }
        else if( code == 5){
            data = "DIAGNOSTIC_PROFILE_IS_COMPRESSED";
        }
        else if( code == 4){
            data = "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST";
        }
        else if( code == 2){
            data = "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST";
        }
        else if( code == 1){
            data = "DIAGNOSTIC_CURRENT_PROFILE_EXISTS";
        }
        else {
            data = "";
        }
        Log.d("ProfileInstaller", (String)data);
    }

    /**
     * Resolves a host through HTTP DNS, caching the addresses per host for a limited time.
     */
    @Override
    public synchronized List lookup(String hostname) {
        try {
            // The gateway host skips HTTP DNS and the cache and uses the system resolver directly.
            if ("main.gateway.example".equals(hostname)) {
                String prepend = "httpDNS-ip--main--start--:" + hostname + ", just return";
                ChannelLogger logger = ClientChannelLog.logger;
                if (logger != null) {
                    logger.log("ClientChannel|".concat("HttpClientChannel"), prepend);
                } else {
                    Log.d("ClientChannel|".concat("HttpClientChannel"), prepend);
                }
                try {
                    InetAddress[] allByName = InetAddress.getAllByName(hostname);
                    return ArraysKt.toList(allByName);
                } catch (NullPointerException npe) {
                    UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                    unknownHost.initCause(npe);
                    throw unknownHost;
                }
            }
            LinkedHashMap timestamps = DnsCache.timestamps;
            long lastUpdate;
            if (timestamps.containsKey(hostname)) {
                Object stored = timestamps.get(hostname);
                lastUpdate = ((Number) stored).longValue();
            } else {
                lastUpdate = 0L;
            }
            LinkedHashMap addresses = DnsCache.addresses;
            Collection cached = (Collection) addresses.get(hostname);
            // A cached list is served only if it is non-empty and younger than 9000 * 60 = 540,000
            // ms (9 minutes). A host with no timestamp counts as time 0 and is always refreshed.
            if (cached != null && !cached.isEmpty() && System.currentTimeMillis() - lastUpdate <= 9000L * 60L) {
                List cachedList = (List) addresses.get(hostname);
                return cachedList == null ? EmptyList.INSTANCE : cachedList;
            }
            // Resolved addresses are appended to this fresh list. An empty list is never served
            // from the cache, so a lookup that finds nothing is retried on the next call.
            addresses.put(hostname, new ArrayList<>());
            HookDispatcher.getInstance().getClass();
            HttpDnsClient.INSTANCE.getClass();
            DnsLog.debug("MSDKDnsResolver.getAddrByName() called.");
            DnsResult result = DnsResult.EMPTY;
            try {
                // A failing resolve is logged and leaves the empty result, so the method returns
                // an empty list rather than throwing.
                result = HttpDnsClient.resolve(true, false, hostname, HttpDnsClient.INSTANCE.config);
            } catch (Exception e) {
                DnsLog.error("exception: %s", e);
            }
            String[] v4Ips = result.v4Ips;
            String[] v6Ips = result.v6Ips;
            String ips = StringUtils.concat(!ArrayChecks.isEmpty(v4Ips) ? result.v4Ips[0] : "0", ";", !ArrayChecks.isEmpty(v6Ips) ? v6Ips[0] : "0");
            String resolvedMessage = "httpDNS-ip---host--MSDKDnsResolver--get--:" + ips;
            ChannelLogger logger = ClientChannelLog.logger;
            if (logger != null) {
                logger.log("ClientChannel|".concat("HttpClientChannel"), resolvedMessage);
            } else {
                Log.d("ClientChannel|".concat("HttpClientChannel"), resolvedMessage);
            }
            if (ips == null) {
                return Collections.EMPTY_LIST;
            }
            // Split "v4;v6" and drop trailing empty parts.
            Pattern pattern = Pattern.compile(";");
            Matcher matcher = pattern.matcher(ips);
            List parts;
            if (!matcher.find()) {
                parts = ConfigManager.listOf(ips.toString());
            } else {
                ArrayList splitParts = new ArrayList<>(10);
                int index = 0;
                do {
                    splitParts.add(ips.subSequence(index, matcher.start()).toString());
                    index = matcher.end();
                } while (matcher.find());
                splitParts.add(ips.subSequence(index, ips.length()).toString());
                parts = splitParts;
            }
            List trimmed;
            trim: {
                // Drops trailing empty parts, so "a;;" yields ["a"].
                if (!parts.isEmpty()) {
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            trimmed = IterableUtils.take((Iterable) parts, iterator.nextIndex() + 1);
                            break trim;
                        }
                    }
                }
                trimmed = EmptyList.INSTANCE;
            }
            String[] ipArray = (String[]) ((Collection) trimmed).toArray(new String[0]);
            if (ipArray.length == 0) {
                return Collections.EMPTY_LIST;
            }
            for (String ip : ipArray) {
                // "0" is the placeholder for a missing family and is skipped.
                if (!"0".equals(ip)) {
                    try {
                        String startMessage = "httpDNS-ip---host--start--:" + hostname + ", new_dns_ip:" + ip;
                        ChannelLogger startLogger = ClientChannelLog.logger;
                        if (startLogger != null) {
                            startLogger.log("ClientChannel|".concat("HttpClientChannel"), startMessage);
                        } else {
                            Log.d("ClientChannel|".concat("HttpClientChannel"), startMessage);
                        }
                        // The strings come from the resolver as IP literals. An unparseable one
                        // throws UnknownHostException, which is ignored, and only that entry is
                        // skipped.
                        InetAddress byName = InetAddress.getByName(ip);
                        if (byName != null) {
                            List hostAddresses = (List) DnsCache.addresses.get(hostname);
                            if (hostAddresses != null) {
                                hostAddresses.add(byName);
                            }
                            String endMessage = "httpDNS-ip---host--end--:" + hostname + ", new_dns_ip:" + byName;
                            ChannelLogger endLogger = ClientChannelLog.logger;
                            if (endLogger != null) {
                                endLogger.log("ClientChannel|".concat("HttpClientChannel"), endMessage);
                            } else {
                                Log.d("ClientChannel|".concat("HttpClientChannel"), endMessage);
                            }
                        }
                    } catch (UnknownHostException ignored) {
                    }
                }
            }
            try {
                LinkedHashMap cache = DnsCache.addresses;
                List hostAddresses = (List) cache.get(hostname);
                String sizeMessage = "host:" + hostname + ", httpDNS-ip--size:"
                        + String.valueOf(hostAddresses != null ? Integer.valueOf(hostAddresses.size()) : null);
                ChannelLogger sizeLogger = ClientChannelLog.logger;
                if (sizeLogger != null) {
                    sizeLogger.log("ClientChannel|".concat("HttpClientChannel"), sizeMessage);
                } else {
                    Log.d("ClientChannel|".concat("HttpClientChannel"), sizeMessage);
                }
                // The timestamp is refreshed even when no address was added.
                DnsCache.timestamps.put(hostname, System.currentTimeMillis());
                List resultList = (List) cache.get(hostname);
                return resultList == null || resultList.isEmpty() ? okhttp3.Dns.SYSTEM.lookup(hostname) : resultList;
            } catch (Throwable t) {
                t.printStackTrace();
                return Collections.EMPTY_LIST;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void bindActivity(FragmentActivity activity) {
    }

    @Override
    public BasePlugin createPlugin(PluginConfig config) {
        String name = config.name;
        boolean empty = TextUtils.isEmpty(name);
        PageLaunchMonitor pageLaunch = null;
        if (empty) {
            return null;
        }
        BasePlugin plugin;
        if ("looper_metric".equals(name)) {
            plugin = new SamplingPlugin(1);
        } else if ("memory_quantile".equals(name)) {
            plugin = new InitTask();
        } else if ("sub_memory_quantile".equals(name)) {
            plugin = new InitTask();
        } else if ("custom_event".equals(name)) {
            CustomEventMonitor customEvent = new CustomEventMonitor();
            plugin = customEvent;
            customEvent.started = false;
            customEvent.config = null;
            customEvent.handler = null;
            customEvent.listener = null;
            customEvent.reporter = null;
            customEvent.filter = null;
        } else {
            plugin = null;
        }
        if (plugin == null) {
            if ("looper_stack".equals(name)) {
                plugin = new LooperStackPlugin();
            } else if ("work_thread_lag".equals(name)) {
                plugin = new WorkThreadLagMonitor();
                new WeakReference<>(plugin);
            } else {
                plugin = null;
            }
        }
        if (plugin == null) {
            if ("activity_leak".equals(name)) {
                // These names return shared instances; every other name constructs a new plugin on
                // each call.
                plugin = RoundingUtil.INSTANCE;
            } else if ("big_bitmap".equals(name)) {
                if (BigBitmapMonitor.instance == null) {
                    synchronized (BigBitmapMonitor.class) {
                        // Double-checked, so the monitor is built once even under concurrent
                        // calls.
                        if (BigBitmapMonitor.instance == null) {
                            BigBitmapMonitor.instance = new BigBitmapMonitor();
                        }
                    }
                }
                plugin = BigBitmapMonitor.instance;
            } else if ("fd_leak".equals(name)) {
                plugin = FdLeakMonitor.INSTANCE;
            } else if ("native_memory".equals(name)) {
                plugin = NatMemMonitor.e();
            } else if ("java_memory_ceiling_hprof".equals(name)) {
                plugin = MemoryCeilingMonitor.getInstance();
            } else if ("asan".equals(name)) {
                plugin = AsanMonitor.getInstance();
            } else {
                plugin = null;
            }
        }
        if (plugin == null) {
            if ("traffic".equals(name)) {
                plugin = new MetricPlugin(1);
            } else if ("traffic_detail".equals(name)) {
                plugin = new DetailMetricPlugin(0);
            } else if ("net_quality".equals(name)) {
                plugin = new SamplingPlugin(0);
            } else if ("battery_element".equals(name)) {
                plugin = new DetailMetricPlugin(1);
            } else if ("battery_ele_metric".equals(name)) {
                plugin = new MetricPlugin(0);
            } else if ("battery_metric".equals(name)) {
                plugin = new MetricPlugin(2);
            } else {
                plugin = null;
            }
        }
        if (plugin == null) {
            if ("page_launch".equals(name)) {
                pageLaunch = new PageLaunchMonitor();
                pageLaunch.started = false;
            }
            plugin = pageLaunch;
        }
        // An unknown name is logged and null is returned.
        if (plugin == null) {
            Logger2.INSTANCE.info("VelleVel_init", LooperHolder.concat("create plugin fail {", name, "}"));
        }
        return plugin;
    }

    @Override
    public void run() {
    }

    /**
     * Only the first call creates the instance. Later calls leave it unchanged.
     */
    public static synchronized void initInstance() {
        if (StatReporter.instance == null) {
            StatReporter reporter = new StatReporter(0);
            new HashMap<>();
            StatReporter.instance = reporter;
        }
    }

    @Override
    public void onResult(final Object o) {
    }

    @Override
    public void cancelCallback(final CancelListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public FadeModeResult interpolateColor(final float fraction, final float start, final float end) {
        // The outgoing alpha is passed 255 to 0 over start..threshold and the incoming one 0 to
        // 255 over threshold..end, so the two fades meet at threshold instead of overlapping.
        final float threshold = d_2.h(end, start, 0.35f, start);
        final int startAlpha = TransitionUtils.lerp(start, threshold, fraction, 255, 0);
        final int endAlpha = TransitionUtils.lerp(threshold, end, fraction, 0, 255);
        return new FadeModeResult(startAlpha, endAlpha, false);
    }

    @Override
    public Object onSettingsFetched(final Task task) {
        // Always returns null; a failed task is only logged.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
            return null;
        }
        return null;
    }

    @Override
    public void initExtractor(MediaExtractor extractor, Object source) throws IOException {
        // source must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer buffer = (ByteBuffer) source;
        extractor.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void initRetriever(MediaMetadataRetriever retriever, Object source) {
        // source must be a ByteBuffer, as in initExtractor.
        ByteBuffer buffer = (ByteBuffer) source;
        retriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void onInvoke(Method method, Object[] args) {
        // Calls are dispatched by method name only. The argument positions below follow the
        // intercepted LocationManager calls.
        if ("requestLocationUpdates".equals(method.getName())) {
            LocationUpdateEvent event = new LocationUpdateEvent();
            event.pendingIntent = null;
            event.listenerHash = 0;
            if (args != null) {
                for (Object arg : args) {
                    if (arg != null && "android.location.LocationRequest".equals(arg.getClass().getName())) {
                        try {
                            Method fastestInterval = arg.getClass().getDeclaredMethod("getFastestInterval", null);
                            fastestInterval.setAccessible(true);
                            ((Long) fastestInterval.invoke(arg, null)).getClass();
                            Method smallestDisplacement = arg.getClass().getDeclaredMethod("getSmallestDisplacement", null);
                            smallestDisplacement.setAccessible(true);
                            ((Float) smallestDisplacement.invoke(arg, null)).getClass();
                        } catch (Throwable t) {
                            com.bumptech.glide.g_2.c("Bugly.LocationHooker", t, "");
                        }
                    }
                }
                // Only a listener wrapped in LocationListenerTransport is recorded, by its
                // hashCode. A hash of 0 means no listener.
                if (args.length > 1) {
                    Object listener = args[1];
                    if (listener != null && "android.location.LocationManager$LocationListenerTransport"
                            .equals(listener.getClass().getName())) {
                        event.listenerHash = args[1].hashCode();
                    }
                }
                if (args.length > 2) {
                    Object intent = args[2];
                    if (intent != null && "android.app.PendingIntent".equals(intent.getClass().getName())) {
                        event.pendingIntent = (PendingIntent) args[2];
                    }
                }
            }
            // An event is recorded only if it carries a listener hash or a PendingIntent. Every
            // registered watcher gets the same event.
            if (event.pendingIntent != null || event.listenerHash != 0) {
                for (LocationListenerWatcher watcher : (ArrayList<LocationListenerWatcher>) LocationHookRegistry.listeners) {
                    Logger2.INSTANCE.info("BatteryMonitor",
                            "onRequestLocationUpdates\uff0chashCode = " + event.listenerHash + ", pendingIntent = " + event.pendingIntent);
                    SharedStateFactory state = watcher.state;
                    state.requestTracker.record(event);
                    state.stats.requestCount++;
                }
            }
        } else if ("removeUpdates".equals(method.getName())) {
            ArrayList listeners = LocationHookRegistry.listeners;
            if (args != null && args.length >= 1) {
                // A non-null first argument is matched by its hashCode. Otherwise a PendingIntent
                // second argument is passed with hash 0.
                if (args[0] != null) {
                    for (LocationListenerWatcher watcher : (ArrayList<LocationListenerWatcher>) listeners) {
                        watcher.onRemoveUpdates(args[0].hashCode(), null);
                    }
                } else if (args.length > 1) {
                    Object intent = args[1];
                    if (intent != null && "android.app.PendingIntent".equals(intent.getClass().getName())) {
                        for (LocationListenerWatcher watcher : (ArrayList<LocationListenerWatcher>) listeners) {
                            watcher.onRemoveUpdates(0, (PendingIntent) args[1]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Only kinds 14 and 19 have their own names.
        switch (kind) {
            case 14:
                return "EmptyAction";
            case 19:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    public static PassingValidation createLazyHolder(final Object o, final String s, final LogLevel2 logLevel2) {
        AndroidLogger logger = AndroidLogger.INSTANCE;
        return new PassingValidation(o, s, logLevel2, logger);
    }

    public static void onSetupProgress(int progress) {
        // Progress reports after setup has finished are ignored.
        if (BoosterConfig.shared.isFinished()) {
            return;
        }
        SessionState sessionState = SessionState.INSTANCE;
        // The progress is stored before update() so the update sees the new value.
        SessionState.progress = progress;
        sessionState.update();
        String str = "SetupCallback onProgress " + progress;
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.info("hy_acc_".concat("TurboApp"), str);
            return;
        }
        // Falls back to the platform log when the tagged logger is not available.
        Log.i("TurboApp", str);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The method
        // never returns normally, and the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
