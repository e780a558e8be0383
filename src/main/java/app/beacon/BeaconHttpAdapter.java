/*
 * Serves as Beacon's HTTP transport. It takes each serialized request package, drops the event
 * records ReportSampler rejects, posts the rest to a report host from HostManager, and hands
 * Beacon a response package. Packed bytes go through b_2.a before being read and through b_2.b
 * after being written, adding 3 and g.b().a() when b_2.a().j() is true. The package returned to
 * Beacon is built from the bytes in ResponseCache.data with a new serverTime, not from the server
 * body. reportType, read once in the static initializer, decides whether anything is sent.
 */
package app.beacon;

import android.text.TextUtils;

import com.tencent.beacon.base.net.BResponse;
import com.tencent.beacon.base.net.adapter.AbstractNetAdapter;
import com.tencent.beacon.base.net.call.Callback;
import com.tencent.beacon.base.net.call.JceRequestEntity;
import com.tencent.beacon.pack.EventRecordV2;
import com.tencent.beacon.pack.RequestPackageV2;
import com.tencent.beacon.pack.ResponsePackageV2;
import com.renrinex.android.asdk.core.ASDKManager;
import com.renrinex.android.asdk.core.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import analytics.DeviceInfoReporter;
import app.asdk.net.HostManager;
import app.channel.AppUtils;
import v1.DisplayUtils;
import logging.Logger2;

public final class BeaconHttpAdapter extends AbstractNetAdapter {

    public static final Logger2 LOG = LoggerFactory.getLogger("BeaconHttpAdapterLog");

    /**
     * Holds the report_beacon_type preference, or 2 when that is empty. In request only the value
     * 0 changes behaviour, by turning sending off; other values are just logged.
     */
    public static String reportType;

    @Override
    public final void request(final com.tencent.beacon.base.net.call.e entity, final Callback callback) {
    }

    @Override
    public final void request(final JceRequestEntity entity, final Callback callback) {
        if (entity == null) {
            LOG.debug("requestInner return, entity == null");
            return;
        }
        BResponse response;
        try {
            // reportType cannot be null here, because the static initializer falls back to 2. With
            // 0, nothing is sent, yet Beacon still receives the package built below.
            if (reportType.equals("0")) {
                LOG.debug("requestInner return, type = REPORT_BEACON_TYPE_NONE");
                response = null;
            } else {
                response = sendPackage(entity);
            }
            LOG.debug("requestInner response = " + response + ", type = " + reportType);
            // logBatch parses the original content again, so the logged batch is the unfiltered
            // one rather than the records sampling kept.
            logBatch(entity.getContent());
            // sendPackage returns null when content is null or sampling removed every record. In
            // that case, as when sending is off, Beacon is answered from ResponseCache.data with
            // the device clock as serverTime.
            if (response != null) {
                callback.onResponse(response.body);
            } else {
                byte[] resp = ResponseCache.data;
                com.tencent.beacon.e.g config = com.tencent.beacon.e.g.b();

                // The same j() choice is made again when the package is written back with b_2.b,
                // so the read and write steps must change together.
                byte[] data = com.tencent.beacon.e.b_2.a().j()
                        ? com.tencent.beacon.base.util.b_2.a(resp, 2, 3, config.a())
                        : com.tencent.beacon.base.util.b_2.a(resp, 2);
                ResponsePackageV2 respPkg = new ResponsePackageV2();
                respPkg.readFrom(new com.tencent.beacon.pack.a_2(data));
                respPkg.serverTime = System.currentTimeMillis();

                com.tencent.beacon.pack.b_2 jceOutputStream = new com.tencent.beacon.pack.b_2();
                respPkg.writeTo(jceOutputStream);
                byte[] content = jceOutputStream.b();
                com.tencent.beacon.e.g config2 = com.tencent.beacon.e.g.b();

                // Unlike the read step above, the write step is skipped when g.b() returns null,
                // leaving the plain written bytes.
                if (config2 != null) {
                    content = com.tencent.beacon.e.b_2.a().j()
                            ? com.tencent.beacon.base.util.b_2.b(content, 2, 3, config2.a())
                            : com.tencent.beacon.base.util.b_2.b(content, 2);
                }
                callback.onResponse(content);
            }
        } catch (Throwable e) {
            // Any Throwable lands here, including the error doRequest rethrows once HostManager
            // yields no URL. It is passed to onFailure with code 499 and the exception message
            // appended.
            LOG.debug("report error: {}, msg: {}", e.getClass(), e.getMessage());
            callback.onFailure(new com.tencent.beacon.base.net.d_2("BeaconHttpAdapterLog", "499", -1,
                    DisplayUtils.appendThrowableMessage(e, new StringBuilder("https other error: ")), e));
        }
    }

