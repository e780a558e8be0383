/*
 * Log path: the storage root with "/Log/" appended, computed once when the class loads.
 */
package app.monitor;

import storage.StoragePaths;

public abstract class LogDirectory {

    public static final String LOG_DIR = StoragePaths.getRootDir().concat("/Log/");
}
