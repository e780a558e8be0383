/*
 * Static helpers plus a lazily created singleton that several callback interfaces share. The
 * static methods filter and length-prefix protocol lists, build "looper_metric" exit reports from
 * the app config in ConfigHolder, open GET connections, turn strings and files into okio Paths,
 * and show the node-picker sheet and report its impression. The instance methods log upload
 * progress, create the gm.b store on first use, and point a MediaExtractor or
 * MediaMetadataRetriever at an AssetFileDescriptor. The shared state is the static instance,
 * assigned only inside getInstance, and the static gm.b.g store, assigned only inside getStore.
 */
package app.network;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstaller;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import app.AppUtils;

import app.boost.dialog.NodeType;
import app.boost.dialog.BoostModeWhenMappings;

import app.bugly.BuglyIdManager;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.dialog.SelectNodeBottomDialog;

import settings.AppConfig;

import app.monitor.j7_2;

import fo.n_2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jn.o_2;

import logging.Logger2;

import okio.Buffer;
import okio.Path;

import org.json.JSONException;
import org.json.JSONObject;

import pq.c_2;

import report.ExitReport;

import config.ConfigHolder;

import app.serviceinfo.GameInfoUtilKt;

import report.EventMapBuilder;

import v8.g0_2;

import yp.u_2;
import kotlin.jvm.internal.Intrinsics;

public class AppHelper implements vf.a_2, dd.a_2, j7_2, o_2, jn.d_2, ProfileInstaller.DiagnosticsCallback, j9.a_2, og.a_2, g0_2 {
    public static AppHelper instance;

    /**
     * Keeps list order, drops every HTTP_1_0 entry, then collects the b field of each remaining
     * u_2. For [HTTP_1_0, P, Q] the result has two elements, from P and Q.
     */
    public static ArrayList stream(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Iterable iterable = (Iterable) list;
        ArrayList filtered = new ArrayList();
        for (Object obj : iterable) {
            // Each element is cast to u_2, so a list holding any other type fails with
            // ClassCastException.
            if (((u_2) obj) != u_2.HTTP_1_0) {
                filtered.add(obj);
            }
        }
        ArrayList names = new ArrayList(n_2.x0(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            names.add(((u_2) it.next()).b);
        }
        return names;
    }

    /**
     * Builds the shared report parameters for the "looper" / "looper_metric" pair, then adds the
     * two launch ids, the default-key attributes and the caller's body. ConfigHolder.appConfig
     * must be set before this call, because its appId is read to build the ExitReport.
     */
    public static ExitReport mapToEventParams(String launchId, String processLaunchId, JSONObject body) throws JSONException {
        Intrinsics.checkNotNullParameter(launchId, "launchID");
        Intrinsics.checkNotNullParameter(processLaunchId, "processLaunchID");
        JSONObject attributes = AppUtils.buildAttributes(AppUtils.defaultKeys);
        Application application = ConfigHolder.appInstance;
        AppConfig appConfig = ConfigHolder.appConfig;
        JSONObject reportParams = AppUtils.buildReportParams(application, "looper", "looper_metric", appConfig);
        reportParams.put("launch_id", launchId);
        reportParams.put("process_launch_id", processLaunchId);
        reportParams.put("Attributes", attributes);
        reportParams.put("Body", body);
        return new ExitReport(appConfig.appId, "looper_metric", reportParams);
    }

    // Each protocol name is written as a length byte followed by its text.
    public static byte[] encodeProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Buffer buffer = new Buffer();
        for (String protocol : (ArrayList<String>) stream(list)) {
            // The prefix is the String's char count, and writeByte keeps only its low 8 bits. For
            // the ASCII name "h2" the output is 0x02, 'h', '2'.
            buffer.writeByte(protocol.length());
            buffer.writeUtf8(protocol);
        }
        // Reads buffer.size() bytes, so the whole buffer is returned.
        return buffer.readByteArray();
    }

    /**
     * Connects before returning, so network I/O runs on the calling thread and any connect failure
     * surfaces here as IOException.
     */
    public static kh.d_2 open(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new kh.d_2(httpURLConnection, 1);
    }

    /**
     * The path text is copied into a fresh Buffer, which is passed to c_2.d with false.
     */
    public static Path pathOf(String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        okio.ByteString separator = c_2.a;
        Buffer buffer = new Buffer();
        buffer.writeUtf8(path);
        return c_2.d(buffer, false);
    }

    /**
     * Uses File.toString(), so the Path keeps the same text as the File: a relative File gives a
     * relative Path.
     */
    public static Path getFilePath(File file) {
        String str = Path.DIRECTORY_SEPARATOR;
        String string = file.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return pathOf(string);
    }

