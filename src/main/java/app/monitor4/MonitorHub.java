package app.monitor4;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.compose.ui.graphics.LinearGradient;


import clock.TimeSource;

import com.bumptech.glide.h_2;

import digest.AppContextProvider;

import intrinsics.Intrinsics;

import logging.Logger2;

import text.font.ThreadUtil;

import text.Charsets;
import text.StringSearch;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements many unrelated single-method interfaces; several methods act differently depending on
 * mode, so one instance is created per mode value. The program builds mode 13 (UploadManager: the
 * event queue's clock) and calls the static file helpers; the other roles are set aside in
 * MonitorHubRoles.
 */
public final class MonitorHub implements TimeSource {

    public final int mode;

    public MonitorHub(int mode) {
        this.mode = mode;
    }

    /**
     * Mirrors getBuglyDir but caches in e_2.d and takes its context from the Application held in
     * e_2.f_3. Failures are logged with stack traces instead of printed.
     */
    public static String getRootDir() {
        if (com.bumptech.glide.e_2.d.length() == 0) {
            String rootDir;
            if (!TextUtils.isEmpty(com.bumptech.glide.e_2.e)) {
                rootDir = com.bumptech.glide.e_2.e;
            } else {
                File sdCardFile = null;
                try {
                    Application app = com.bumptech.glide.e_2.f_3;
                    Context appContext;
                    if (app != null && (appContext = app.getApplicationContext()) != null) {
                        sdCardFile = appContext.getExternalFilesDir("/Tencent/VelleVel");
                    }

                    com.bumptech.glide.e_2.e = (sdCardFile != null) ? sdCardFile.getAbsolutePath() : null;
                } catch (Throwable t) {
                    Logger2.L.errorWithStack("VelleVel_common_FileUtil", t);
                }

                try {
                    if (com.bumptech.glide.e_2.e == null) {
                        sdCardFile = null;
                        Application app = com.bumptech.glide.e_2.f_3;
                        Context appContext;
                        if (app != null && (appContext = app.getApplicationContext()) != null) {
                            sdCardFile = appContext.getDir("Tencent_VelleVel", Context.MODE_PRIVATE);
                        }

                        com.bumptech.glide.e_2.e = (sdCardFile != null) ? sdCardFile.getAbsolutePath() : null;
                    }
                } catch (Throwable t) {
                    Logger2.L.errorWithStack("VelleVel_common_FileUtil", t);
                }

                StringBuilder sdCardPath = new StringBuilder().append(com.bumptech.glide.e_2.e).append(File.separator);
                String newRootDir = "main";
                try {
                    Application app = com.bumptech.glide.e_2.f_3;
                    if (app != null && !ThreadUtil.isMainProcess(app)) {
                        String processName = ThreadUtil.getProcessName();
                        byte[] nameBytes = processName.getBytes(Charsets.UTF_8);
                        Intrinsics.e("this as java.lang.String).getBytes(charset)", nameBytes);
                        String hashed = AppContextProvider.hash(nameBytes);
                        if (hashed != null) {
                            newRootDir = hashed;
                        } else if (StringSearch.contains(processName, ":", false)) {
                            String suffix = processName.substring(StringSearch.indexOf(6, processName, ":") + 1);
                            Intrinsics.e("this as java.lang.String).substring(startIndex)", suffix);
                            newRootDir = suffix;
                        }
                    }
                } catch (Throwable t) {
                    Logger2.L.errorWithStack("VelleVel_common_FileUtil", t);
                }

                com.bumptech.glide.e_2.e = sdCardPath.append(newRootDir).toString();
                Logger2.L.logInfo(new String[]{"VelleVel_common_FileUtil",
                        androidx.activity.b.w("Process: ", ThreadUtil.getProcessName(), " ,SDPath: ")
                                .append(com.bumptech.glide.e_2.e).toString()});
                // Stores "" rather than null so the next call can retry resolution.
                rootDir = (com.bumptech.glide.e_2.e != null) ? com.bumptech.glide.e_2.e : "";
            }

            com.bumptech.glide.e_2.d = (rootDir != null) ? rootDir : "";
        }

        return com.bumptech.glide.e_2.d;
    }

    /**
     * Best-effort recursive delete: children first, then the directory itself. Every failure is
     * swallowed, so files may remain without any signal to the caller.
     */
    public static void deleteRecursively(File rootDir) {
        if (rootDir != null && rootDir.exists()) {
            if (rootDir.isFile()) {
                try {
                    rootDir.delete();
                } catch (Throwable t) {
                }

                return;
            }

            File[] listFiles = null;
            try {
                listFiles = rootDir.listFiles();
            } catch (Throwable t) {
            }

            if (listFiles != null) {
                for (File childFile : listFiles) {
                    deleteRecursively(childFile);
                }
            }
            try {
                rootDir.delete();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Closes the reader on both success and failure. On failure the original throwable is rethrown
     * after f.i closes the reader.
     */
    public static String readStreamText(BufferedInputStream input) throws IOException {
        InputStreamReader reader = new InputStreamReader(input);
        String text;
        try {
            text = readReader(reader, 8192);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                com.bumptech.glide.f.i(reader, t);
            }
        }
        reader.close();
        return text;
    }

    /**
     * A read failure is only printed; the partial text is still returned and the reader is closed
     * afterwards.
     */
    public static String readReader(InputStreamReader input, int bufferSize) throws IOException {
        StringBuffer buffer = new StringBuffer(1024);
        BufferedReader reader = new BufferedReader(input, bufferSize);

        try {
            for (String line : (ArrayList<String>) h_2.B(reader)) {
                buffer.append(line);
                buffer.append("\n");
            }
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    com.bumptech.glide.f.i(reader, e);
                }
            }
        }
        reader.close();

        String text = buffer.toString();
        Intrinsics.e("sb.toString()", text);
        return text;
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    public static LinearGradient createLinearGradient(List colors) {
        // Offsets are packed with x in the high and y in the low 32 bits.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        return new LinearGradient(colors, null, start, end, 0);
    }

}
