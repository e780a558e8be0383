/*
 * Connects the native hydeviceid library to the Android runtime. The static block loads the
 * library and records whether that worked. The native methods return identifiers, and the static
 * Java methods answer queries by integer key, post a gzipped JSON envelope over HTTP, notify risk
 * listeners, match process names, hash files and write logs. The keyed lookups read the shared
 * Context from ContextProvider and bail out early while it is unset. getDeviceInfo fills
 * AppConfig.appId on first use, and the battery keys register BatteryMonitor before reading it.
 */
package com.dallevex.security.hydeviceid;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.InputDevice;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import app.gson.GsonHolder;

import device.battery.BatteryMonitor;
import device.battery.ContextProvider;

import app.task.NativeTaskRunner;

import io.bidmachine.s2_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import app.risk.DeviceIdProvider;
import app.risk.DeviceIdSubscriber;
import app.risk.RiskDeviceListener;

import org.json.JSONObject;

import config.AppConfig;
import config.LazyFactory;

public class NativeBridge {

    /**
     * Calling any of these native methods before the library has loaded throws
     * UnsatisfiedLinkError; nativeModuleLoaded tells whether loading succeeded.
     */
    static public native void init();
    static public native String getCDIDNative();
    static public native String getSDIDNative();
    static public native String getHDIDNative();
    /**
     * Becomes true only after loadLibrary returns normally, and stays false when loading fails.
     */
    public static boolean nativeModuleLoaded = false;
    static {
        try {
            System.loadLibrary("hydeviceid");
            nativeModuleLoaded = true;
        }catch (Exception e) {
            e.printStackTrace();
        }catch (UnsatisfiedLinkError e) {
            ;
        }
    }

    /**
     * Returns the bytes of the tRsp value found in the response's nested sBuffer. It returns null
     * on compression failure, network error, a non-200 status, unparsable JSON or missing keys.
     * uri chooses the method: 1 sends a GET without any body, 0 POSTs the envelope, and any other
     * value ends in null.
     */
    public static byte[] postRequest(int uri, String url, boolean keepalive, boolean pooled, byte[] body, String requestType) {
        Map<String, Object> req = new HashMap<>();
        req.put("iVersion", 4);
        long now = new Date().getTime();
        // The request id is the current time in whole seconds: for example, 5,500 ms becomes 5.
        req.put("iRequestId", now / 1000);
        req.put("sServantName", "huyaudbapkureui");
        req.put("sFuncName", "dfpReportAlias");
        Gson gson = new Gson();
        {
            // This inner map is serialized to a JSON string and stored as a string value. The
            // outer envelope therefore carries JSON inside a JSON string, and the response is
            // unwrapped the same way below.
            Map<String, Object> sBuffer = new HashMap<>();
            Map<String, Object> tReq = new HashMap<>();
            tReq.put("appid", AppConfig.appId);
            tReq.put("terminal", "android");
            // Boxed bytes make Gson write the compressed body as a JSON array of signed numbers:
            // for example, byte 0x8B appears as -117.
            List<Byte> data = new ArrayList<>();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                gzip.write(body);
                gzip.close();
                byte[] gzipped = out.toByteArray();
                for (int i = 0; i < gzipped.length; i ++) {
                    data.add(gzipped[i]);
                }
            }catch (IOException e) {
                // A compression failure returns before any connection is opened.
                return null;
            }
            tReq.put("codeData", data);
            sBuffer.put("tReq", tReq);
            req.put("sBuffer", gson.toJson(sBuffer));
        }
        // The envelope is encoded with the platform default charset.
        byte[] sBuffer = gson.toJson(req).getBytes();

        InputStream in = null;
        DataOutputStream out = null;
        byte[] result = null;

