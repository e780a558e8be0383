package app.common;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.MutableFloatList;
import androidx.fragment.app.a1_2;
import androidx.graphics.shapes.Feature$Corner;
import androidx.graphics.shapes.Feature$Edge;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import active.ActiveConfig;

import analytics.ReportElement;
import analytics.ReportEvent;
import analytics.ReportPage;

import app.hook.DnsCore;
import app.hook.DnsOptions;
import app.hook.DnsState;
import app.hook.DnsTask;
import app.hook.HookDispatcher;

import app.monitor.DnsConfigBuilder;
import app.monitor.FlowFactory;
import app.monitor.ListUtils;
import app.monitor.MemoryCeilingConfig;

import app.shape.IntValue;

import app.tracking.CurveFactory;

import app.work2.AppContextProvider;

import appctx.ContextHolder;

import kotlin.Pair;
import base.SyncLazy;

import builders.GrowableList;

import bytes.ByteSink;
import bytes.Digest;
import bytes.OptionSet;

import callbacks.SignalCallback;

import checks.NullChecks;

import collections.ArrayCollection;
import collections.ArrayOps;
import collections.CollectionOps;
import collections.CollectionSizes;
import collections.ListSorting;
import collections.MapOps;
import collections.PrimitiveIntIterator;

import com.dallevex.hyhttpdns.dns.HttpDns;
import com.dallevex.hyhttpdns.dns.x_2;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.lorvavel.wrapper.s_2;
import com.dallevex.lorvavel.wrapper.u_2;
import com.tencent.beacon.pack.d_2;

import concurrent.TaskExecutor;

import config.Holder;

import coroutines.ProducerBlock;

import app.dns.DnsSingletons;

import dnslog.DnsLog;

import app.request.ErrorReporter;

import faults.WupException;

import flows.ColdFlow;

import geometry.PointMath;

import app.monitor4.MonitorHub;

import java.util.Objects;

import java.io.Closeable;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lifecycle.LifecycleWatcher;
import app.listeners.ListenerRegistry;

import logging.LogUtil;

import points.PointPacker;

import polygon.CubicCurve;
import polygon.RoundedShape;
import polygon.RoundedVertex;
import polygon.Rounding;
import polygon.ShapeMath;

import provider.ProviderHub;

import ranges.IntSpan;
import ranges.IntSpanIterator;

import remote.ConfigManager;

import report.DnsReporter;

import app.core.AppContext;

import schema.ForeignKeyRow;
import schema.IndexInfo;

import settings.DefaultConfig;
import settings.LogSettings;

import defaults.SharedUtils;

import diag.report.StartupTask;

import support.Exceptions;

import tasks.IndexedTask;

import text.TextCharsets;

import wup.WupPacket;

/**
 * The other roles of the merged class EventMapBuilder, set aside: pieces of libraries and SDKs whose
 * classes are missing (shape rounding of androidx graphics-shapes, a cold flow wrapper, AES cipher, okio's
 * trie writer and options, app-op permission check, WUP code read, HttpDns/LorvaVel init from a record,
 * saved-state and string helpers, Room's foreign key and index readers, report params, tile mode name).
 * Nothing in the program calls them.
 */
public abstract class EventMapBuilderRoles {
    public static boolean enabled = false;

    public static final RoundedShape createCircle(int numVertices, float radius, Rounding rounding, List perVertexRounding) {
        NullChecks.checkParameter("rounding", rounding);
        float[] vertices = new float[numVertices * 2];
        int offset = 0;
        for (int index = 0; index < numVertices; index++) {
            long point = PointMath.plus(ShapeMath.radialToCartesian(radius, ShapeMath.floatPi / numVertices * 2 * index), PointPacker.pack(0.0f, 0.0f));
            int yOffset = offset + 1;
            vertices[offset] = PointMath.getX(point);
            offset += 2;
            vertices[yOffset] = PointMath.getY(point);
        }
        return createPolygon(vertices, rounding, perVertexRounding, 0.0f, 0.0f);
    }