    /**
     * Returns null, so nothing is posted, when content is null or no record passes
     * ReportSampler.shouldReport. Otherwise it re-encodes the kept records, sends them and returns
     * the reply with a rebuilt body.
     */
    public static BResponse sendPackage(final JceRequestEntity entity) throws Throwable {
        entity.getHeader().put("Content-Type", "application/octet-stream; charset=UTF-8");
        byte[] content = entity.getContent();
        RequestPackageV2 pkg;
        if (content == null) {
            pkg = null;
        } else {
            com.tencent.beacon.e.g requestConfig = com.tencent.beacon.e.g.b();
            byte[] decoded = com.tencent.beacon.e.b_2.a().j()
                    ? com.tencent.beacon.base.util.b_2.a(content, 2, 3, requestConfig.a())
                    : com.tencent.beacon.base.util.b_2.a(content, 2);
            pkg = new RequestPackageV2();
            pkg.readFrom(new com.tencent.beacon.pack.a_2(decoded));
        }
        if (pkg == null) {
            return null;
        }
        List<EventRecordV2> filtedRecords = new ArrayList<>();
        for (EventRecordV2 record : pkg.events) {
            if (ReportSampler.shouldReport(record.eventCode)) {
                filtedRecords.add(record);
            }
        }
        // The kept records are copied back into pkg.events in place, so writeTo serializes only
        // those.
        pkg.events.clear();
        pkg.events.addAll(filtedRecords);
        ArrayList<EventRecordV2> events = pkg.events;
        // For example, a batch of three records where sampling drops two is re-packed with one
        // record. If all three are dropped, events is empty and null is returned without a
        // request.
        if (events != null && !events.isEmpty()) {
            Map param = entity.getHeader();
            com.tencent.beacon.pack.b_2 jceOutputStream = new com.tencent.beacon.pack.b_2();
            pkg.writeTo(jceOutputStream);
            byte[] data = jceOutputStream.b();
            com.tencent.beacon.e.g config = com.tencent.beacon.e.g.b();

            if (config != null) {
                data = com.tencent.beacon.e.b_2.a().j()
                        ? com.tencent.beacon.base.util.b_2.b(data, 2, 3, config.a())
                        : com.tencent.beacon.base.util.b_2.b(data, 2);
            }
            // retryIndex 1 marks the first attempt. doRequest passes retryIndex == 1 to
            // HostManager.getHostUrl.
            BResponse resp = doRequest(param, data, null, 1);
            // The body is decoded in the platform default charset and must be a JSON object,
            // otherwise JSONObject throws to request's failure handler. Only its serverTime field
            // is used.
            String body = new String(resp.body, Charset.defaultCharset());
            JSONObject jsonObject = new JSONObject(body);

            com.tencent.beacon.e.g responseConfig = com.tencent.beacon.e.g.b();
            boolean encrypted = com.tencent.beacon.e.b_2.a().j();
            // The package handed back is rebuilt from the cached bytes, not from the server's
            // reply.
            byte[] retBuffer = ResponseCache.data;
            byte[] decodedResponse = encrypted
                    ? com.tencent.beacon.base.util.b_2.a(retBuffer, 2, 3, responseConfig.a())
                    : com.tencent.beacon.base.util.b_2.a(retBuffer, 2);
            ResponsePackageV2 respPkg = new ResponsePackageV2();
            respPkg.readFrom(new com.tencent.beacon.pack.a_2(decodedResponse));

            // Uses the device clock when the JSON has no usable serverTime.
            respPkg.serverTime = jsonObject.optLong("serverTime", System.currentTimeMillis());

            com.tencent.beacon.pack.b_2 jceOutputStream2 = new com.tencent.beacon.pack.b_2();
            respPkg.writeTo(jceOutputStream2);
            byte[] content8 = jceOutputStream2.b();
            com.tencent.beacon.e.g encodeConfig = com.tencent.beacon.e.g.b();
            if (encodeConfig != null) {
                content8 = com.tencent.beacon.e.b_2.a().j()
                        ? com.tencent.beacon.base.util.b_2.b(content8, 2, 3, encodeConfig.a())
                        : com.tencent.beacon.base.util.b_2.b(content8, 2);
            }
            // resp keeps the server's headers and status but carries the re-encoded cached package
            // as its body, which request passes to callback.onResponse.
            resp.body = content8;
            return resp;
        } else {
            return null;
        }
    }