        HttpURLConnection conn = null;
        URL url2 = null;
        try {
            url2 = new URL(url);
            conn = (HttpURLConnection)url2.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("i-ver", "1");
            // Any other requestType, including null, is sent as octet-stream; "json".equals(...)
            // is null-safe.
            if ("json".equals(requestType)) {
                conn.setRequestProperty("Content-type", "application/json");
            }else {
                conn.setRequestProperty("Content-type", "application/octet-stream");
            }
            if (uri == 1) {
                conn.setUseCaches(false);
                conn.setRequestMethod("GET");
                conn.connect();
            }else if (uri == 0){
                // Send request
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.connect();
                out = new DataOutputStream(conn.getOutputStream());
                out.write(sBuffer);
                out.flush();
            }else {
                // This is caught by the Throwable handler below, so the method returns null
                // instead of propagating the exception.
                throw new Exception("unSupport ContentType");
            }

            // Get Response
            if (conn.getResponseCode() == 200) {
                in = new BufferedInputStream(conn.getInputStream());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int bytesRead = 0;
                while ((bytesRead = in.read(buffer)) > 0) {
                    bos.write(buffer, 0, bytesRead);
                }
                result = bos.toByteArray();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs on every path, and exceptions raised while closing are ignored.
            try {
                if(null != in){
                    in.close();
                }
                if(null != out){
                    out.close();
                }
                if(null != conn){
                    conn.disconnect();
                }
            } catch (Exception e) {

            }
        }
        if (result == null) {
            return null;
        }
        String json = new String(result);
        try {
            // The response is decoded in two passes, mirroring the request. The outer sBuffer is a
            // JSON string that is parsed again to reach tRsp. Gson parses numbers inside untyped
            // maps as Double, so re-serializing tRsp can turn 1 into 1.0.
            Map<String, Object> network = gson.fromJson(json, HashMap.class);
            if (network != null && network.containsKey("sBuffer")) {
                String body2 = (String)network.get("sBuffer");
                Map<String, Object> body3 = gson.fromJson(body2, HashMap.class);
                if (body3 != null && body3.containsKey("tRsp")) {
                    Object tRsp = body3.get("tRsp");
                    String s = gson.toJson(tRsp);
                    return s.getBytes();
                }
            }
        } catch (JsonParseException e) {
            return null;
        }
        return null;
    }

