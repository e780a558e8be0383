/*
 * Writes one message to logcat under the HTTPDNS tag, appending a throwable's stack trace when
 * given and splitting text longer than 4000 characters into several println calls. The message is
 * printed once per entry of logAppenders, which starts with a single LogAppender added at class
 * load.
 */
package httpdns.log;

import app.parcel.HashHelper;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class LogcatBridge {
    public static final ArrayList<LogAppender> logAppenders = new ArrayList<>();
    static {
        logAppenders.add(new LogAppender());
    }

    public static void printLog(int level, String str, Throwable throwable) {

        String tag = "HTTPDNS";
        Iterator<LogAppender> iterator = logAppenders.iterator();
        while (true) {
            if (iterator.hasNext()) {
                LogAppender logAppender = (LogAppender) iterator.next();
                // Levels outside VERBOSE to ERROR, such as ASSERT, are skipped for this entry and
                // nothing is printed.
                if (level != Log.VERBOSE && level != Log.DEBUG && level != Log.INFO && level != Log.WARN && level != Log.ERROR) {
                    continue;
                }

                // The 23-character cut applies only to longer tags on SDK levels below 24;
                // "HTTPDNS" has 7 characters, so the tag stays whole.
                if ("HTTPDNS".length() > 23 && 24 > Build.VERSION.SDK_INT) {
                    tag = "HTTPDNS".substring(0, 23);
                }
                String message = str;
                if (throwable != null) {
                    message = HashHelper.newBuilder(str, "\n").append(Log.getStackTraceString(throwable)).toString();
                }
                // Messages of up to 4000 characters go out in a single println call.
                if (4000 >= message.length()) {
                    Log.println(level, tag, message);
                } else {
                    // Split into chunks of at most 4000 chars, breaking at newlines.
                    int length = message.length();
                    int i = 0;
                    while (i < length) {
                        // Character 10 is the newline. A 9000-character text with no newline
                        // prints as [0,4000), [4000,8000) and [8000,9000); with a newline at 5000
                        // in 6000 characters the pieces are [0,4000), [4000,5000) and [5001,6000),
                        // since i++ skips the newline itself.
                        int lineEnd = message.indexOf(10, i);
                        if (-1 == lineEnd) {
                            lineEnd = length;
                        }
                        int end;
                        do {
                            end = Math.min(lineEnd, i + 4000);
                            Log.println(level, tag, message.substring(i, end));
                            i = end;
                        } while (end < lineEnd);
                        i++;
                    }
                }
            }
            else {
                break;
            }
        }
    }

}
