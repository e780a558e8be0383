package app.log;

import android.text.TextUtils;

import com.renrinex.android.asdk.core.log.LoggerFactory;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import zennenix.Diagnostics;

public final class LogWriteTask implements Runnable {


    @Override
    public final void run() {
        String message;
        // Only mode 0 writes the file here; every other value, negatives included, falls to the
        // default branch.
        switch (this.mode) {
            case 0:
                String content = this.content;
                FileWriter fileWriter = null;
                try {
                    // Append mode lets every entry written in the same clock hour collect in one
                    // file, e.g. any write from 14:00 to 14:59 goes to a file named with that date
                    // and " 14.txt".
                    fileWriter = new FileWriter(Diagnostics.logDirectory + "/" + new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(Long.valueOf(System.currentTimeMillis())) + ".txt", true);
                    boolean isEmpty = TextUtils.isEmpty(content);
                    int level = this.level;
                    message = this.tag;
                    // TextUtils.isEmpty is true for null as well as for "". Either way the line
                    // carries only the tag, e.g. level 6 with tag "x" gives "<timestamp>:E-x".
                    if (isEmpty) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Long.valueOf(System.currentTimeMillis()))).append(":");
                        String levelLetter = "V";
                        // Nested tests give the same mapping as the switch below: 2 stays V, 3
                        // gives D, 5 gives W, 6 gives E, and anything else gives I.
                        if (level != 2) {
                            if (level == 3) {
                                levelLetter = "D";
                            } else if (level != 5) {
                                if (level == 6) {
                                    levelLetter = "E";
                                } else {
                                    levelLetter = "I";
                                }
                            } else {
                                levelLetter = "W";
                            }
                        }
                        builder.append(levelLetter).append("-").append(message).append("\n");
                        fileWriter.write(builder.toString());
                        fileWriter.close();
                        return;
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Long.valueOf(System.currentTimeMillis()))).append(":");
                    String levelLetter = "I";
                    // Level 4 and every value outside 2–6 keep the default letter I.
                    switch (level) {
                        case 2:
                            levelLetter = "V";
                            break;
                        case 3:
                            levelLetter = "D";
                            break;
                        case 4:
                        default:
                            break;
                        case 5:
                            levelLetter = "W";
                            break;
                        case 6:
                            levelLetter = "E";
                            break;
                    }
                    // Content comes before the tag, joined by one space, e.g. content "a", tag "b"
                    // and level 5 give "<timestamp>:W-a b".
                    builder.append(levelLetter).append('-').append(content).append(' ').append(message).append('\n');
                    fileWriter.write(builder.toString());
                    fileWriter.close();
                    return;
                } catch (IOException e) {
                    // An IOException is only printed. The writer is closed if it was opened, and a
                    // failing close is ignored, so the exception never leaves run().
                    e.printStackTrace();
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return;
                }
            default:
                int level = this.level;
                message = this.tag;
                // Timestamps, level letters and storage are all left to LoggerFactory on this
                // path.
                LoggerFactory.writeLogFile(this.content, level, message);
                return;
        }
    }

    /**
     * Chooses the branch in run(): 0 for the hourly file, any other value for LoggerFactory.
     */
    public final int mode;
    public final String content;
    public final int level;
    public final String tag;

    public LogWriteTask(String content, int level, String tag, int mode) {
        this.mode =mode ;
        this.content = content;
        this.level=level;
        this.tag=tag;
    }
}