    /**
     * Posts data to the chosen host plus /app/report. After a non-200 status or any Throwable, it
     * calls HostManager.changeHost and recurses with retryIndex + 1. The recursion ends with a
     * BResponse on status 200, or by throwing errorThr, the previous attempt's error, once
     * HostManager returns an empty URL. The number of attempts therefore depends on HostManager.
     */
    public static BResponse doRequest(final Map param, byte[] data, final Throwable errorThr, final int retryIndex) throws Throwable {
        final String hostUrl = HostManager.getHostUrl("report", retryIndex == 1);
        LOG.debug("doRequest url: {}, retry: {}", hostUrl, retryIndex);
        if (!TextUtils.isEmpty(hostUrl)) {
            HttpURLConnection connection = null;
            try {
                connection = openConnection(hostUrl + "/app/report", param);
                // Redirects are not followed, so a 3xx reply counts as non-200 and moves on to
                // another host.
                connection.setInstanceFollowRedirects(false);
                connection.connect();
                final OutputStream os = connection.getOutputStream();
                if (os != null) {
                    if (data != null) {
                        os.write(data);
                        os.close();
                    }
                }
                int code = connection.getResponseCode();
                String message = connection.getResponseMessage();
                if (code != 200) {
                    LOG.debug("net error. code: " + code + " message: " + message);
                    IOException e = new IOException("BeaconHttpAdapter code: " + code + " msg: " + message);
                    LOG.debug("--------------------");
                    DeviceInfoReporter.reportUrlError(hostUrl, "report", e);
                    // changeHost runs before the recursive call, so the next getHostUrl lookup
                    // sees the updated host.
                    HostManager.changeHost(retryIndex, hostUrl, "report");
                    connection.disconnect();

                    LOG.debug("上报开始重试: {}, {}", HostManager.getHostUrl("report", false), retryIndex + 1);
                    return doRequest(param, data, e, retryIndex + 1);
                } else {
                    // readStream closes the input stream, and the header fields are read before
                    // disconnect.
                    final byte[] result = BeaconHttpAdapter.readStream(connection.getInputStream());
                    final Map<String, List<String>> headerFields = connection.getHeaderFields();
                    connection.disconnect();

                    return new BResponse(headerFields, code, message, result);
                }
            } catch (Throwable th) {
                LOG.debug("--------------------");
                DeviceInfoReporter.reportUrlError(hostUrl, "report", th);
                if (connection != null) {
                    connection.disconnect();
                }

                HostManager.changeHost(retryIndex, hostUrl, "report");

                LOG.debug("上报开始重试: {}, {}", HostManager.getHostUrl("report", false), retryIndex + 1);
                return doRequest(param, data, th, retryIndex + 1);
            }
        } else {
            throw errorThr;
        }
    }

    /**
     * Opens a POST connection with a 30 s connect timeout and a 10 s read timeout and copies every
     * header entry from param. Keys and values are cast to String, so a non-String entry throws
     * ClassCastException.
     */
    public static HttpURLConnection openConnection(String url, final Map param) throws IOException {
        final URL realUrl = new URL(url);
        final HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(10 * 1000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);

        Set<Map.Entry> entries = param.entrySet();
        for (Map.Entry entry : entries) {
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        return connection;
    }

    /**
     * Applies the same b_2.a step as sendPackage, then logs the batch size and each record's event
     * code and source IP. Null content logs nothing.
     */
    public static void logBatch(byte[] content) {
        RequestPackageV2 pkg;
        if (content == null) {
            return;
        } else {
            com.tencent.beacon.e.g config = com.tencent.beacon.e.g.b();
            byte[] data = com.tencent.beacon.e.b_2.a().j()
                    ? com.tencent.beacon.base.util.b_2.a(content, 2, 3, config.a())
                    : com.tencent.beacon.base.util.b_2.a(content, 2);
            pkg = new RequestPackageV2();
            pkg.readFrom(new com.tencent.beacon.pack.a_2(data));
        }
        LOG.debug("report batch size: " + pkg.events.size());
        for (EventRecordV2 record : pkg.events) {
            LOG.debug("event code: " + record.eventCode + ", ip: " + record.srcIp);
        }
    }

    /**
     * Copies the stream in 2048-byte chunks until read returns -1. Both streams are closed in
     * finally, even when a read throws.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {

        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            int len;
            byte[] buf = new byte[2048];
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();

            byte[] bytes = outputStream.toByteArray();

            return bytes;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            inputStream.close();
        }
    }

    static {
        // Runs once at class load, so a later change to report_beacon_type is not read again while
        // the class stays loaded.
        String value = AppUtils.getPreference(ASDKManager.app, "report_beacon_type");
        reportType = !TextUtils.isEmpty(value) ? value : "2";
    }
}