    public static final RoundedShape createPolygon(float[] vertices, Rounding rounding, List perVertexRounding, float centerX, float centerY) {
        Float one = Float.valueOf(1.0f);
        NullChecks.checkParameter("rounding", rounding);
        if (vertices.length < 6) {
            throw new IllegalArgumentException("Polygons must have at least 3 vertices");
        }
        if (vertices.length % 2 == 1) {
            throw new IllegalArgumentException("The vertices array should have even size");
        }
        if (perVertexRounding != null && perVertexRounding.size() * 2 != vertices.length) {
            throw new IllegalArgumentException("perVertexRounding list should be either null or the same size as the number of vertices (vertices.size / 2)");
        }
        ArrayList cornerCurves = new ArrayList();
        int vertexCount = vertices.length / 2;
        ArrayList corners = new ArrayList();
        for (int index = 0; index < vertexCount; index++) {
            Rounding vertexRounding = perVertexRounding != null ? (Rounding) perVertexRounding.get(index) : null;
            if (vertexRounding == null) {
                vertexRounding = rounding;
            }
            int prevOffset = (((index + vertexCount) - 1) % vertexCount) * 2;
            int nextOffset = ((index + 1) % vertexCount) * 2;
            int offset = index * 2;
            corners.add(new RoundedVertex(PointPacker.pack(vertices[prevOffset], vertices[prevOffset + 1]), PointPacker.pack(vertices[offset], vertices[offset + 1]), PointPacker.pack(vertices[nextOffset], vertices[nextOffset + 1]), vertexRounding));
        }
        // For each side, how much of the wanted round cut and smoothing cut fits on it
        IntSpan indices = com.bumptech.glide.h_2.I(0, vertexCount);
        ArrayList cutRatios = new ArrayList(CollectionSizes.sizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (((IntSpanIterator) iterator).hasMore) {
            int current = ((PrimitiveIntIterator) iterator).nextInt();
            float expectedRoundCut = ((RoundedVertex) corners.get(current)).expectedRoundCut;
            int next = (current + 1) % vertexCount;
            float roundCutSum = expectedRoundCut + ((RoundedVertex) corners.get(next)).expectedRoundCut;
            float expectedCut = ((RoundedVertex) corners.get(current)).expectedCut();
            float cutSum = ((RoundedVertex) corners.get(next)).expectedCut() + expectedCut;
            int currentOffset = current * 2;
            float currentX = vertices[currentOffset];
            float currentY = vertices[currentOffset + 1];
            int nextOffset = next * 2;
            float dx = currentX - vertices[nextOffset];
            float dy = currentY - vertices[nextOffset + 1];
            float piValue = ShapeMath.floatPi;
            float sideLength = (float) Math.sqrt((dy * dy) + (dx * dx));
            Pair ratio;
            if (roundCutSum > sideLength) {
                ratio = new Pair(Float.valueOf(sideLength / roundCutSum), Float.valueOf(0.0f));
            } else if (cutSum > sideLength) {
                ratio = new Pair(one, Float.valueOf((sideLength - roundCutSum) / (cutSum - roundCutSum)));
            } else {
                ratio = new Pair(one, one);
            }
            cutRatios.add(ratio);
        }
        for (int vertex = 0; vertex < vertexCount; vertex++) {
            MutableFloatList allowedCuts = new MutableFloatList(2);
            for (int side = 0; side < 2; side++) {
                Pair ratio = (Pair) cutRatios.get((((vertex + vertexCount) - 1) + side) % vertexCount);
                float roundRatio = ((Number) ratio.getFirst()).floatValue();
                float smoothRatio = ((Number) ratio.getSecond()).floatValue();
                float roundCut = ((RoundedVertex) corners.get(vertex)).expectedRoundCut * roundRatio;
                allowedCuts.a((((RoundedVertex) corners.get(vertex)).expectedCut() - ((RoundedVertex) corners.get(vertex)).expectedRoundCut) * smoothRatio + roundCut);
            }
            RoundedVertex corner = (RoundedVertex) corners.get(vertex);
            float cutBefore = allowedCuts.b(0);
            float cutAfter = allowedCuts.b(1);
            long nextDirection = corner.nextDirection;
            long prevDirection = corner.prevDirection;
            float cornerRadius = corner.cornerRadius;
            long vertexPoint = corner.point;
            float allowedCut = Math.min(cutBefore, cutAfter);
            float expectedRoundCut = corner.expectedRoundCut;
            List curves;
            if (!(expectedRoundCut < 1.0E-4f) && !(allowedCut < 1.0E-4f) && !(cornerRadius < 1.0E-4f)) {
                float cut = Math.min(allowedCut, expectedRoundCut);
                float smoothingBefore = corner.smoothingFor(cutBefore);
                float smoothingAfter = corner.smoothingFor(cutAfter);
                float actualRadius = cornerRadius * cut / expectedRoundCut;
                float piValue = ShapeMath.floatPi;
                corner.center = PointMath.plus(vertexPoint, PointMath.times((float) Math.sqrt((cut * cut) + (actualRadius * actualRadius)), PointMath.direction(PointMath.div(2.0f, PointMath.plus(prevDirection, nextDirection)))));
                long cutStart = PointMath.plus(vertexPoint, PointMath.times(cut, prevDirection));
                long cutEnd = PointMath.plus(vertexPoint, PointMath.times(cut, nextDirection));
                CubicCurve startCurve = RoundedVertex.flankingCurve(cut, smoothingBefore, corner.point, corner.prev, cutStart, cutEnd, corner.center, actualRadius);
                CubicCurve endFlank = RoundedVertex.flankingCurve(cut, smoothingAfter, corner.point, corner.next, cutEnd, cutStart, corner.center, actualRadius);
                float endFlankX = endFlank.endX();
                float endFlankY = endFlank.endY();
                float[] endFlankPoints = endFlank.points;
                // The second flank is built towards the vertex, so it is reversed here
                CubicCurve endCurve = CurveFactory.cubic(endFlankX, endFlankY, endFlankPoints[4], endFlankPoints[5], endFlankPoints[2], endFlankPoints[3], endFlankPoints[0], endFlankPoints[1]);
                float circleX = PointMath.getX(corner.center);
                float circleY = PointMath.getY(corner.center);
                float arcStartX = startCurve.endX();
                float arcStartY = startCurve.endY();
                float[] endPoints = endCurve.points;
                float arcEndX = endPoints[0];
                float arcEndY = endPoints[1];
                float startDx = arcStartX - circleX;
                float startDy = arcStartY - circleY;
                long startDirection = ShapeMath.directionVector(startDx, startDy);
                float endDx = arcEndX - circleX;
                float endDy = arcEndY - circleY;
                long endDirection = ShapeMath.directionVector(endDx, endDy);
                long startNormal = PointPacker.pack(-PointMath.getY(startDirection), PointMath.getX(startDirection));
                long endNormal = PointPacker.pack(-PointMath.getY(endDirection), PointMath.getX(endDirection));
                float normalDotX = PointMath.getX(startNormal) * endDx;
                int sameSide = PointMath.getY(startNormal) * endDy + normalDotX >= 0.0f ? 1 : 0;
                float cosine = PointMath.dot(startDirection, endDirection);
                CubicCurve arc;
                if (cosine > 0.999f) {
                    arc = CurveFactory.cubic(arcStartX, arcStartY, ShapeMath.interpolate(arcStartX, arcEndX, 0.33333334f), ShapeMath.interpolate(arcStartY, arcEndY, 0.33333334f), ShapeMath.interpolate(arcStartX, arcEndX, 0.6666667f), ShapeMath.interpolate(arcStartY, arcEndY, 0.6666667f), arcEndX, arcEndY);
                } else {
                    float handleScale = (float) Math.sqrt((startDy * startDy) + (startDx * startDx)) * 4.0f / 3.0f;
                    float unit = 1;
                    float oneMinusCosine = unit - cosine;
                    float handleLength = ((float) Math.sqrt(2 * oneMinusCosine) - (float) Math.sqrt(unit - cosine * cosine)) * handleScale / oneMinusCosine * (sameSide != 0 ? 1.0f : -1.0f);
                    arc = CurveFactory.cubic(arcStartX, arcStartY, PointMath.getX(startNormal) * handleLength + arcStartX, PointMath.getY(startNormal) * handleLength + arcStartY, arcEndX - PointMath.getX(endNormal) * handleLength, arcEndY - PointMath.getY(endNormal) * handleLength, arcEndX, arcEndY);
                }
                curves = ListUtils.listOfAll(new CubicCurve[]{startCurve, arc, endCurve});
            } else {
                corner.center = vertexPoint;
                float startX = PointMath.getX(vertexPoint);
                float startY = PointMath.getY(vertexPoint);
                float endX = PointMath.getX(vertexPoint);
                float endY = PointMath.getY(vertexPoint);
                curves = ListUtils.listOfOne(CurveFactory.cubic(startX, startY, ShapeMath.interpolate(startX, endX, 0.33333334f), ShapeMath.interpolate(startY, endY, 0.33333334f), ShapeMath.interpolate(startX, endX, 0.6666667f), ShapeMath.interpolate(startY, endY, 0.6666667f), endX, endY));
            }
            cornerCurves.add(curves);
        }
        ArrayList features = new ArrayList();
        int nextIndex;
        for (int current = 0; current < vertexCount; current = nextIndex) {
            int previous = (current + vertexCount - 1) % vertexCount;
            nextIndex = current + 1;
            int following = nextIndex % vertexCount;
            int currentOffset = current * 2;
            long currentPoint = PointPacker.pack(vertices[currentOffset], vertices[currentOffset + 1]);
            int previousOffset = previous * 2;
            long previousPoint = PointPacker.pack(vertices[previousOffset], vertices[previousOffset + 1]);
            int followingOffset = following * 2;
            long followingPoint = PointPacker.pack(vertices[followingOffset], vertices[followingOffset + 1]);
            long incoming = PointMath.minus(currentPoint, previousPoint);
            long outgoing = PointMath.minus(followingPoint, currentPoint);
            float incomingX = PointMath.getX(incoming);
            float crossLeft = PointMath.getY(outgoing) * incomingX;
            float incomingY = PointMath.getY(incoming);
            boolean convex = crossLeft - PointMath.getX(outgoing) * incomingY > 0.0f;
            List curves = (List) cornerCurves.get(current);
            long cornerCenter = ((RoundedVertex) corners.get(current)).center;
            features.add(new Feature$Corner(curves, currentPoint, cornerCenter, convex));
            float edgeStartX = ((CubicCurve) CollectionOps.lastOf((List) cornerCurves.get(current))).endX();
            float edgeStartY = ((CubicCurve) CollectionOps.lastOf((List) cornerCurves.get(current))).endY();
            float edgeEndX = ((CubicCurve) CollectionOps.firstOf((List) cornerCurves.get(following))).points[0];
            float edgeEndY = ((CubicCurve) CollectionOps.firstOf((List) cornerCurves.get(following))).points[1];
            List edgeCurves = ListUtils.listOfOne(CurveFactory.cubic(edgeStartX, edgeStartY, ShapeMath.interpolate(edgeStartX, edgeEndX, 0.33333334f), ShapeMath.interpolate(edgeStartY, edgeEndY, 0.33333334f), ShapeMath.interpolate(edgeStartX, edgeEndX, 0.6666667f), ShapeMath.interpolate(edgeStartY, edgeEndY, 0.6666667f), edgeEndX, edgeEndY));
            features.add(new Feature$Edge(edgeCurves));
        }
        long center;
        if (centerX == Float.MIN_VALUE || centerY == Float.MIN_VALUE) {
            float sumY = 0.0f;
            float sumX = 0.0f;
            int index = 0;
            while (index < vertices.length) {
                int yIndex = index + 1;
                sumX += vertices[index];
                index += 2;
                sumY += vertices[yIndex];
            }
            float averageX = sumX / vertices.length;
            float two = 2;
            center = PointPacker.pack(averageX * two, sumY / vertices.length * two);
        } else {
            center = PointPacker.pack(centerX, centerY);
        }
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) (center & 0xffffffffL));
        return new RoundedShape(features, x, y);
    }

    public static String buildParam(String k, String v) {
        return d_2.n(k, v);
    }

    public static ColdFlow wrapInFlow(ProducerBlock block) {
        return FlowFactory.wrap(new a1_2(block, 1));
    }

    public static Cipher createAesCipher(String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] digest;
        NullChecks.checkParameter("key", key);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes(TextCharsets.defaultCharset);
            NullChecks.checkExpression("this as java.lang.String).getBytes(charset)", bytes);
            digest = messageDigest.digest(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            digest = null;
        }
        byte[] iv = digest != null ? Arrays.copyOf(digest, 16) : null;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(1, new SecretKeySpec(digest, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    // Writes the sorted byte strings as an int-encoded prefix trie
    public static void writeTrie(long nodeOffset, ByteSink sink, int byteIndex, ArrayList byteStrings, int fromIndex, int toIndex, ArrayList indexes) {
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int index = fromIndex; index < toIndex; index++) {
            if (((Digest) byteStrings.get(index)).size() < byteIndex) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        Digest from = (Digest) byteStrings.get(fromIndex);
        Digest to = (Digest) byteStrings.get(toIndex - 1);
        int prefixIndex = -1;
        if (byteIndex == from.size()) {
            int value = ((Number) indexes.get(fromIndex)).intValue();
            fromIndex++;
            from = (Digest) byteStrings.get(fromIndex);
            prefixIndex = value;
        }
        if (from.byteAt(byteIndex) != to.byteAt(byteIndex)) {
            int selectChoiceCount = 1;
            for (int index = fromIndex + 1; index < toIndex; index++) {
                if (((Digest) byteStrings.get(index - 1)).byteAt(byteIndex) != ((Digest) byteStrings.get(index)).byteAt(byteIndex)) {
                    selectChoiceCount++;
                }
            }
            long childNodesOffset = (sink.size / 4) + nodeOffset + 2 + (selectChoiceCount * 2);
            sink.writeInt(selectChoiceCount);
            sink.writeInt(prefixIndex);
            for (int index = fromIndex; index < toIndex; index++) {
                byte rangeByte = ((Digest) byteStrings.get(index)).byteAt(byteIndex);
                if (index == fromIndex || rangeByte != ((Digest) byteStrings.get(index - 1)).byteAt(byteIndex)) {
                    sink.writeInt(rangeByte & 255);
                }
            }
            ByteSink childNodes = new ByteSink();
            while (fromIndex < toIndex) {
                byte rangeByte = ((Digest) byteStrings.get(fromIndex)).byteAt(byteIndex);
                int afterStart = fromIndex + 1;
                int rangeEnd = afterStart;
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex;
                        break;
                    } else if (rangeByte != ((Digest) byteStrings.get(rangeEnd)).byteAt(byteIndex)) {
                        break;
                    } else {
                        rangeEnd++;
                    }
                }
                if (afterStart == rangeEnd && byteIndex + 1 == ((Digest) byteStrings.get(fromIndex)).size()) {
                    sink.writeInt(((Number) indexes.get(fromIndex)).intValue());
                } else {
                    sink.writeInt((int) (childNodesOffset + (childNodes.size / 4)) * (-1));
                    writeTrie(childNodesOffset, childNodes, byteIndex + 1, byteStrings, fromIndex, rangeEnd, indexes);
                }
                fromIndex = rangeEnd;
            }
            sink.writeAll(childNodes);
            return;
        }
        int minSize = Math.min(from.size(), to.size());
        int scanByteCount = 0;
        for (int index = byteIndex; index < minSize && from.byteAt(index) == to.byteAt(index); index++) {
            scanByteCount++;
        }
        long childNodesOffset = (sink.size / 4) + nodeOffset + 2 + scanByteCount + 1;
        sink.writeInt(-scanByteCount);
        sink.writeInt(prefixIndex);
        int scanEnd = byteIndex + scanByteCount;
        while (byteIndex < scanEnd) {
            sink.writeInt(from.byteAt(byteIndex) & 255);
            byteIndex++;
        }
        if (fromIndex + 1 == toIndex) {
            if (scanEnd != ((Digest) byteStrings.get(fromIndex)).size()) {
                throw new IllegalStateException("Check failed.");
            }
            sink.writeInt(((Number) indexes.get(fromIndex)).intValue());
            return;
        }
        ByteSink childNodes = new ByteSink();
        sink.writeInt((int) (childNodesOffset + (childNodes.size / 4)) * (-1));
        writeTrie(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
        sink.writeAll(childNodes);
    }

    public static MemoryCeilingConfig getMemoryCeilingConfig() {
        return (MemoryCeilingConfig) ConfigManager.instance.getEntry("java_memory_ceiling_hprof").value;
    }

    public static int checkAppOpPermission(Context context, String permission) {
        int mode;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        if (currentUid != myUid || !Objects.equals(currentPackageName, packageName)) {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        } else if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            int callingUid = Binder.getCallingUid();
            mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(op, callingUid, packageName);
            if (mode == 0) {
                String opPackageName = androidx.core.app.d_2.a(context);
                mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, myUid, opPackageName) : 1;
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        return mode != 0 ? -2 : 0;
    }

    public static int getWupCode(WupPacket packet, String key) throws WupException {
        try {
            return ((Integer) (packet.newData.containsKey(key) ? packet.read(key, 0) : -1)).intValue();
        } catch (Exception e) {
            throw new WupException("Wup getCode but _newData is null! ", e);
        }
    }

    public static Holder getDefaultConfig() {
        DefaultConfig config = ErrorReporter.defaultConfig;
        if (config != null) {
            return config;
        }
        NullChecks.throwUninitialized("defaultConfig");
        throw null;
    }

    public static ProviderHub getInstance() {
        return (ProviderHub) ((SyncLazy) ProviderHub.lazyInstance).getValue();
    }

    public static void initDnsService() {
        try {
            if (ErrorReporter.defaultConfig == null) {
                throw new Exception("Before calling init(), please call setDefaultConfig() to set the default configuration.");
            }
            Context context = AppContext.get();
            if (TextUtils.isEmpty("YOUR_DNS_ID")) {
                throw new IllegalArgumentException("dnsId".concat(" can not be empty"));
            }
            if ("DesHttp" != "Https" && TextUtils.isEmpty("YOUR_DNS_KEY")) {
                throw new IllegalArgumentException("dnsKey".concat(" can not be empty"));
            }
            if (TextUtils.isEmpty("YOUR_DNS_ID")) {
                throw new IllegalArgumentException("dnsId".concat(" can not be empty"));
            }
            if ("AesHttp" != "Https" && TextUtils.isEmpty("YOUR_DNS_KEY")) {
                throw new IllegalArgumentException("dnsKey".concat(" can not be empty"));
            }
            if ("AesHttp" == "Https" && TextUtils.isEmpty("")) {
                throw new IllegalArgumentException("token".concat(" can not be empty"));
            }
            DnsOptions options = new DnsOptions(2, "YOUR_DNS_ID", "YOUR_DNS_KEY", "AesHttp");
            HookDispatcher.getInstance();
            try {
                DnsLog.level = Math.min(2, DnsLog.level);
                DnsLog.debug("DnsService.addLogNodes(%s) called", SharedUtils.emptyBracketString());
                DnsLog.debug("DnsService.init(%s, %s) called, ver:%s", context, options, "4.11.0a");
                Context applicationContext = context.getApplicationContext();
                DnsState.appContext = applicationContext;
                DnsState.options = options;
                TaskExecutor dispatcher = DnsSingletons.dispatcher;
                dispatcher.execute(new StartupTask(applicationContext, 3));
                DnsCore core = DnsCore.getInstance();
                core.options = DnsState.options;
                core.counter = new AtomicInteger(0);
                core.apply(core.snapshot());
                dispatcher.execute(new DnsTask(core, 0));
                dispatcher.execute(new androidx.emoji2.text.m_2(9));
                if (IndexedTask.instance == null) {
                    synchronized (DnsCore.class) {
                        if (IndexedTask.instance == null) {
                            IndexedTask.instance = new IndexedTask(10);
                        }
                    }
                }
                Exceptions.install(applicationContext);
                if (AppContextProvider.application == null && (AppContextProvider.application = AppContextProvider.findApplication(applicationContext)) == null) {
                    AppContextProvider.application = AppContextProvider.findApplication(ContextHolder.instance.getContext());
                }
                Application application = AppContextProvider.application;
                if (application != null) {
                    ListenerRegistry.registered = true;
                    application.registerActivityLifecycleCallbacks(new LifecycleWatcher(0));
                }
                dispatcher.execute(new androidx.emoji2.text.m_2(10));
                DnsReporter.configure(options);
                DnsLog.debug("DnsService.setLookedUpListener(%s) called", new Object[]{null});
                DnsLog.debug("DnsService.addReporters(%s) called", SharedUtils.emptyBracketString());
                DnsState.initialized = true;
            } catch (Exception e) {
                DnsLog.error("DnsService.init failed: %s", e);
            }
            DnsLog.info("MSDKDnsResolver.init() called, ver:%s, channel:%s", "4.11.0a", options.channel);
            LogSettings logSettings = (LogSettings) ((DefaultConfig) getDefaultConfig()).log.getValue();
            if (LogUtil.initialized) {
                throw new Exception("LogUtil has been initialized, please do not repeat the initialization.");
            }
            LogUtil.initialized = true;
            LogUtil.settings = logSettings;
            ActiveConfig.current = getDefaultConfig();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void initHttpDns(BaseRecord record) {
        x_2 userInfo = new x_2();
        u_2 loginInfo = record.loginInfo;
        if (loginInfo != null) {
            userInfo.a = loginInfo.d;
        }
        IndexedTask callback = new IndexedTask(14);
        Context context = record.context;
        DnsConfigBuilder builder = new DnsConfigBuilder(0);
        builder.userInfo = null;
        builder.callback = null;
        builder.executor = null;
        builder.userAgent = "";
        builder.guid = "";
        if (context == null) {
            throw new NullPointerException("context must be not null");
        }
        builder.context = context;
        builder.executor = IntValue.shared();
        builder.userInfo = userInfo;
        builder.callback = callback;
        builder.guid = record.guid;
        builder.userAgent = record.userAgent;
        HttpDns.getInstance().init(new com.dallevex.hyhttpdns.dns.k_2(builder));
    }

    public static boolean initLorvaVel(BaseRecord record) {
        MonitorHub monitorHub = new MonitorHub(14);
        com.dallevex.lorvavel.wrapper.v_2 loginWrapper = null;
        u_2 loginInfo = record.loginInfo;
        if (loginInfo != null) {
            u_2 loginCopy = new u_2(0);
            loginCopy.b_3 = loginInfo.b_3;
            loginCopy.d = loginInfo.d;
            loginCopy.e = loginInfo.e;
            loginCopy.c = loginInfo.c;
            loginWrapper = new com.dallevex.lorvavel.wrapper.v_2(loginCopy);
        }
        SignalCallback signalCallback = new SignalCallback(14);
        s_2 signalConfig = new s_2(record.context);
        signalConfig.b = record.appId;
        signalConfig.c = record.appSrc;
        signalConfig.d = record.version;
        signalConfig.e = record.channel;
        signalConfig.f = record.deviceId;
        signalConfig.h = record.debug;
        signalConfig.g = monitorHub;
        signalConfig.i = IntValue.shared();
        signalConfig.j = loginWrapper;
        long connectTimeout = record.connectTimeout;
        if (connectTimeout > 0) {
            signalConfig.k = connectTimeout;
        }
        long readTimeout = record.readTimeout;
        if (readTimeout > 0) {
            signalConfig.l = readTimeout;
        }
        signalConfig.m = record.ipList;
        boolean autoConnect = record.autoConnect;
        if (!autoConnect) {
            signalConfig.n = autoConnect;
        }
        signalConfig.p = signalCallback;
        signalConfig.s = record.guid;
        signalConfig.q = record.userAgent;
        signalConfig.r = record.region;
        signalConfig.t = record.testEnv;
        signalConfig.u = record.extraInfo;
        signalConfig.o = record.longLink;
        return LorvaVelWrapper.getInstance().init(new com.dallevex.lorvavel.wrapper.t_2(signalConfig));
    }

    public static final void throwMissingSavedState(String key) {
        NullChecks.checkParameter("key", key);
        throw new IllegalArgumentException(androidx.activity.b.o("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(second.length() + first.length());
        for (int index = 0; index < first.length(); index++) {
            sb.append(first.charAt(index));
            if (second.length() > index) {
                sb.append(second.charAt(index));
            }
        }
        return sb.toString();
    }

    public static OptionSet buildOptions(Digest... byteStrings) {
        if (byteStrings.length == 0) {
            return new OptionSet((Digest[]) new Digest[0], new int[]{0, -1});
        }
        ArrayList sorted = new ArrayList(new ArrayCollection(byteStrings, false));
        ListSorting.sort(sorted);
        int size = sorted.size();
        ArrayList indexes = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            indexes.add(-1);
        }
        int position = 0;
        for (Digest byteString : byteStrings) {
            indexes.set(ListUtils.binarySearch(sorted, byteString), Integer.valueOf(position));
            position++;
        }
        if (((Digest) sorted.get(0)).size() <= 0) {
            throw new IllegalArgumentException("the empty byte string is not a supported option");
        }
        // Drop entries that can never match because an earlier option is their prefix
        int current = 0;
        while (current < sorted.size()) {
            Digest prefix = (Digest) sorted.get(current);
            int next = current + 1;
            int candidateIndex = next;
            while (candidateIndex < sorted.size()) {
                Digest candidate = (Digest) sorted.get(candidateIndex);
                if (!candidate.rangeEquals(0, prefix, prefix.size())) {
                    break;
                }
                if (candidate.size() == prefix.size()) {
                    throw new IllegalArgumentException(("duplicate option: " + candidate).toString());
                }
                if (((Number) indexes.get(candidateIndex)).intValue() > ((Number) indexes.get(current)).intValue()) {
                    sorted.remove(candidateIndex);
                    ((Number) indexes.remove(candidateIndex)).intValue();
                } else {
                    candidateIndex++;
                }
            }
            current = next;
        }
        ByteSink sink = new ByteSink();
        writeTrie(0L, sink, 0, sorted, 0, sorted.size(), indexes);
        int[] trie = new int[(int) (sink.size / 4)];
        for (int index = 0; index < trie.length; index++) {
            trie[index] = sink.readInt();
        }
        Object[] copy = Arrays.copyOf(byteStrings, byteStrings.length);
        NullChecks.checkExpression("copyOf(...)", copy);
        return new OptionSet((Digest[]) copy, trie);
    }

    public static final List readForeignKeys(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int seqColumnIndex = cursor.getColumnIndex("seq");
        int fromColumnIndex = cursor.getColumnIndex("from");
        int toColumnIndex = cursor.getColumnIndex("to");
        GrowableList rows = ListUtils.newListBuilder();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idColumnIndex);
            int seq = cursor.getInt(seqColumnIndex);
            String from = cursor.getString(fromColumnIndex);
            NullChecks.checkExpression("cursor.getString(fromColumnIndex)", from);
            String to = cursor.getString(toColumnIndex);
            NullChecks.checkExpression("cursor.getString(toColumnIndex)", to);
            rows.add(new ForeignKeyRow(from, id, seq, to));
        }
        GrowableList built = ListUtils.buildList(rows);
        NullChecks.checkParameter("<this>", built);
        if (built.getSize() <= 1) {
            return CollectionOps.toList(built);
        }
        Object[] array = built.toArray(new Comparable[0]);
        Comparable[] comparables = (Comparable[]) array;
        if (comparables.length > 1) {
            Arrays.sort(comparables);
        }
        return ArrayOps.asList(array);
    }

    public static final IndexInfo readIndexInfo(FrameworkSQLiteDatabase database, String indexName, boolean unique) throws IOException {
        Closeable query = (Closeable) database.query("PRAGMA index_xinfo(`" + indexName + "`)");
        IndexInfo indexInfo;
        try {
            Cursor cursor = (Cursor) query;
            int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            int cidColumnIndex = cursor.getColumnIndex("cid");
            int nameColumnIndex = cursor.getColumnIndex("name");
            int descColumnIndex = cursor.getColumnIndex("desc");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                indexInfo = null;
            } else {
                TreeMap columnsMap = new TreeMap();
                TreeMap ordersMap = new TreeMap();
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cidColumnIndex) >= 0) {
                        int seqno = cursor.getInt(seqnoColumnIndex);
                        String columnName = cursor.getString(nameColumnIndex);
                        String order = cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                        Integer seqnoKey = Integer.valueOf(seqno);
                        NullChecks.checkExpression("columnName", columnName);
                        columnsMap.put(seqnoKey, columnName);
                        ordersMap.put(Integer.valueOf(seqno), order);
                    }
                }
                Collection columns = columnsMap.values();
                NullChecks.checkExpression("columnsMap.values", columns);
                List columnList = CollectionOps.toList(columns);
                Collection orders = ordersMap.values();
                NullChecks.checkExpression("ordersMap.values", orders);
                indexInfo = new IndexInfo(indexName, unique, columnList, CollectionOps.toList(orders));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                com.bumptech.glide.f.i(query, e);
            }
        }
        query.close();
        return indexInfo;
    }

    public static final LinkedHashMap buildReportParams(String curPage, ReportElement reportElement, ReportEvent event, ReportPage page, String location) {
        NullChecks.checkParameter("curPage", curPage);
        NullChecks.checkParameter("reportElement", reportElement);
        NullChecks.checkParameter("page", page);
        Pair[] params = new Pair[6];
        params[0] = new Pair("curpage", curPage);
        params[1] = new Pair("report_element", reportElement.name);
        String elementName = reportElement.name;
        if (location.length() == 0) {
            location = elementName;
        }
        params[2] = new Pair("curlocation", location);
        params[3] = new Pair("event_code", event.code);
        params[4] = new Pair("scene", String.valueOf(page.scene));
        params[5] = new Pair("pg_id", page.pageId);
        return MapOps.linkedMapOf(params);
    }

    public static String tileModeName(int mode) {
        return mode == 0 ? "Clamp" : mode == 1 ? "Repeated" : mode == 2 ? "Mirror" : mode == 3 ? "Decal" : "Unknown";
    }

    public abstract void handle(String str);

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