    /**
     * Returns a string for the given key, or null while no Context is set or when the key is
     * unknown. Some keys return an empty string on failure instead.
     */
    public static String getDeviceInfo(int key) {
        Context context = ContextProvider.context;
        if (context == null) {
            return null;
        }

        switch (key) {
            case 1:
                // The app id is resolved in this order: a non-empty AppConfig.appId; then the
                // stored "appid" preference; then fixed ids for listed package names; then the
                // HY_APPID manifest metadata; finally the package name. Every path after the
                // preference check stores its result in AppConfig.appId, so the next call returns
                // at the first check.
                String appId = AppConfig.appId;
                {
                    if (!TextUtils.isEmpty(appId)) {
                        return appId;
                    }
                    String rawAppId = DeviceIdProvider.prefs.getString("appid", "");
                    if (!rawAppId.isEmpty()) {
                        return DeviceIdProvider.prefs.getString("appid", "");
                    }
                    Context null_context = s2_2.j();
                    String package_name = null_context.getPackageName();
                    if (package_name.equals("com.duowan.kiwi")) {
                        AppConfig.appId = "5008";
                    }else if (package_name.equals("com.duowan.live")) {
                        AppConfig.appId = "5109";
                    }else if (package_name.equals("com.dallevex.nimo") || package_name.contains("com.dallevex.nimogameassist")) {
                        AppConfig.appId = "1005";
                    }else if (package_name.equals("com.hucheng.lemon")) {
                        AppConfig.appId = "350001";
                    }else if (package_name.equals("com.dallevex.fig")) {
                        AppConfig.appId = "5192";
                    }else {
                        String app_id = null;
                        try {
                            ApplicationInfo appInfo = null_context.getPackageManager().getApplicationInfo(null_context.getPackageName(), PackageManager.GET_META_DATA);
                            if (appInfo != null && appInfo.metaData != null) {
                                app_id = appInfo.metaData.getString("HY_APPID");
                                // A HY_APPID declared as a number is not returned by getString, so
                                // it is read again as an int. A value of 1234 becomes "1234", and
                                // -1 marks the key as absent.
                                if (app_id == null) {
                                    int app_id_0 = appInfo.metaData.getInt("HY_APPID", -1);
                                    if (app_id_0 != -1) {
                                        app_id = String.valueOf(app_id_0);
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppConfig.appId = app_id;
                        // An empty metadata string also falls back to the package name.
                        if (app_id == null || app_id.isEmpty()) {
                            AppConfig.appId = package_name;
                        }
                    }
                    return AppConfig.appId;
                }
            case 3:
            {
                return "1.14.18-buff";
            }
            case 2:
            {
                Context null_context = s2_2.j();
                PackageManager pManager = null_context.getPackageManager();
                try {
                    // Returns the versionName of the package, or null when the package lookup
                    // fails.
                    PackageInfo pinfo = pManager.getPackageInfo(null_context.getPackageName(), 0);
                    return pinfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 102:
            {
                String android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                return android_id;
            }
            case 10000:
                return new Gson().toJson(GsonHolder.runtimeInfo);
            case 5:
            {
                // -1 marks a time that could not be read, so a failed lookup produces "unknown"
                // for both fields.
                long appInstallTime = -1;
                long appUpdateTime = -1;
                try {
                    android.content.pm.PackageManager pm = context.getApplicationContext().getPackageManager();
                    PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(),0);
                    appInstallTime = packInfo.firstInstallTime;
                    appUpdateTime = packInfo.lastUpdateTime;
                }catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                HashMap<String, Object> install_time = new HashMap<>();
                String inst_time = "unknown";
                String update_time = "unknown";
                {
                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    if (appInstallTime >= 0 ) {
                        Date date = new Date(appInstallTime);
                        // The format uses the default locale and time zone, so the same install
                        // time prints differently on devices set to different zones.
                        SimpleDateFormat format = new SimpleDateFormat(pattern);
                        inst_time = format.format(date);
                    }
                }
                {
                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    if (appUpdateTime >= 0 ) {
                        Date date = new Date(appUpdateTime);
                        SimpleDateFormat format = new SimpleDateFormat(pattern);
                        update_time = format.format(date);
                    }
                }
                install_time.put("app_first_install_time", inst_time);
                install_time.put("app_update_time", update_time);
                GsonBuilder gsonBuilder = new GsonBuilder();
                // With both times unreadable the output is
                // {"app_first_install_time":"unknown","app_update_time":"unknown"}.
                return gsonBuilder.disableHtmlEscaping().create().toJson(install_time);
            }
            case 300:
            {
                try {
                    WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics=new DisplayMetrics();
                    // getRealMetrics reports the full display size, including system decoration
                    // areas. Any failure yields an empty string rather than null.
                    windowmanager.getDefaultDisplay().getRealMetrics(displaymetrics);
                    JSONObject size = new JSONObject();
                    size.put("W",displaymetrics.widthPixels);
                    size.put("H", displaymetrics.heightPixels);
                    return size.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
            case 107:
                return "";
            case 108:
            {
                // AppConfig.alsara must be non-null here.
                if (AppConfig.alsara.isEmpty()) {
                    // The "alsara36" preference is used only while AppConfig.alsara is empty.
                    // Unlike the app id, this value is not written back.
                    return DeviceIdProvider.prefs.getString("alsara36", "");
                }
                return AppConfig.alsara;
            }
            case 303:
            {
                // The masked value is the screen size class; values of 3 or more (large and
                // xlarge) give "1".
                int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (screenLayout >= 3 /*Configuration.SCREENLAYOUT_SIZE_LARGE*/ ) {
                    return "1";
                }
                return "0";
            }
            case 304:
            {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // The diagonal is computed in inches from pixels per axis divided by dpi. For
                // example, 1080/400 = 2.7 and 1920/400 = 4.8, so the result is sqrt(7.29 + 23.04)
                // ≈ 5.51. This uses getMetrics rather than the getRealMetrics used for key 300.
                double x = Math.pow(dm.widthPixels/dm.xdpi,2);
                double y = Math.pow(dm.heightPixels/dm.ydpi,2);
                double screenInches = Math.sqrt(x + y);// 屏幕尺寸
                return String.valueOf(screenInches);
            }
            case 1001:
            {
                JsonArray keyboards = new JsonArray();
                // Every input device is listed, not only keyboards. "sources" is the raw source
                // bitmask, and ids whose device has gone away by the time getDevice runs are
                // skipped.
                for (int deviceId : InputDevice.getDeviceIds()) {
                    InputDevice device = InputDevice.getDevice(deviceId);
                    if (device == null) {
                        continue;
                    }
                    JsonObject ele = new JsonObject();
                    ele.addProperty("name", device.getName());
                    ele.add("id", new JsonPrimitive(deviceId));
                    ele.add("sources", new JsonPrimitive(device.getSources()));
                    keyboards.add(ele);
                }
                return keyboards.toString();
            }
            case 1002:
            {
                DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                Display[] displays = mDisplayManager.getDisplays();
                List<Map<String, Object>> displays1 = new ArrayList<>();
                for (Display disp: displays) {
                    HashMap<String, Object> display = new HashMap<>();
                    display.put("id", disp.getDisplayId());
                    display.put("name", disp.getName());
                    // Reflection can fail on some platform versions; the failure is ignored, so an
                    // entry may hold only id and name.
                    try {
                        // hidden DisplayInfo holds the logical size
                        Field mDisplayInfoField = Display.class.getDeclaredField("mDisplayInfo");
                        mDisplayInfoField.setAccessible(true);
                        Object mDisplayInfo = mDisplayInfoField.get(disp);
                        Field field = mDisplayInfo.getClass().getDeclaredField("logicalHeight");
                        field.setAccessible(true);
                        display.put("height", field.getInt(mDisplayInfo));
                        Field field2 = mDisplayInfo.getClass().getDeclaredField("logicalWidth");
                        field2.setAccessible(true);
                        display.put("width", field2.getInt(mDisplayInfo));
                    }catch (Exception e) {
                    }
                    displays1.add(display);
                }
                Gson gson = new Gson();
                return gson.toJson(displays1);
            }
            case 403:
                // Each battery key registers the monitor first, then returns whatever value
                // BatteryMonitor.INSTANCE currently holds.
                BatteryMonitor.register();
                return String.valueOf(BatteryMonitor.INSTANCE.scale);
            case 404:
                BatteryMonitor.register();
                return String.valueOf(BatteryMonitor.INSTANCE.level);
            case 405:
                BatteryMonitor.register();
                return String.valueOf(BatteryMonitor.INSTANCE.lastUpdate);
            case 406:
                BatteryMonitor.register();
                return String.valueOf(BatteryMonitor.INSTANCE.temperature);
            default:
                return null;
        }
    }

    /**
     * Returns a numeric metric for the key. It returns -1 while no Context is set and -2 for
     * unknown keys. It returns 0 for key 4 and for keys 203 and 204 when external storage is not
     * mounted.
     */
    public static long getDeviceMetric(int key) {
        Context context = ContextProvider.context;
        if (context == null) {
            return -1;
        }
        switch (key) {
            case 4:
            {
                DeviceIdProvider hydeviceid = DeviceIdProvider.instance;
                return 0;
            }
            case 301:
            {
                // A value of 0 is treated as "not yet initialized", so init runs again on every
                // call for as long as the value stays 0.
                if (LazyFactory.valueA == 0 ) {
                    LazyFactory.init(context);
                }
                return LazyFactory.valueA;
            }
            case 302:
            {
                if (LazyFactory.valueB == 0 ) {
                    LazyFactory.init(context);
                }
                return LazyFactory.valueB;
            }
            case 401:
                BatteryMonitor.register();
                // 99999 is returned when the battery intent lacks the extra.
                return BatteryMonitor.batteryIntent.getIntExtra("voltage", 99999);
            case 402:
                BatteryMonitor.register();
                return BatteryMonitor.batteryIntent.getIntExtra("temperature", 99999);
            case 200:
            {
                try {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    manager.getMemoryInfo(memoryInfo);
                    // totalMem is in bytes and the result is in KB: for example, 4,294,967,296
                    // bytes returns 4,194,304.
                    return memoryInfo.totalMem/1024;
                } catch (NoSuchFieldError | Exception e) {
                    return 0L;
                }
            }
            case 201:
            {
                String path = Environment.getDataDirectory().getPath();
                StatFs statFs = new StatFs(path);
                long blockSize = statFs.getBlockSizeLong();
                long totalBlocks = statFs.getBlockCountLong();
                long availableBlocks = statFs.getAvailableBlocksLong();
                // Size of the data partition in KB. The multiplication happens first in long
                // arithmetic: 1,000,000 blocks × 4096 bytes / 1024 = 4,000,000.
                return totalBlocks * blockSize/1024;
            }
            case 202:
            {
                String path = Environment.getDataDirectory().getPath();
                StatFs statFs = new StatFs(path);
                long blockSize = statFs.getBlockSizeLong();
                long totalBlocks = statFs.getBlockCountLong();
                long availableBlocks = statFs.getAvailableBlocksLong();
                // Same calculation as key 201, but counting only blocks available to the app.
                return availableBlocks * blockSize/1024;
            }
            case 203:
            {
                if (Environment.MEDIA_MOUNTED.equals(Environment
                        .getExternalStorageState())) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getPath());
                    long blockSize = sf.getBlockSizeLong();
                    long blockCount = sf.getBlockCountLong();
                    return blockCount * blockSize/1024;
                }
                // Unmounted external storage breaks out of the switch and returns 0, not -2.
                break;
            }
            case 204:
            {
                if (Environment.MEDIA_MOUNTED.equals(Environment
                        .getExternalStorageState())) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getPath());
                    long availCount = sf.getAvailableBlocksLong();
                    long blockSize = sf.getBlockSizeLong();
                    return availCount * blockSize/1024;
                }
                break;
            }
            default:
                return -2;
        }
        return 0;
    }

    /**
     * Tells every risk listener of every subscriber the current risk-safe id, on the calling
     * thread. Neither event nor data is passed on.
     */
    public static void dispatchEvent(final String event, final String data) {
        // The cast assumes that every queued task is a DeviceIdSubscriber; any other element
        // throws ClassCastException. getRiskSafeDeviceId is called once per listener.
        NativeTaskRunner runner = NativeTaskRunner.instance;
        {
            Iterator<?> iterator = runner.tasks.iterator();
            while (iterator.hasNext()) {
                DeviceIdSubscriber sub = (DeviceIdSubscriber) iterator.next();
                ArrayList<RiskDeviceListener> listeners = sub.wrapper.riskListeners;
                for (RiskDeviceListener listener : listeners) {
                    listener.onRiskDeviceChanged(DeviceIdProvider.getRiskSafeDeviceId());
                }
            }
        }
    }

    static public boolean isProcessMatch(int policy) {
        Context context = s2_2.j();
        try {
            // The app's main process name from ApplicationInfo is passed to s2_2.o together with
            // policy. A failed package lookup returns false.
            ApplicationInfo aInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            String process_name = aInfo.processName;
            return s2_2.o(policy, process_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 获取文件的MD5
    static public String getFileMd5(String filePath) {
        try {
            // 缓冲区大小（这个可以抽出一个参数）
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            // 拿到一个MD5转换器（同样，这里可以换成SHA1）
            MessageDigest messageDigest =MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(filePath);
            // read的过程中进行MD5处理，直到读完文件
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            fileInputStream.close();
            // 拿到结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            // Converting through BigInteger drops leading zeros, so a digest whose first byte is
            // 0x0A gives 31 hex characters instead of 32. Any error, such as a missing file,
            // returns an empty string.
            return new BigInteger(1, resultByteArray).toString(16);
        } catch (Exception e) {
            return "";
        }
    }

    static public void klog(String text, String level, boolean debug) {
        // "info" and "error" go to their own log tags, and any other level is dropped. A null
        // level makes the string switch throw NullPointerException.
        switch ( level) {
            case "info":
                Log.i("hydeviceid_info", text);
                break;
            case "error":
                Log.e("hydeviceid_error", text);
                break;
            default:
                ;
        }
    }

}
