/*
 * Base for HTTP requests whose body is multipart/form-data. encodeBody renders mParams into one
 * byte array. Each text field becomes a part with a text/plain UTF-8 header, and each file part is
 * copied from its stream after a header carrying its file name and content type. A closing
 * boundary line ends the body. The boundary is fixed per instance and shared by getBodyContentType
 * and the body, so the header and the parts agree.
 */
package com.dallevex.mtp.feedback.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Set;

import monitor.base.AbstractTracker;
import network.BaseRequest;
import app.shared2.SharedResources;

public abstract class BoundaryFunction extends BaseRequest {

    private static final String CHARSET = "UTF-8";
    private static final String TAG = "BoundaryFunction";
    private static final String LINE_FEED = "\r\n";
    private static final String DOUBLE_LINE = "--";
    private static final String DOUBLE_LINE_END = "--";
    /**
     * Built once per instance from the current time in milliseconds between "===" markers, so the
     * Content-Type header and the later body use the same value.
     */
    final String BOUNDARY = "===" + System.currentTimeMillis() + "===";

    MultipartParams mParams;

    public BoundaryFunction(MultipartParams params) {
        this.mParams = params;
    }

    /**
     * The header text is flushed through the writer before raw bytes go straight to output, since
     * both write into the same buffer and unflushed text would land after the file data. The
     * file's stream is closed once copied.
     */
    private void addSteamParams(PrintWriter writer, OutputStream output, String name, FilePart param,String boundary) throws Exception {
        writer.append(DOUBLE_LINE).append(boundary).append(LINE_FEED)
                .append("Content-Disposition: form-data; name=\"")
                .append(name).append("\"").append("; filename=\"").append(param.fileName).append("\"")
                .append(LINE_FEED).append("Content-Type: ")
                .append(param.contentType).append(LINE_FEED)
                .append(LINE_FEED).flush();
        InputStream input = param.stream;
        int bytesRead;
        // Copies in 4096-byte chunks until read returns -1.
        byte[] dataBuffer = new byte[4096];
        while (true) {
            bytesRead = input.read(dataBuffer);
            if(bytesRead == -1){
                break;
            }
            output.write(dataBuffer, 0, bytesRead);
        }
        output.flush();
        input.close();
        writer.append(LINE_FEED).flush();
    }

    private void addUrlParams(PrintWriter writer, String name, String param,String boundary) {
        writer.append(DOUBLE_LINE).append(boundary).append(LINE_FEED)
                .append("Content-Disposition: form-data; name=\"")
                .append(name).append("\"").append(LINE_FEED)
                .append("Content-Type: text/plain; charset=")
                .append(CHARSET).append(LINE_FEED)
                .append(LINE_FEED).append(param)
                .append(LINE_FEED).flush();
    }

    private byte[] toBody(MultipartParams params,String boundary) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PrintWriter's auto-flush applies only to println, printf and format, not append, which
        // is why every append chain ends with an explicit flush.
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(output, CHARSET), true);
        HashMap fields = params.params;
        // All text fields are written before any file, and the iteration order of each HashMap
        // decides the order within each group.
        for (String name : (Set<String>) fields.keySet()) {
            addUrlParams(writer, name, (String) fields.get(name),boundary);
        }
        HashMap files = params.files;
        for (String str : (Set<String>) files.keySet()) {
            addSteamParams(writer, output, str, (FilePart) files.get(str),boundary);
        }
        // Closing the writer flushes the final "--boundary--" line, so the bytes are read only
        // after it.
        writer.append(DOUBLE_LINE).append(boundary).append(DOUBLE_LINE_END).append(LINE_FEED).close();
        return output.toByteArray();
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] encodeBody() {
        try {
            return toBody(mParams,BOUNDARY);
        } catch (Exception e) {
            SharedResources.configStore.error(TAG, "get body onFail: %s", e);
        }
        return null;
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public abstract void onResponse(Object o, boolean z);

    @Override
    public abstract String getCacheKey();

    @Override
    public abstract String getUrl();
    @Override
    public AbstractTracker initDefaultTransporter() {
        return null;
    }
}
