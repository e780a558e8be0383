/*
 * Text fields and file parts that BoundaryFunction writes into a multipart body.
 */
package com.dallevex.mtp.feedback.http;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

public final class MultipartParams {
    public HashMap params;
    public HashMap files;
    public final void addFile(ByteArrayInputStream byteArrayInputStream, String fileName, String contentType) {
        HashMap hashMap = this.files;
        FilePart filePart = new FilePart();
        filePart.stream = byteArrayInputStream;
        filePart.fileName = fileName;
        filePart.contentType = contentType;
        // Every file goes under the key "file", so a second addFile replaces the first; files must
        // already be assigned, since addFile does not create the map.
        hashMap.put("file", filePart);
    }
}
