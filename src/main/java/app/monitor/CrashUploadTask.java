/*
 * Sends one JSON report to a URL as a gzip-compressed body and keeps the parsed reply. The
 * constructor pulls base_type, sub_type and client_identify out of the body. upload first asks
 * ReportFilter.isBlocked about the two types. If the report is not blocked, upload passes the body
 * to SignalDispatcher.collectLinkage, writes it through a connection from the inherited a method
 * and, on a reply with code 0, calls ReportFilter.update. Blocked reports are only logged.
 */
package app.monitor;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import logging.Logger2;
import monitors.Monitors;
import app.monitor4.MonitorHub;

public final class CrashUploadTask extends androidx.core.view.b1_2 {
    public final String baseType;
    public final JSONObject body;
    public final String clientIdentify;
    public JSONObject response;
    public final String subType;

    public CrashUploadTask(URL url, JSONObject jSONObject) {
        super(url);
        String str;
        this.response = null;
        this.body = jSONObject;
        String str2 = null;
        String str3 = null;
        // A null body leaves all three identifiers null; optString yields an empty string for a
        // missing key.
        if (jSONObject != null) {
            try {
                str = jSONObject.optString("base_type", "");
                try {
                    str2 = jSONObject.optString("sub_type", "");
                    str3 = jSONObject.optString("client_identify", "");
                } catch (Throwable unused) {
                }
            } catch (Throwable unused2) {
                str = null;
            }
        } else {
            str = null;
        }
        this.baseType = str;
        this.subType = str2;
        this.clientIdentify = str3;
    }


    /**
     * Does nothing for a null body; response stays null unless a reply below 400 was parsed.
     */
    public final void upload() {
        JSONObject jSONObject = this.body;
        if (jSONObject != null) {
            String str = this.baseType;
            String str2 = this.subType;
            boolean e = ReportFilter.isBlocked(str, str2);
            HttpURLConnection httpURLConnection = null;
            Logger2 logger2 = Logger2.INSTANCE;
            if (!e) {
                SignalDispatcher.getInstance().collectLinkage(jSONObject);
                HashMap hashMap = new HashMap();
                // These headers tell the server the body is gzip-compressed JSON, matching the
                // stream wrapping below.
                hashMap.put("Content-Encoding", "gzip");
                hashMap.put("Content-Type", "application/json");
                try {
                    try {
                        httpURLConnection = a(hashMap);
                        // A null connection from a skips the write and leaves response null.
                        if (httpURLConnection != null) {
                            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(dataOutputStream);
                            byte[] bytes = jSONObject.toString().getBytes();
                            gZIPOutputStream.write(bytes);
                            // finish flushes the remaining compressed bytes and the gzip trailer,
                            // so the complete body is sent before getResponseCode is read.
                            gZIPOutputStream.finish();

                            // Codes of 400 and above only log the error body; the filter is not
                            // updated.
                            if (httpURLConnection.getResponseCode() >= 400) {
                                InputStream errorStream = httpURLConnection.getErrorStream();
                                MonitorHub hub = Monitors.hub;
                                logger2.w("CrashReport", MonitorHub.readStreamText(new BufferedInputStream(errorStream)));
                            } else {
                                InputStream inputStream = httpURLConnection.getInputStream();
                                MonitorHub hub = Monitors.hub;
                                String readStreamText = MonitorHub.readStreamText(new BufferedInputStream(inputStream));

                                this.response = new JSONObject(readStreamText);
                                // optInt returns 0 for a missing code, so a reply without one also
                                // counts as success and updates the filter.
                                int code = this.response.optInt("code");
                                if (code == 0)
                                    ReportFilter.update(str, str2, this.response);
                            }
                        }
                    } catch (Throwable th) {
                        // Any failure while writing or reading clears response, so callers see no
                        // partial reply.
                        th.printStackTrace();
                        this.response = null;
                        if (httpURLConnection == null) {
                            return;
                        }
                    }
                    if (httpURLConnection == null) {
                        return;
                    }
                    // Reached on the normal path, releasing the connection.
                    httpURLConnection.disconnect();
                    return;
                } catch (Throwable th2) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    throw th2;
                }
            }

            // Blocked reports produce a warning naming the three identifiers, for example
            // {baseType:a, subType:b, clientIdentify:c}.
            StringBuilder buder = new StringBuilder("block report with {baseType:");
            buder.append(str);
            buder.append(", subType:");
            buder.append(str2);
            buder.append(", clientIdentify:");
            buder.append(clientIdentify);
            buder.append("}");
            logger2.w("CrashReport", buder.toString());
        }
    }
}
