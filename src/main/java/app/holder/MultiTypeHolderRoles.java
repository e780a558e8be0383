package app.holder;

import app.memorycache.f;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.p3_2;
import androidx.compose.ui.input.pointer.util.DefaultVelocityTracker;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.u_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.m_2;

import b3.p_2;

import coil.memory.MemoryCache$Key;

import com.bumptech.glide.h_2;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.g0_2;
import com.google.android.material.internal.h0_2;
import com.dallevex.hyhttpdns.dns.s_2;
import com.dallevex.mtp.hyns.c0_2;
import com.dallevex.mtp.hyns.w_2;
import com.seldenia.booster.dto.LoginVerifyRes;

import ek.i_2;

import app.monitor.d0_2;
import app.monitor.z2_2;

import hc.g_2;

import hm.d_2;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jn.n_2;

import l3.r_2;

import app.lag.e_2;

import app.log.TaggedLog;

import app.referrer.g1_2;
import app.referrer.h3_2;
import app.referrer.j0_2;
import app.referrer.w1_2;

import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;

import o8.k_2;

import app.booster3.AccelerateRequests;

import app.network.j_2;

import yp.a0_2;

/**
 * The other roles of the merged class MultiTypeHolder, set aside: copies of the served libraries'
 * internals (material, coordinatorlayout, viewpager2, appcompat menus, Lottie's network cache, OkHttp's
 * headers) and pieces of SDKs whose classes are missing (measurement, the report store, the name
 * service registry, Rx functions). The program creates none of them but kind 14 (ForegroundTimer's
 * taskQueue, which it never reads).
 */
