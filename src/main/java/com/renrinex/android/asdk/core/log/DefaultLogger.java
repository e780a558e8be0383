/*
 * Logger2 implementation that turns each call into an Android priority, a prefixed tag and one
 * message string, then passes them to LoggerFactory.dispatchLog, which does nothing unless a
 * LoggedCallBack is registered. Overloads with arguments format through MessageFormatter and
 * flatten the resulting tuple with LoggerFactory.convertTupleToStr, while Throwable overloads
 * append trace text. Error, warn and info are always on. Debug is gated by isDebugEnabled, which
 * returns false, so every debug call does nothing.
 */
package com.renrinex.android.asdk.core.log;

import app.parcel.HashHelper;

import android.util.Log;

import messages.MessageFormatter;
import com.renrinex.android.asdk.base.ASDKPublic;

import logging.Logger2;

import v1.DisplayUtils;

public class DefaultLogger implements Logger2, ASDKPublic {

    /**
     * Fixed at construction and used as the tag of every entry this logger sends; getName returns
     * it as well.
     */
    public final String tag;

    public DefaultLogger(String tag) {
        // Combines the "asdk_" prefix with the caller's tag through DisplayUtils.join, so each
        // logger's tag carries that prefix.
        this.tag = DisplayUtils.join("asdk_", tag);
    }

    /**
     * Raw entry point: the caller picks the priority, such as Log.ERROR, and the text is sent
     * without any formatting.
     */
    @Override
    public void log(int priority, String msg) {
        LoggerFactory.dispatchLog(priority, tag, msg);
    }

    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void error(String msg) {
        LoggerFactory.dispatchLog(Log.ERROR, tag, msg);
    }

    /**
     * Wraps the single argument in an array so it takes the same MessageFormatter path as the
     * varargs overload.
     */
    public void error(String msg, Object arg) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg}));
        LoggerFactory.dispatchLog(Log.ERROR, tag, message);
    }

    public void error(String msg, Object arg1, Object arg2) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg1, arg2}));
        LoggerFactory.dispatchLog(Log.ERROR, tag, message);
    }

    public void error(String msg, Object... arg) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, arg));
        LoggerFactory.dispatchLog(Log.ERROR, tag, message);
    }

    /**
     * Unlike the warn, info and debug Throwable overloads, this one appends the full
     * Log.getStackTraceString output after a newline, instead of the summary of at most 20 frames
     * from convertThrowableToString.
     */
    @Override
    public void error(String msg, Throwable t) {
        String message = HashHelper.newBuilder(msg, "\n").append(Log.getStackTraceString(t)).toString();
        LoggerFactory.dispatchLog(Log.ERROR, tag, message);
    }

    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String msg) {
        LoggerFactory.dispatchLog(Log.WARN, tag, msg);
    }

    @Override
    public void warn(String msg, Object arg) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg}));
        LoggerFactory.dispatchLog(Log.WARN, tag, message);
    }

    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg1, arg2}));
        LoggerFactory.dispatchLog(Log.WARN, tag, message);
    }

    public void warn(String msg, Object... arg) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, arg));
        LoggerFactory.dispatchLog(Log.WARN, tag, message);
    }

    /**
     * Sends two entries: a "---crash---" entry whose tag is msg, then msg, a comma and the trace
     * summary of at most 20 frames under this logger's own tag.
     */
    @Override
    public void warn(String msg, Throwable t) {
        String throwable = LoggerFactory.convertThrowableToString(t);
        LoggerFactory.dispatchLog(Log.WARN, msg, "---crash---");
        LoggerFactory.dispatchLog(Log.WARN, tag, msg + "," + throwable);
    }

    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void info(String msg) {
        LoggerFactory.dispatchLog(Log.INFO, tag, msg);
    }

    @Override
    public void info(String msg, Object arg) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg}));
        LoggerFactory.dispatchLog(Log.INFO, tag, message);
    }

    @Override
    public void info(String msg, Object arg1, Object arg2) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg1, arg2}));
        LoggerFactory.dispatchLog(Log.INFO, tag, message);
    }

    public void info(String msg, Object... arg) {
        String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, arg));
        LoggerFactory.dispatchLog(Log.INFO, tag, message);
    }

    /**
     * Same two-entry shape as warn with a Throwable, but at INFO level.
     */
    public void info(String msg, Throwable t) {
        String throwable = LoggerFactory.convertThrowableToString(t);
        LoggerFactory.dispatchLog(Log.INFO, msg, "---crash---");
        LoggerFactory.dispatchLog(Log.INFO, tag, msg + "," + throwable);
    }

    /**
     * Always false, so every debug overload returns before it formats or dispatches anything;
     * returning true here would turn all of them on at once.
     */
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void debug(String msg) {
        if (isDebugEnabled()) {
            LoggerFactory.dispatchLog(Log.DEBUG, tag, msg);
        }
    }

    public void debug(String msg, Object arg) {
        // Formatting happens inside the check, so while debug is off the arguments are never
        // turned into text.
        if (isDebugEnabled()) {
            String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg}));
            LoggerFactory.dispatchLog(Log.DEBUG, tag, message);
        }
    }

    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        if (isDebugEnabled()) {
            String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, new Object[]{arg1, arg2}));
            LoggerFactory.dispatchLog(Log.DEBUG, tag, message);
        }
    }

    @Override
    public void debug(String msg, Object... arg) {
        if (isDebugEnabled()) {
            String message = LoggerFactory.convertTupleToStr(MessageFormatter.format(msg, arg));
            LoggerFactory.dispatchLog(Log.DEBUG, tag, message);
        }
    }

    @Override
    public void debug(String msg, Throwable t) {
        if (isDebugEnabled()) {
            String throwable = LoggerFactory.convertThrowableToString(t);
            LoggerFactory.dispatchLog(Log.DEBUG, msg, "---crash---");
            LoggerFactory.dispatchLog(Log.DEBUG, tag, msg + "," + throwable);
        }
    }

    public String getName() {
        return tag;
    }

}