    /**
     * Double-checked creation. The outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each building one.
     */
    public static AppHelper getInstance() {
        AppHelper appHelper;
        if (instance == null) {
            synchronized (AppHelper.class) {
                try {
                    if (instance == null) {
                        instance = new AppHelper();
                    }
                    appHelper = instance;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return appHelper;
        }
        return instance;
    }

    /**
     * Shows the node-picker bottom sheet, then reports a popup impression. If showing the sheet
     * throws, the failure is logged and no impression is reported.
     */
    public static void showNodeSelectDialog(ServiceGameInfo serviceGameInfo, FragmentManager fragmentManager, NodeType nodeType) {
        Logger2 dialogLogger = SelectNodeBottomDialog.logger;
        Intrinsics.checkNotNullParameter(serviceGameInfo, "gameInfo");
        SelectNodeBottomDialog.logger.log(4, "showDialog, package " + GameInfoUtilKt.describeRegion(serviceGameInfo));
        SelectNodeBottomDialog selectNodeBottomDialog = new SelectNodeBottomDialog();
        // The node type is stored on the dialog and read back from it below to choose the reported
        // page type.
        selectNodeBottomDialog.nodeSelectListener = nodeType;
        Bundle bundle = new Bundle();
        bundle.putParcelable("server_game_info", serviceGameInfo);
        // A new sheet always starts with no start source and without forcing a connection to a new
        // node.
        bundle.putParcelable("last_start_source", null);
        bundle.putBoolean("force_connect_new_node", false);
        selectNodeBottomDialog.setArguments(bundle);
        try {
            selectNodeBottomDialog.show(fragmentManager, "SelectNodeBottomDialog");
        } catch (Exception e) {
            dialogLogger.error("showDialog failed", e);
            return;
        }
        List events = Reporter.commonKeys;
        // Maps the dialog's node type to the reported page type.
        NodeType shownType = selectNodeBottomDialog.nodeSelectListener;
        int index;
        // A null node type maps to -1, which reports PageType.none.
        if (shownType == null) {
            index = -1;
        } else {
            // The mapping table is indexed by ordinal. Mapped value 1 gives booster, 2 gives
            // recommend and 3 gives detail, and any other value throws.
            index = BoostModeWhenMappings.$EnumSwitchMapping$0[shownType.ordinal()];
        }
        PageType pageType;
        if (index != -1) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw new androidx.emoji2.text.flatbuffer.a_2();
                    }
                    pageType = PageType.detail;
                } else {
                    pageType = PageType.recommend;
                }
            } else {
                pageType = PageType.booster;
            }
        } else {
            pageType = PageType.none;
        }
        LinkedHashMap params = EventMapBuilder.build("cut-server", ActionType.pop, EventType.imp, pageType, "");
        ServiceGameInfo shownInfo = selectNodeBottomDialog.gameInfo;
        // This reads the dialog's gameInfo field, not the serviceGameInfo argument. String.valueOf
        // turns a null into the text "null".
        String packageName = String.valueOf(shownInfo != null ? shownInfo.packageName : null);
        // MapsKt.plus copies the common event params and then adds package_name, pop_type and
        // scene. Any of those keys already present in params is replaced.
        app.report.ObsaTorReporter.report("dt_imp/cut_server/pop", kotlin.collections.MapsKt.plus(params, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("package_name", packageName), new kotlin.Pair("pop_type", "oversea_gp_booster_cut_server"), new kotlin.Pair("scene", "9002"))));
    }

    @Override
    public void onUploadStart(int i) {
        // Only the request key is logged, at level 4.
        BuglyIdManager.LOG.log(4, "onUploadStart, requestKey = " + i);
    }

    @Override
    public void onUploadEnd(String str, int i, boolean z) {
        // The result string and flag are not logged; only the request key is.
        BuglyIdManager.LOG.log(4, "onUploadEnd, requestKey = " + i);
    }

    @Override
    public void onResultReceived(int i, Object obj) {
    }

    @Override
    public void onDiagnosticReceived(int i, Object obj) {
    }

    @Override
    public Object g() {
        return new o8.x_2();
    }

    @Override
    public dd.c_2 h(float value, float start, float end) {
        return new dd.c_2(dd.o_2.e(start, end, value, 255, 0), dd.o_2.e(start, end, value, 0, 255), false);
    }

    /**
     * Shares gm.b.g through double-checked creation, locking on this object, so callers that go
     * through the singleton share the lock. The context is used only when the store is first
     * built; later calls return the existing store and ignore it.
     */
    public gm.b getStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        gm.b store = gm.b.g;
        if (store == null) {
            synchronized (this) {
                try {
                    store = gm.b.g;
                    if (store == null) {
                        store = new gm.b(context);
                        gm.b.g = store;
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return store;
    }

    @Override
    public boolean test(Object obj) {
        throw null;
    }

    public boolean isValid(CharSequence charSequence) {
        return false;
    }

    /**
     * The object must be an AssetFileDescriptor. Passing its start offset and length limits the
     * extractor to that slice of the underlying file descriptor.
     */
    @Override
    public void n(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void u(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The retriever gets the same descriptor slice, offset and length, as the extractor in the
        // method above.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }
}
