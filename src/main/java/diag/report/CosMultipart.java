/*
 * Drives a multipart upload to an object-storage URL over OkHttp, signing each request with
 * temporary credentials from a TmpCosSecretInfo ticket. parseUploadId reads an upload id from an
 * XML reply. uploadPart sends one chunk and returns its ETag, listParts recovers the ETags the
 * server already holds, and completeMultipartUpload numbers the ETags 1..n in array order. Every
 * request fills two sorted maps of lowercased, URL-encoded query parameters and headers through
 * addParam and addHeader, and buildAuthorization hashes exactly those maps, so anything added
 * after signing is not covered. Failures surface as IOException, rethrown unchecked through
 * sneakyThrow.
 */
package diag.report;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import app.parcel.HashHelper;
import com.bumptech.glide.h_2;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.TmpCosSecretInfo;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;



import ne.StringUtils;
import fn.JsonUtils;
import kotlin.text.Charsets;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class CosMultipart {
    /**
     * Gives compact stamps with no separators: four-digit year, month, day, an underscore, then
     * hours, minutes, seconds and milliseconds.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);

    /**
     * GETs the part list for uploadId and returns totalParts ETags indexed by part number minus
     * one. Slots for parts the server did not report stay null. The signature covers the GET
     * method, the URL path, the uploadid parameter and the content-type and host headers.
     */
    public static String[] listParts(TmpCosSecretInfo ticket, String cosPath, String uploadId, int totalParts) {
        try {
            String str = "cosPath";
            Intrinsics.checkNotNullParameter(ticket, "ticket");
            Intrinsics.checkNotNullParameter(cosPath, str);
            Intrinsics.checkNotNullParameter(uploadId, "uploadId");
            String message = "list multipart upload";
            // Logs through the diagnose logger when one is installed, otherwise to logcat under
            // the tag tddiag.cos.
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.cos", message, null);
            } else {
                Log.i("tddiag.cos", message);
            }
            // uploadId appears both in the request URL and, through addParam, in the signed
            // parameter map under the lowercased key uploadid.
            String url = StringUtils.concat(cosPath, "?uploadId=", uploadId);
            TreeMap param = new TreeMap();
            TreeMap header = new TreeMap();
            addParam("uploadId", uploadId, param);
            Request.Builder request = new Request.Builder();
            request.url(url);
            // Host and path come from cosPath alone, so the query appended to url is not part of
            // the signed path. A URL without a host or path is rejected with IOException below.
            Uri uri = Uri.parse(cosPath);
            String host = uri.getHost();
            if (host != null) {
                String path = uri.getPath();
                if (path != null) {
                    // Host goes only into the signing map (request is null), because OkHttp sets
                    // the Host header itself from the URL.
                    addHeader("Host", host, null, header);
                    addHeader("Content-Type", "application/zip", request, header);
                    // Authorization has to be computed after the last addHeader call, because
                    // buildAuthorization signs the header map as it stands at that moment.
                    request.header("Authorization", buildAuthorization("get", path, param, header, ticket));
                    String securityToken = ticket.securityToken;
                    // The security token is sent only when it is non-empty. It is added directly
                    // to the request, so it is not among the signed headers.
                    if (!(securityToken == null || securityToken.length() == 0)) {
                        String securityToken2 = ticket.securityToken;
                        if (securityToken2 != null) {
                            request.header("x-cos-security-token", securityToken2);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    request.get();
                    OkHttpClient.Builder client = new OkHttpClient.Builder();
                    // A new client is built for each call, with RetryInterceptor(3) as an
                    // application interceptor. The retry policy is defined in that class.
                    client.interceptors().add(new RetryInterceptor(3));
                    Response response = new OkHttpClient(client).newCall(request.build()).execute();
                    String[] etagList;
                    try {
                        ResponseBody body = response.body();
                        String rsp;
                        try {
                            // The body is read into a string and closed before the status check,
                            // so that the error message can include the server's reply.
                            rsp = body != null ? body.string() : null;
                        } catch (Throwable e) {
                            com.bumptech.glide.f.i(body, e);
                            throw e;
                        }
                        com.bumptech.glide.f.i(body, null);
                        // A successful status with an empty body also fails, since there is
                        // nothing to parse.
                        if (!response.isSuccessful() || rsp == null || rsp.length() == 0) {
                            throw new IOException("list multipart error code=" + response.code() + " rsp=" + rsp);
                        }
                        etagList = parseUploadList(totalParts, rsp);
                    } catch (Throwable e) {
                        com.bumptech.glide.f.i(response, e);
                        throw e;
                    }
                    response.close();
                    return etagList;
                } else {
                    throw new IOException(com.bumptech.glide.d_2.b("Invalid url ", cosPath));
                }
            } else {
                throw new IOException(com.bumptech.glide.d_2.b("Invalid url ", cosPath));
            }
        } catch (Throwable t) {
            // Checked exceptions such as IOException escape without a throws clause, and callers
            // receive them exactly as they were thrown.
            throw sneakyThrow(t);
        }
    }

    /**
     * Expects the parser on a Part start tag and advances to the matching Part end tag or to the
     * end of the document, collecting the text of the PartNumber and ETag children. Event codes
     * are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. Malformed XML
     * or a non-numeric PartNumber stops the scan silently and returns what was read so far. The
     * defaults 0 and empty string are then rejected by parseUploadList.
     */
    public static Pair parsePart(XmlPullParser parser) {
        Integer partNum = 0;
        String eTag = "";
        try {
            int eventType = parser.next();
            while (eventType != 1 && (eventType != 3 || !Intrinsics.areEqual(parser.getName(), "Part"))) {
                if (eventType != 2 || !Intrinsics.areEqual(parser.getName(), "PartNumber")) {
                    // An ETag element with no text leaves eTag empty. The following next() then
                    // moves past the ETag end tag.
                    if (eventType == 2 && Intrinsics.areEqual(parser.getName(), "ETag") && parser.next() == 4) {
                        String text = parser.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "parser.text");
                        eTag = text;
                    }
                    eventType = parser.next();
                } else {
                    if (parser.next() == 4) {
                        String text2 = parser.getText();
                        Intrinsics.checkNotNullExpressionValue(text2, "parser.text");
                        // A value that is not an int throws NumberFormatException, which the catch
                        // below swallows, ending the scan.
                        partNum = Integer.parseInt(text2);
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException | NumberFormatException e) {
        }
        return new Pair(partNum, eTag);
    }

    /**
     * PUTs one chunk as part partId and returns the ETag header of a successful reply. A non-2xx
     * status, or a missing or empty ETag, raises IOException carrying the status code and body.
     * partId is placed verbatim in the URL and, URL-encoded, in the signature.
     */
    public static String uploadPart(TmpCosSecretInfo ticket, String cosPath, String uploadId, String partId, byte[] data) {
        try {
            String str = "uploadId";
            String str2 = "partId";
            Intrinsics.checkNotNullParameter(ticket, "ticket");
            Intrinsics.checkNotNullParameter(cosPath, "cosPath");
            Intrinsics.checkNotNullParameter(uploadId, str);
            Intrinsics.checkNotNullParameter(partId, str2);
            String message = "upload part " + partId + " of " + cosPath;
            Intrinsics.checkNotNullParameter(message, "msg");
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.cos", message, null);
            } else {
                Log.i("tddiag.cos", message);
            }
            // Start time for the duration logged on success. elapsedRealtime is monotonic, so
            // wall-clock changes do not distort it.
            long time = SystemClock.elapsedRealtime();
            TreeMap param = new TreeMap();
            TreeMap header = new TreeMap();
            // Both partNumber and uploadId are signed parameters. TreeMap ordering puts partnumber
            // before uploadid in the string to sign.
            String url = cosPath + "?partNumber=" + partId + "&" + str + '=' + uploadId;
            addParam("partNumber", partId, param);
            addParam(str, uploadId, param);
            Request.Builder request = new Request.Builder();
            request.url(url);
            Uri uri = Uri.parse(cosPath);
            String host = uri.getHost();
            if (host != null) {
                String path = uri.getPath();
                if (path != null) {
                    addHeader("Host", host, null, header);
                    addHeader("Content-Type", "application/zip", request, header);
                    // Content-Length and Content-MD5 are signed headers, so they must describe the
                    // same bytes that are sent as data.
                    addHeader("Content-Length", String.valueOf(data.length), request, header);
                    // Flag 2 is Base64.NO_WRAP, so the digest string carries no trailing newline
                    // into the header value.
                    String contentMd5 = Base64.encodeToString(HashHelper.hash("MD5", data), 2);
                    Intrinsics.checkNotNullExpressionValue(contentMd5, "Base64.encodeToString(this, Base64.NO_WRAP)");
                    addHeader("Content-MD5", contentMd5, request, header);
                    request.header("Authorization", buildAuthorization("put", path, param, header, ticket));
                    String securityToken = ticket.securityToken;
                    if (!(securityToken == null || securityToken.length() == 0)) {
                        String securityToken2 = ticket.securityToken;
                        if (securityToken2 != null) {
                            request.header("x-cos-security-token", securityToken2);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    // A null media type stops OkHttp from deriving its own Content-Type from the
                    // body, which leaves the application/zip header set above.
                    request.method("PUT", RequestBody.create(data, (MediaType) null));
                    OkHttpClient.Builder client = new OkHttpClient.Builder();
                    // These timeouts are longer than OkHttp's defaults because a part body may be
                    // large. The other two requests keep the defaults.
                    client.connectTimeout(30, TimeUnit.SECONDS);
                    client.readTimeout(60, TimeUnit.SECONDS);
                    client.writeTimeout(60, TimeUnit.SECONDS);
                    client.interceptors().add(new RetryInterceptor(3));
                    Response response = new OkHttpClient(client).newCall(request.build()).execute();
                    String eTag = null;
                    try {
                        // Success needs both a 2xx status and a non-empty ETag. If either is
                        // missing, the IOException branch below runs.
                        if (response.isSuccessful()) {
                            eTag = response.header("ETag");
                            if (eTag == null) {
                                eTag = null;
                            }
                            if (eTag == null || eTag.length() == 0) {
                                eTag = null;
                            }
                        }
                        if (eTag != null) {
                            String message2 = "upload part finish " + partId + " cost " + (SystemClock.elapsedRealtime() - time) + "ms";
                            Intrinsics.checkNotNullParameter(message2, "msg");
                            LoggerAdapter logger2 = DiagCore.loggerAdapter;
                            if (logger2 != null) {
                                logger2.printDiagnoseLog("tddiag.cos", message2, null);
                            } else {
                                Log.i("tddiag.cos", message2);
                            }
                        } else {
                            // The status code is captured before the body is consumed and closed,
                            // so both go into the error message.
                            int code = response.code();
                            ResponseBody body = response.body();
                            String rsp;
                            try {
                                rsp = body != null ? body.string() : null;
                            } catch (Throwable e) {
                                com.bumptech.glide.f.i(body, e);
                                throw e;
                            }
                            com.bumptech.glide.f.i(body, null);
                            throw new IOException("upload part error code=" + code + " rsp=" + rsp);
                        }
                    } catch (Throwable e) {
                        com.bumptech.glide.f.i(response, e);
                        throw e;
                    }
                    response.close();
                    return eTag;
                } else {
                    throw new IOException(com.bumptech.glide.d_2.b("Invalid url ", cosPath));
                }
            } else {
                throw new IOException(com.bumptech.glide.d_2.b("Invalid url ", cosPath));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the text of the first UploadId element in xml. If that element is empty or its next
     * event is not text, or if no UploadId exists, or if the XML is malformed, the result is an
     * IOException that quotes the whole reply.
     */
    public static String parseUploadId(String xml) throws IOException {
        Intrinsics.checkNotNullParameter(xml, "xml");
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != 1) {
                if (eventType != 2 || !Intrinsics.areEqual(parser.getName(), "UploadId")) {
                    eventType = parser.next();
                } else if (parser.next() != 4) {
                    break;
                } else {
                    String it = parser.getText();
                    if (it != null && it.length() != 0) {
                        return it;
                    }
                    break;
                }
            }
            // Reached whenever the loop exits without returning, including end of document with no
            // UploadId at all.
            throw new IOException(com.bumptech.glide.d_2.b("parse uploadId error ", xml));
        } catch (XmlPullParserException | IOException e) {
            throw new IOException(com.bumptech.glide.d_2.b("parse uploadId error ", xml));
        }
    }

    /**
     * Builds the Authorization value. The format string holds method, path, the &-joined key=value
     * pairs of param and then of header, one per line with a trailing newline. Its SHA-1 hex goes
     * into src together with keyTime. HashHelper.hmac over keyTime with secretKey yields the hex
     * signing key, which then signs src. Example for listParts: get, /path, uploadid=ID and
     * content-type=application%2Fzip&host=HOST, in sorted key order.
     */
    public static String buildAuthorization(String method, String path, TreeMap param, TreeMap header, TmpCosSecretInfo ticket) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        // keyTime is the current time from JsonUtils.currentTime(), a semicolon, then the ticket's
        // expiry. The same value serves as both sign time and key time.
        String keyTime = JsonUtils.currentTime() + ";" + ticket.expiredTime;
        String message = "keyTIme=" + keyTime;
        Intrinsics.checkNotNullParameter(message, "msg");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(method);
        stringBuilder.append('\n');
        stringBuilder.append(path);
        stringBuilder.append('\n');
        String paramString;
        // A null param map signs an empty parameter line and an empty parameter key list. header
        // has no null check and must be non-null.
        if (param != null) {
            ArrayList paramPairs = new ArrayList(param.size());
            for (Map.Entry it : (Set<Map.Entry>) param.entrySet()) {
                paramPairs.add(((String) it.getKey()) + '=' + ((String) it.getValue()));
            }
            paramString = TextUtils.join("&", paramPairs);
            if (paramString == null) {
                paramString = "";
            }
        } else {
            paramString = "";
        }
        stringBuilder.append(paramString);
        stringBuilder.append('\n');
        ArrayList headerPairs = new ArrayList(header.size());
        for (Map.Entry it2 : (Set<Map.Entry>) header.entrySet()) {
            headerPairs.add(((String) it2.getKey()) + '=' + ((String) it2.getValue()));
        }
        stringBuilder.append(TextUtils.join("&", headerPairs));
        stringBuilder.append('\n');
        h_2.n("formatString=" + stringBuilder);
        String formatString = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(formatString, "formatString.toString()");
        byte[] bytes = formatString.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        String formatSha1 = HashHelper.bytesToHex(HashHelper.hash("SHA-1", bytes));
        h_2.n("formatSha1=".concat(formatSha1));
        String src = new StringBuilder("sha1\n").append(keyTime).append('\n').append(formatSha1).append('\n').toString();
        h_2.n("src=" + src);
        String secretKey = ticket.secretKey;
        // A ticket without secretKey fails here with NullPointerException, before any request is
        // sent.
        if (secretKey == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(keyTime, "msg");
        String signKey = HashHelper.bytesToHex(HashHelper.hmac("HmacSHA1", keyTime, secretKey));
        h_2.n("signKey derived");
        Intrinsics.checkNotNullParameter(src, "msg");
        String signature = HashHelper.bytesToHex(HashHelper.hmac("HmacSHA1", src, signKey));
        h_2.n("signature computed");
        String paramKeys = "";
        if (param != null) {
            Set keys = param.keySet();
            if (keys != null) {
                String joinedKeys = TextUtils.join(";", keys);
                if (joinedKeys != null) {
                    paramKeys = joinedKeys;
                }
            }
        }
        h_2.n("paramKeys=".concat(paramKeys));
        Set headerKeys = header.keySet();
        Intrinsics.checkNotNullExpressionValue(headerKeys, "headerMap.keys");
        String headerList = TextUtils.join(";", headerKeys);
        h_2.n("headerKeys=" + headerList);
        // The value starts with the algorithm, the secretId as access id, keyTime twice, and the
        // semicolon-joined lowercased header keys, for example content-type;host.
        StringBuilder authorization = new StringBuilder("q-sign-algorithm=sha1&q-ak=");
        authorization.append(ticket.secretId).append("&q-sign-time=").append(keyTime).append("&q-key-time=");
        authorization.append(keyTime).append("&q-header-list=").append(headerList).append("&q-url-param-list=");
        return com.tencent.beacon.pack.d_2.p(authorization, paramKeys, "&q-signature=", signature);
    }

    /**
     * POSTs an XML list that pairs etagList[i] with part number i+1, asking the server to assemble
     * the parts. Array position alone sets the numbering. An empty etagList still sends a
     * CompleteMultipartUpload element with no parts.
     */
    public static void completeMultipartUpload(TmpCosSecretInfo ticket, String cosPath, String uploadId, String[] etagList) {
        try {
            Intrinsics.checkNotNullParameter(ticket, "ticket");
            Intrinsics.checkNotNullParameter(cosPath, "cosPath");
            Intrinsics.checkNotNullParameter(uploadId, "uploadId");
            Intrinsics.checkNotNullParameter(etagList, "etagList");
            String message = "complete multipart upload of " + cosPath;
            Intrinsics.checkNotNullParameter(message, "msg");
            LoggerAdapter logger = DiagCore.loggerAdapter;
            if (logger != null) {
                logger.printDiagnoseLog("tddiag.cos", message, null);
            } else {
                Log.i("tddiag.cos", message);
            }
            String url = cosPath;
            TreeMap param = new TreeMap();
            TreeMap header = new TreeMap();
            String url2 = StringUtils.concat(url, "?uploadId=", uploadId);
            addParam("uploadId", uploadId, param);
            Request.Builder request = new Request.Builder();
            request.url(url2);
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host != null) {
                String path = uri.getPath();
                if (path != null) {
                    addHeader("Host", host, null, header);
                    addHeader("Content-Type", "application/xml", request, header);
                    StringWriter stringWriter = new StringWriter();
                    String xmlBody;
                    try {
                        XmlSerializer serializer = Xml.newSerializer();
                        serializer.setOutput(stringWriter);
                        // For two parts the body is an XML declaration, then
                        // CompleteMultipartUpload containing two Part elements, each with a
                        // PartNumber (1, then 2) and an ETag (etagList[0], then etagList[1]).
                        serializer.startDocument("utf-8", null);
                        serializer.startTag(null, "CompleteMultipartUpload");
                        int maxPartNum = etagList.length;
                        for (int i = 0; i < maxPartNum; i++) {
                            String partNum = String.valueOf(i + 1);
                            serializer.startTag(null, "Part").startTag(null, "PartNumber").text(partNum).endTag(null, "PartNumber").startTag(null, "ETag").text(etagList[i]).endTag(null, "ETag").endTag(null, "Part");
                        }
                        serializer.endTag(null, "CompleteMultipartUpload");
                        serializer.endDocument();
                        stringWriter.flush();
                        xmlBody = stringWriter.toString();
                        Intrinsics.checkNotNullExpressionValue(xmlBody, "it.toString()");
                    } catch (Throwable e) {
                        com.bumptech.glide.f.i(stringWriter, e);
                        throw e;
                    }
                    stringWriter.close();
                    // Content-Length and Content-MD5 can only be set once the body is serialized,
                    // and both must be added before buildAuthorization so that they are signed.
                    addHeader("Content-Length", String.valueOf(xmlBody.length()), request, header);
                    byte[] bytes = xmlBody.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                    String contentMd5 = Base64.encodeToString(HashHelper.hash("MD5", bytes), 2);
                    Intrinsics.checkNotNullExpressionValue(contentMd5, "Base64.encodeToString(this, Base64.NO_WRAP)");
                    addHeader("Content-MD5", contentMd5, request, header);
                    request.header("Authorization", buildAuthorization("post", path, param, header, ticket));
                    String securityToken = ticket.securityToken;
                    if (!(securityToken == null || securityToken.length() == 0)) {
                        String securityToken2 = ticket.securityToken;
                        if (securityToken2 != null) {
                            request.header("x-cos-security-token", securityToken2);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    request.post(RequestBody.create(xmlBody, (MediaType) null));
                    OkHttpClient.Builder client = new OkHttpClient.Builder();
                    client.interceptors().add(new RetryInterceptor(3));
                    Response response = new OkHttpClient(client).newCall(request.build()).execute();
                    try {
                        // Only the status code decides success here. The reply body is read only
                        // on failure, for the error message.
                        if (response.isSuccessful()) {
                            LoggerAdapter logger2 = DiagCore.loggerAdapter;
                            if (logger2 != null) {
                                logger2.printDiagnoseLog("tddiag.cos", "upload multipart finish", null);
                            } else {
                                Log.i("tddiag.cos", "upload multipart finish");
                            }
                        } else {
                            int code = response.code();
                            ResponseBody body = response.body();
                            String rsp;
                            try {
                                rsp = body != null ? body.string() : null;
                            } catch (Throwable e) {
                                com.bumptech.glide.f.i(body, e);
                                throw e;
                            }
                            com.bumptech.glide.f.i(body, null);
                            throw new IOException("complete multipart error code=" + code + " rsp=" + rsp);
                        }
                    } catch (Throwable e) {
                        com.bumptech.glide.f.i(response, e);
                        throw e;
                    }
                    response.close();
                } else {
                    throw new IOException(com.bumptech.glide.d_2.b("Invalid url ", cosPath));
                }
            } else {
                throw new IOException(com.bumptech.glide.d_2.b("Invalid url ", cosPath));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Puts the header into the signing map under its lowercased name with a URL-encoded value.
     * When request is non-null, it also sets the header on the request with the raw value.
     * Example: Content-Type application/zip is sent unchanged but signed as
     * content-type=application%2Fzip. With a null request, as for Host, the header is signed but
     * not set from here.
     */
    public static void addHeader(String key, String value, Request.Builder request, TreeMap header) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(value, "value");
        if (request != null) {
            request.header(key, value);
        }
        String lowerCase = key.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
        header.put(lowerCase, URLEncoder.encode(value, "UTF-8"));
    }

    /**
     * Adds a signed query parameter with a lowercased key and a URL-encoded value. It leaves the
     * request URL alone, which callers build themselves. A repeated key replaces the earlier
     * value.
     */
    public static void addParam(String key, String value, TreeMap param) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(value, "value");
        String lowerCase = key.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
        String encode = URLEncoder.encode(value, "UTF-8");
        Intrinsics.checkNotNullExpressionValue(encode, "URLEncoder.encode(value, \"UTF-8\")");
        param.put(lowerCase, encode);
    }

    /**
     * Creates totalParts slots and fills slot n-1 with the ETag of each Part whose PartNumber is
     * n. Slots for parts not in the reply stay null. A Part numbered outside 1..totalParts, a Part
     * with no number or an empty ETag, or malformed XML, aborts with IOException. A later Part
     * with the same number overwrites the earlier one. Example: totalParts 3 with parts 1 and 3
     * gives [E1, null, E3].
     */
    public static String[] parseUploadList(int totalParts, String xml) throws IOException {
        Intrinsics.checkNotNullParameter(xml, "xml");
        String[] etagList = new String[totalParts];
        for (int i = 0; i < totalParts; i++) {
            etagList[i] = null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != 1) {
                if (eventType == 2 && Intrinsics.areEqual(parser.getName(), "Part")) {
                    Pair it = parsePart(parser);
                    int partNum = ((Number) it.getFirst()).intValue();
                    String eTag = (String) it.getSecond();
                    if (1 <= partNum && totalParts >= partNum && eTag.length() > 0) {
                        etagList[partNum - 1] = eTag;
                    } else {
                        throw new IOException("parse upload list error");
                    }
                }
                // After parsePart returns, the parser sits on the Part end tag, and next() moves
                // past it.
                eventType = parser.next();
            }
            return etagList;
        } catch (XmlPullParserException e) {
            throw new IOException("parse upload list error");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so thrown is rethrown unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
