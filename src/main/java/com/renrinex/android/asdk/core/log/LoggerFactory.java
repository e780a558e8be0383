/*
 * Central logging sink: getLogger returns DefaultLogger instances, and all their entries reach
 * dispatchLog. dispatchLog calls the registered LoggedCallBack, then posts a LogWriteTask to a
 * handler it creates on first use. writeLogFile appends to hourly files in the folder that
 * initLogFactory sets up, so initLogFactory must run first. The converter methods flatten
 * throwables and formatted tuples into plain text.
 */
package com.renrinex.android.asdk.core.log;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.bridge.HandlerHolder;
import app.bridge.ThreadName;
import app.log.LogWriteTask;

import com.renrinex.android.asdk.base.ASDKPublic;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import logging.Logger2;
import logging.MessageTuple;

public class LoggerFactory implements ASDKPublic {

    /**
     * Set by initLogFactory and null until that runs.
     */
    public static String SAVE_FILE_PATH;

    /**
     * Shared by all loggers; while it is null, dispatchLog drops each entry, including the
     * file-write task.
     */
    public static LoggedCallBack loggedCallBack;

    public static Logger2 getLogger(String tag) {
        return new DefaultLogger(tag);
    }

    /**
     * Creates only the last folder level with mkdir, since the app files directory already exists;
     * an existing folder is left as it is.
     */
    public static void initLogFactory(Context context) {
        SAVE_FILE_PATH = context.getFilesDir().getAbsolutePath() + "/asdklog";
        File file = new File(SAVE_FILE_PATH);
        if (file.exists()) {
            return;
        }
        file.mkdir();
    }

    /**
     * Null is ignored, so this method cannot clear a callback once one is registered.
     */
    public static void setLoggedCallBack(LoggedCallBack loggedCallBack) {
        if (loggedCallBack == null) {
            return;
        }
        LoggerFactory.loggedCallBack = loggedCallBack;
    }

    public static void dispatchLog(int level, String tag, String msg) {
        if (loggedCallBack == null) {
            return;
        }
        loggedCallBack.onCallBack(level, tag, msg);
        // 懒加载日志写入线程的Handler
        Handler logWriteDBHandler;
        // Locking on HandlerHolder.class means concurrent first calls create one handler, not two.
        synchronized (HandlerHolder.class) {
            if (HandlerHolder.logWriteHandler == null) {
                HandlerHolder.logWriteHandler = HandlerHolder.createHandler(ThreadName.LogWriteDBHandler);
            }
            logWriteDBHandler = HandlerHolder.logWriteHandler;
        }
        logWriteDBHandler.post(new LogWriteTask(tag, level, msg, 1));

    }

    public static void writeLogFile(String tag, int level, String msg) {
        // Files are named by hour and opened for append, so entries from the same hour share a
        // file. Log.WARN with tag "asdk_pay" and msg "x" gives a line ending ":W-asdk_pay x", and
        // an empty tag leaves out both the tag and its space.
        try (FileWriter writer = new FileWriter(SAVE_FILE_PATH + "/" + new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(System.currentTimeMillis()) + ".txt", true)) {

            if (TextUtils.isEmpty(tag)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(System.currentTimeMillis()) + ":" +
                        levelToString(level) + "-" + msg + "\n");
            } else {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(System.currentTimeMillis()) + ":" +
                        levelToString(level) + "-" + tag + " " + msg + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String levelToString(int level) {
        switch (level) {
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.VERBOSE:
                return "V";
            // Levels not listed, such as Log.ASSERT, fall back to "I".
            default:
                return "I";
        }
    }

    /**
     * Null gives an empty string. Otherwise a non-empty message comes first, then up to 20 stack
     * frames, each tab-indented on its own line.
     */
    public static String convertThrowableToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            stringBuilder.append("message: ").append(throwable.getMessage()).append("\n");
        }
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        for (int i = 0; i < stackTraceElements.length; i++) {
            // Null frames are skipped but still count toward the limit, so a 35-frame trace yields
            // at most 20 lines.
            if (i >= 20) {
                break;
            }
            if (stackTraceElements[i] != null) {
                stringBuilder.append("\t\t").append(stackTraceElements[i].toString()).append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Null gives an empty string. The throwable's text follows the message after a newline, so a
     * tuple with only a throwable starts with a newline.
     */
    public static String convertTupleToStr(MessageTuple tuple) {
        if (tuple == null) {
            return "";
        }
        Throwable throwable = tuple.throwable;
        String s = tuple.message;
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(s)) {
            stringBuilder.append(s);
        }
        if (throwable != null) {
            stringBuilder.append("\n");
            stringBuilder.append(convertThrowableToString(throwable));
        }
        return stringBuilder.toString();
    }

}
