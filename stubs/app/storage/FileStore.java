// Stand-in: the crash reporter's on-disk store (Firebase Crashlytics' file store) that
// app.storage.EventStore writes its events into. Crashlytics is not served. It keeps the session
// and report directories under one root directory.
package app.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File primaryReportsDir;
    public final File secondaryReportsDir;

    public FileStore(File rootDir) {
        this.sessionsDir = makeDir(new File(rootDir, "sessions"));
        this.reportsDir = makeDir(new File(rootDir, "reports"));
        this.primaryReportsDir = makeDir(new File(rootDir, "primary-reports"));
        this.secondaryReportsDir = makeDir(new File(rootDir, "secondary-reports"));
    }

    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** The named file in the session's directory; the directory is made when missing. */
    public File getSessionFile(String sessionId, String fileName) {
        return new File(makeDir(new File(sessionsDir, sessionId)), fileName);
    }

    /** The items of a directory listing; a failed listing (null) gives an empty list. */
    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /** Deletes a file, or a directory with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
