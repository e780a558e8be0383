/*
 * One file entry of a multipart body: its bytes, file name and content type.
 */
package com.dallevex.mtp.feedback.http;

import java.io.ByteArrayInputStream;

public final class FilePart {
    public ByteArrayInputStream stream;
    public String fileName;
    public String contentType;
}
