// Stand-in for the ANR SDK's stack-file handler (the SDK is not served): e() notes the stack file's time,
// d() reads it, b() hands it to the handler, which keeps the last result; a() records a failure code.
package com.aegis.verbanr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class VerbAnrHandler {
    public int lastCode;
    public String lastMessage;
    public String lastStack;

    private static long stackTime;
    private static String stack;

    public static void e(File file, long time) {
        stackTime = time;
    }

    public static void d(File file) throws IOException {
        stack = new String(Files.readAllBytes(file.toPath()));
    }

    public static void b(long time, VerbAnrHandler handler, File file) {
        handler.lastStack = stack;
        handler.lastCode = 0;
        handler.lastMessage = file.getAbsolutePath() + "@" + (time - stackTime);
    }

    public void a(int code, String message) {
        lastCode = code;
        lastMessage = message;
    }
}