public final class MultiTypeHolderRoles implements f, MenuItemHoverListener, AccessibilityViewCommand, OnApplyWindowInsetsListener, g0_2,
        sc.a_2, c0_2, w_2, ih.a_2, g_2, da.b, s_2, n_2, jn.a_2, j9.a_2, ResponseCallback {
    public final int kind;

    public Object target;
    public static MultiTypeHolder instance;

    public MultiTypeHolderRoles(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHolderRoles(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHolderRoles(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.target = new DefaultVelocityTracker();
                return;
            case 23:
                this.target = new lm.b(this, 2);
                return;
            default:
                this.target = new d0_2(1);
                return;
        }
    }

    public MultiTypeHolderRoles(re.c_2 source, j_2 options) {
        this.kind = 16;
        this.target = source;
    }

    public MultiTypeHolderRoles(h3_2 scope) {
        this.kind = 24;
        this.target = scope.l;
    }

    public MultiTypeHolderRoles(int[] modes, float[] times, float[][] values) {
        this.kind = 27;
        // There is one segment between each pair of neighbouring times, so values must have at
        // least times.length rows.
        int segmentCount = times.length - 1;
        o.l_2[][] arcs = new o.l_2[segmentCount][];
        int lastMode = 1;
        int arcMode = 1;
        int next;
        // 按模式为每一段构建弧线
        for (int i = 0; i < segmentCount; i = next) {
            switch (modes[i]) {
                case 0:
                    arcMode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    arcMode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    arcMode = lastMode;
                    break;
                case 3:
                    lastMode = lastMode == 1 ? 2 : 1;
                    arcMode = lastMode;
                    break;
                case 4:
                    arcMode = 4;
                    break;
                case 5:
                    arcMode = 5;
                    break;
            }
            float[] from = values[i];
            next = i + 1;
            float[] to = values[next];
            float startTime = times[i];
            float endTime = times[next];
            // Each arc takes one (x, y) pair of coordinates, so arcCount is the pair count rounded
            // up. For example, 4 values give 2 arcs.
            int arcCount = from.length / 2 + from.length % 2;
            o.l_2[] segment = new o.l_2[arcCount];
            for (int j = 0; j < arcCount; j++) {
                int k = j * 2;
                segment[j] = new o.l_2(arcMode, startTime, endTime, from[k], from[k + 1], to[k], to[k + 1]);
            }
            arcs[i] = segment;
        }
        this.target = arcs;
    }

    public MultiTypeHolderRoles(ck.f builder) {
        this.kind = 8;
        ArrayList list = builder.a;
        this.target = (String[]) list.toArray(new String[list.size()]);
    }

    public void reportStatus(int userId, int status) {
        if (userId > 0) {
            gm.b cfg = im.b.f;
            if (cfg != null) {
                gm.a_2 db = cfg.e;
                if (db != null) {
                    db.g(com.tencent.beacon.pack.d_2.g(status), userId);
                }
            }
        }
    }

    /**
     * A shift byte of 0, 1 or 2 is always written first. The float is appended only when the
     * value's exponent part is non-zero, so readers must check the byte before reading the float.
     */
    public void writeLongAsFloat(long value) {
        long exponent = r_2.b(value);
        boolean mantissa = l3.s_2.a(exponent, 0L);
        byte shift = 0;
        if (!mantissa) {
            if (l3.s_2.a(exponent, 4294967296L)) {
                shift = 1;
            } else if (l3.s_2.a(exponent, 8589934592L)) {
                shift = 2;
            }
        }
        this.writeByte3(shift);

        if (!l3.s_2.a(r_2.b(value), 0L)) {
            this.writeFloat3(r_2.c(value));
        }
    }

    public void writeLongValue(long value) {
        long lowBits = value & 63L;
        // 低 6 位不小于 16 时将其减 1
        long adjusted = Long.compare(lowBits ^ Long.MIN_VALUE, -9223372036854775792L) >= 0 ? value & -64L | (lowBits - 1L) : value;
        ((Parcel) this.target).writeLong(adjusted);
    }

    public void writeFloat3(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    public void writeByte3(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    /**
     * Values sit at odd indices of the pair array. Out-of-range indices return null instead of
     * throwing.
     */
    public String getValueAt(int index) {
        int i = 2 * index + 1;
        if (i >= 0 && i < ((String[]) this.target).length) {
            return ((String[]) this.target)[i];
        } else {
            return null;
        }
    }

    /**
     * A trailing unpaired name is not counted.
     */
    public int size() {
        return ((String[]) this.target).length / 2;
    }

    /**
     * The duplicate check runs only while the debug flag holds. The flag is recomputed from
     * FLAG_DEBUGGABLE and written back. Once it is false, including after any exception, it stays
     * false and later duplicates silently overwrite.
     */
    @Override
    public void put(Object key, Object value) {
        com.dallevex.mtp.hyns.u_2 protocol = (com.dallevex.mtp.hyns.u_2) value;
        ConcurrentHashMap map = (ConcurrentHashMap) this.target;
        if (protocol != null) {
            Object[] params = new Object[2];
            params[0] = ((Class) key).toString();
            params[1] = protocol.getClass().toString();
            wf.a_2.a.t("NetService", "NSProtocol: key:%s, value:%s", params);
        }

        boolean fallbackEnabled = com.dallevex.mtp.hyns.a_2.b_3;
        boolean logEnabled = fallbackEnabled;

        try {
            if (fallbackEnabled) {
                boolean debugMode = (wf.a_2.b.b().getApplicationInfo().flags & 2) != 0;
                com.dallevex.mtp.hyns.a_2.b_3 = debugMode;
                logEnabled = debugMode;
            }
        } catch (Exception e) {
            com.dallevex.mtp.hyns.a_2.b_3 = false;
            logEnabled = false;
        }

        if (logEnabled && map.containsKey(key)) {
            throw new RuntimeException("Can not multi inject the same NSProtocol.");
        } else {
            map.put(key, protocol);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < size(); ++i) {
                    sb.append(getKeyAt(i)).append(": ").append(getValueAt(i)).append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A plain file sitting at the cache path is deleted so that the directory can be created
     * there.
     */
    public File getCacheDir() {
        File root = new File(((m_2) this.target).a.getCacheDir(), "lottie_network_cache");
        if (root.isFile()) {
            root.delete();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    public ck.f newBuilder() {
        ck.f f1 = new ck.f(0);
        List list = Arrays.asList((String[]) target);
        f1.a.addAll(list);

        return f1;
    }

    /**
     * Names sit at even indices. Negative or out-of-range indices return null.
     */
    public String getKeyAt(int index) {
        int keyIndex = 2 * index;
        if (keyIndex >= 0) {
            String[] namesAndValues = (String[]) this.target;
            if (keyIndex < namesAndValues.length) {
                return namesAndValues[keyIndex];
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Only the insets enabled by the w0, x0 and y0 flags are tracked. Running animations are
     * cancelled and the layout is redone only when the left or right inset actually changed.
     */
    @Override
    public WindowInsetsCompat l(View view, WindowInsetsCompat insets, h0_2 padding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (bottomAppBar.w0) {
            bottomAppBar.C0 = insets.a();
        }

        boolean leftInsetChanged = false;
        if (bottomAppBar.x0) {
            leftInsetChanged = bottomAppBar.E0 != insets.b();
            bottomAppBar.E0 = insets.b();
        }

        boolean rightInsetChanged = false;
        if (bottomAppBar.y0) {
            rightInsetChanged = bottomAppBar.D0 != insets.c();
            bottomAppBar.D0 = insets.c();
        }

        if (leftInsetChanged || rightInsetChanged) {
            Animator animator = bottomAppBar.n0;
            if (animator != null) {
                animator.cancel();
            }

            animator = bottomAppBar.m0;
            if (animator != null) {
                animator.cancel();
            }

            bottomAppBar.G();
            bottomAppBar.F();
        }

        return insets;
    }

    /**
     * This moves to the previous page with smooth scrolling, and only when the owner's s flag
     * allows it. It reports the command as handled in every case.
     */
    @Override
    public boolean perform(View view, j4.f arguments) {
        ViewPager2 pager = (ViewPager2) view;
        el.h0_2 provider = (el.h0_2) this.target;
        int item = pager.getCurrentItem() - 1;
        ViewPager2 owner = (ViewPager2) provider.f_3;
        if (owner.s) {
            owner.e(item, true);
        }

        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;

        // Work is done only when the insets differ from those stored. Background drawing is
        // disabled only when there is no positive inset and no background.
        if (!Objects.equals(coordinatorLayout.o, windowInsets)) {
            boolean shouldDraw = false;
            coordinatorLayout.o = windowInsets;

            if (windowInsets != null && windowInsets.d() > 0) {
                shouldDraw = true;
            }

            coordinatorLayout.p = shouldDraw;
            coordinatorLayout.setWillNotDraw(!shouldDraw && coordinatorLayout.getBackground() == null);

            if (!windowInsets.a.o()) {
                int childCount = coordinatorLayout.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = coordinatorLayout.getChildAt(i);

                    if (child.getFitsSystemWindows() && ((c4.c_2) child.getLayoutParams()).a != null) {
                        windowInsets = ((c4.c_2) child.getLayoutParams()).a.onApplyWindowInsets(coordinatorLayout, child, windowInsets);
                        if (windowInsets.a.o()) {
                            break;
                        }
                    }
                }
            }

            coordinatorLayout.requestLayout();
        }

        return windowInsets;
    }

    @Override
    public a7.b n(MemoryCache$Key key) {
        return null;
    }

    @Override
    public void c(MemoryCache$Key key, Bitmap bitmap, Map map) {
        ((el.c_2) this.target).p(key, bitmap, map, eb.a_2.l(bitmap));
    }

    @Override
    public Object get(Object key) {
        return (com.dallevex.mtp.hyns.u_2) ((ConcurrentHashMap) this.target).get((Class) key);
    }

    @Override
    public Collection values() {
        return ((ConcurrentHashMap) this.target).values();
    }

    /**
     * Pending hover work is dropped first. The new message uses menuBuilder as its token so that
     * onItemHoverExit can remove exactly it. It runs 200 ms later and is skipped entirely if the
     * menu is not in the list.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItem) {
        androidx.appcompat.view.menu.h_2 popup = (androidx.appcompat.view.menu.h_2) target;
        Handler handler = popup.h;

        // 清除之前的悬停消息
        handler.removeCallbacksAndMessages(null);

        androidx.appcompat.view.menu.g_2 nextEntry = null;
        int index = -1;

        // 找到当前项的位置
        ArrayList entries = popup.j;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            if (menuBuilder == ((androidx.appcompat.view.menu.g_2) entries.get(i)).b) {
                index = i;
                break;
            }
        }

        if (index == -1) return;

        // nextEntry stays null when the hovered menu is the last entry.
        if (++index < entries.size()) {
            nextEntry = (androidx.appcompat.view.menu.g_2) entries.get(index);
        }

        handler.postAtTime(new androidx.appcompat.view.menu.f(this, nextEntry, menuItem, menuBuilder, 0), menuBuilder,
                SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Kind 25 serves the client side and rejects any non-empty appId. Every other kind needs an
     * appId, and without one the event is only logged, not dispatched.
     */
    public void logEvent(String appId, String eventName, Bundle params) {
        switch (this.kind) {
            case 25: {
                w1_2 scope = (w1_2) this.target;
                if (!TextUtils.isEmpty(appId)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                scope.d0("auto", "_err", params, true, true, System.currentTimeMillis());
                return;
            }
            default: {
                h3_2 service = (h3_2) this.target;
                if (TextUtils.isEmpty(appId)) {
                    g1_2 component = service.l;
                    if (component != null) {
                        j0_2 logger = component.i;
                        g1_2.f(logger);
                        logger.g.b("AppId not known when logging event", eventName);
                    }
                } else {
                    service.e().W(new androidx.appcompat.view.menu.f(this, appId, eventName, params, 10));
                }
                return;
            }
        }
    }

    /**
     * Any failure to reach the package manager or read the Play Store package counts as
     * incompatible.
     */
    public boolean isPlayStoreCompatible() {
        g1_2 component = (g1_2) this.target;
        int versionCode;
        try {
            eb.b packageManager = eb.c_2.a(component.a);
            if (packageManager == null) {
                j0_2 logger = component.i;
                g1_2.f(logger);
                logger.o.a("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.e(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            j0_2 logger = component.i;
            g1_2.f(logger);
            logger.o.b("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
        return versionCode >= 80837300;
    }

    /**
     * Every branch, including the parse-failure catch, invokes the callback once, with TRUE only
     * when the status succeeds and a session id is present. The latch is counted down after that,
     * so a waiter sees the result already delivered.
     */
    @Override
    public void onSuccess(ResponseResult result) {
        a0_2 response = result.response;
        yp.c0_2 body = response.h;
        String bodyText = body.f();

        try {
            LoginVerifyRes loginVerifyRes = (LoginVerifyRes) ApiClient.gson.fromJson(bodyText, LoginVerifyRes.class);
            String msg;
            if (loginVerifyRes == null) {
                msg = "loginVerify request failed, fromJson failed, code: " + response.e + ", msg: " + response.d;
                if (h_2.c != null) {
                    TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
                } else {
                    Log.e("RequestManager", msg);
                }

                ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, "fromJson failed, code: " + response.e + ", msg: " + response.d);
            } else {
                if (AccelerateRequests.isSuccess(loginVerifyRes.getStatus())) {
                    if (TextUtils.isEmpty(loginVerifyRes.getSession_id())) {
                        msg = "loginVerify request failed, session_id is empty";
                        if (h_2.c != null) {
                            TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
                        } else {
                            Log.e("RequestManager", msg);
                        }

                        ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, "session_id is empty");
                    } else {
                        msg = "loginVerify request success";
                        if (h_2.c != null) {
                            TaggedLog.info("hy_acc_".concat("RequestManager"), msg);
                        } else {
                            Log.i("RequestManager", msg);
                        }

                        // The id is cached in memory and then persisted with apply(), so later
                        // reads in this process do not wait for the disk write.
                        String sessionId = loginVerifyRes.getSession_id();
                        if (!TextUtils.isEmpty(sessionId)) {
                            SessionStore.cachedSessionId = sessionId;
                            SessionStore.getPreferences().edit().putString("session_id", sessionId).apply();
                        }

                        ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.TRUE, null);
                    }
                } else {
                    String error = "errorCode: " + loginVerifyRes.getStatus().getCode() + ", errorMsg: "
                            + loginVerifyRes.getStatus().getMsg();
                    msg = "loginVerify request failed, " + error;
                    if (h_2.c != null) {
                        TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
                    } else {
                        Log.e("RequestManager", msg);
                    }

                    ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, error);
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("loginVerify request error, code: " + response.e + ", msg: " + response.d + ", body: " + bodyText + ", error: " + e);
            String msg = sb.toString();
            if (h_2.c != null) {
                TaggedLog.info("hy_acc_".concat("RequestManager"), msg);
            } else {
                Log.i("RequestManager", msg);
            }

            ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, msg);
        }
        AccelerateRequests.tokenLatch.countDown();
    }

    @Override
    public int m() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public ViewGroup.LayoutParams h() {
        ExtendedFloatingActionButton btn = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(btn.getCollapsedSize(), btn.getCollapsedSize());
    }

    @Override
    public int f() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public void e(Typeface typeface) {
        com.google.android.material.internal.d_2 textHelper = (com.google.android.material.internal.d_2) this.target;
        if (textHelper.z(typeface)) {
            textHelper.l(false);
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        androidx.appcompat.view.menu.h_2 popup = (androidx.appcompat.view.menu.h_2) target;
        popup.h.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void o() {
        try {
            synchronized (((fh.e_2) this.target).c) {
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * A null package name is turned into the injector's non-null contract error.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((co.a_2) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public Object g() {
        p3_2 parts = (p3_2) this.target;
        return new o8.n_2((r8.d_2) parts.b_3, (r8.d_2) parts.c, (r8.d_2) parts.d, (r8.d_2) parts.e, (k_2) parts.f,
                (k_2) parts.g, (ha.c_2) parts.h);
    }

    public void flushCache() {
        ((u_2) this.target).i.O();
    }

    /**
     * The input stream is always closed, even when the write fails, and the output is closed
     * before it. A partial file may remain if the copy throws.
     */
    public File writeToCache(String url, InputStream input, a_2 extension) throws IOException {
        String fileName = buildCacheFileName(url, extension, true);
        File file = new File(this.getCacheDir(), fileName);

        try {
            OutputStream output = new FileOutputStream(file);

            try {
                byte[] buffer = new byte[1024];

                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }

        return file;
    }

    /**
     * Non-word characters are stripped from the URL. If the result plus the suffix would exceed
     * 242 characters, the name is replaced by its 32-character MD5 hex. If MD5 is unavailable, the
     * name is truncated to fit instead.
     */
    public static String buildCacheFileName(String url, a_2 extension, boolean temp) {
        String suffix = extension.b;
        if (temp) {
            suffix = ".temp" + suffix;
        }

        String name = url.replaceAll("\\W+", "");
        int maxLength = 242 - suffix.length();

        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                name = name.substring(0, maxLength);
                return "lottie_cache_" + name + suffix;
            }

            byte[] hash = digest.digest(name.getBytes());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                hex.append(String.format("%02x", hash[i]));
            }
            name = hex.toString();
        }

        return "lottie_cache_" + name + suffix;
    }

    /**
     * Lookup order is JSON, then ZIP, then GZIP, and only the non-temp names are checked. The
     * result is null when none exists.
     */
    public File findCachedFile(String url) {
        File jsonFile = new File(getCacheDir(), buildCacheFileName(url, a_2.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        } else {
            File zipFile = new File(getCacheDir(), buildCacheFileName(url, a_2.ZIP, false));
            if (zipFile.exists()) {
                return zipFile;
            } else {
                File gzipFile = new File(getCacheDir(), buildCacheFileName(url, a_2.GZIP, false));
                return gzipFile.exists() ? gzipFile : null;
            }
        }
    }

    /**
     * The primary format is tried first. The fallback patterns are then tried in order, using
     * Locale.US. Their formatters are created lazily and shared, so parsing happens under the lock
     * on i_2.b. The result is null when no pattern parses the value.
     */
    public Date getLastModified() {
        String value = this.getHeaderValue("Last-Modified");
        if (value != null) {
            try {
                return ((DateFormat) i_2.a.get()).parse(value);
            } catch (ParseException e) {
                synchronized (i_2.b) {
                    int count = i_2.b.length;
                    for (int i = 0; i < count; ++i) {
                        DateFormat format = i_2.c[i];
                        if (format == null) {
                            format = new SimpleDateFormat(i_2.b[i], Locale.US);
                            i_2.c[i] = format;
                        }

                        try {
                            return format.parse(value);
                        } catch (ParseException ignored) {
                        }
                    }

                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void run() {
        ((jn.f) this.target).accept(gn.k_2.b);
    }

    /**
     * Only a report that has not yet been stored (f <= 0) increments its plugin's counter. The
     * counter is written to the pending editor, which is then committed off-thread.
     */
    public void recordReport(rk.b reportData) {
        if (reportData.f <= 0) {
            String key = reportData.d();
            fm.b plugin = fm.a_2.a.d(key);
            if (plugin != null) {
                plugin.d++;

                of.e_2 prefs = im.b.e;
                String countKey = "count_plugin_" + plugin.a;
                int count = plugin.d;

                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.b_3;
                if (editor != null) {
                    editor.putInt(countKey, count);
                }

                SharedPreferences.Editor pending = (SharedPreferences.Editor) im.b.e.b_3;
                if (pending != null) {
                    z2_2.D(0L, new pg.n_2(pending));
                }
            }
        }

        kk.a_2 config = im.b.b;
        d_2 record = new d_2(config.d, p_2.b(), config.e, reportData);

        gm.b store = im.b.f;
        gm.a_2 db;
        Integer rowId = null;
        if (store != null && (db = store.e) != null) {
            rowId = db.b(record, bn.c_2.v);
        }

        // f keeps its old value when there is no database or the insert returns null.
        reportData.f = rowId != null ? rowId.intValue() : reportData.f;
    }

    /**
     * Without a stored record the selection is null, which deletes all report_data rows. f is
     * reset to 0 only when some row was removed.
     */
    public static void deleteReport(rk.b reportData) {
        if (reportData != null) {

            d_2 record = buildReportRecord(reportData);

            gm.b store = im.b.f;
            gm.a_2 db = null;
            if (store != null) {
                db = store.e;
            }
            if (db != null) {
                String selection = null;
                String[] selectionArgs = null;
                rk.b stored = record.k;
                if (stored != null) {
                    selection = "_id = ?";
                    selectionArgs = new String[]{String.valueOf(stored.f)};
                }

                if (db.a("report_data", selection, selectionArgs) > 0) {
                    reportData.f = 0;
                }
            }
        }
    }

    /**
     * Row ids -1 and -2 mean failure, and f is left untouched. Otherwise f takes the new row id.
     */
    public boolean updateReportStatus(rk.b reportData, int status) {

        if (reportData != null) {
            gm.b store = im.b.f;
            gm.a_2 db = null;
            if (store != null) {
                db = store.e;
            }

            if (db != null) {
                d_2 record = buildReportRecord(reportData);
                record.l = status;

                int rowId = db.b(record, (d0_2) this.target);
                if (rowId == -1 || rowId == -2) {
                    return false;
                }

                reportData.f = rowId;
                return true;
            }

        }
        return false;
    }

    // 保存报告
    public void saveReport(rk.b reportData) {
        if (reportData != null) {
            if (reportData.f == 0) {
                updateReportStatus(reportData, 1);
                return;
            }

            d_2 record = buildReportRecord(reportData);

            gm.b store = im.b.f;
            gm.a_2 db = null;
            if (store != null) {
                db = store.e;
            }

            if (db != null) {
                ContentValues values = record.R();
                values.put("_id", Integer.valueOf(reportData.f));
                int rowId = db.e("report_data", values);
                if (rowId != -1 && rowId != -2) {
                    reportData.f = rowId;
                }
            }
        }
    }

    public void reportCacheData() {
        if (pm.c_2.d) {
            pm.c_2.a.d("VelleVel_report_ReporterMachine", "reportCacheData");
        }
        Context context = im.b.a;
        long delay;
        if (context != null) {
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // 可调试包缩短延迟
                if (applicationInfo != null && (applicationInfo.flags & 2) != 0) {
                    delay = 1000L;
                } else {
                    delay = 60000L;
                }
            } catch (Throwable e) {
                delay = 60000L;
            }
        } else {
            delay = 60000L;
        }
        e_2.b(delay, (lm.b) this.target);
        e_2.b(delay, new androidx.compose.ui.platform.d_2(10));
    }

    public static d_2 buildReportRecord(rk.b reportData) {
        kk.a_2 config = im.b.b;
        String appName = config.d;
        a.a_2.i();
        String appId = p_2.b();
        String version = config.e;
        return new d_2(appName, appId, version, reportData);
    }

    /**
     * The shared instance is created lazily with kind 20 and a null target.
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            MultiTypeHolder holder = new MultiTypeHolder(20, false);
            holder.target = null;
            instance = holder;
        }
        return instance;
    }

    @Override
    public void onError(Exception e) {

        String errorMsg = String.valueOf(e.getMessage());
        String msg = "loginVerify request failed, errorMsg: ".concat(errorMsg);
        if (h_2.c != null) {
            TaggedLog.error("hy_acc_".concat("RequestManager"), msg);
        } else {
            Log.e("RequestManager", msg);
        }

        ((kotlin.jvm.functions.Function2) this.target).invoke(Boolean.FALSE, errorMsg);
        AccelerateRequests.tokenLatch.countDown();
    }

    @Override
    public void a(int level) {

    }

    @Override
    public byte[] i() {
        return ((com.dallevex.mtp.hyns.wup.a_2) this.target).e.c();
    }

    /**
     * Headers are stored as name/value pairs. The scan runs from the end, so with duplicate names
     * the last one wins. The name match ignores case.
     */
    public String getHeaderValue(String key) {
        String[] headers = (String[]) this.target;
        for (int i = headers.length - 2; i >= 0; i -= 2) {
            if (key.equalsIgnoreCase(headers[i]))
                return headers[i + 1];
        }
        return null;
    }

    /**
     * The value must be exactly a two-element array. Its elements are passed to the target in
     * order.
     */
    @Override
    public Object apply(Object value) {
        Object[] array = (Object[]) value;
        if (array.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + array.length);
        }
        return ((jn.c_2) target).apply(array[0], array[1]);
    }

}
