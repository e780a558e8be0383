/*
 * Accepts file names that start with the prefix and end with the suffix. A null name is rejected.
 */
package app.monitor;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter
        implements FilenameFilter {

    public final String prefix;
    public final String suffix;

    public PrefixSuffixFilter(String pre, String suf) {
        prefix = pre;
        suffix = suf;
    }

    @Override
    public final boolean accept(File dir, String name) {
        if (name == null) {
            return false;
        }
        return name.startsWith(prefix) && name.endsWith(suffix);
    }
}
