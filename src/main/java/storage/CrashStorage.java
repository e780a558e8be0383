package storage;

import java.io.File;

/**
 * The crash reporter's files: marker files and reports live under rootDir.
 */
public final class CrashStorage {
    public final File rootDir;

    public CrashStorage(File rootDir) {
        this.rootDir = rootDir;
    }
}
