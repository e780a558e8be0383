/*
 * File name filter that accepts names starting with prefix and ending with suffix.
 */
package app.monitor5;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter implements FilenameFilter {
	public final String prefix;
	public final String suffix;

	public PrefixSuffixFilter(String prefix, String suffix) {
		this.prefix = prefix;
		this.suffix = suffix;
	}

	@Override
	public final boolean accept(File dir, String name) {
		if(name == null) {
			return false;
		}
		// A null name is rejected above. The prefix and suffix may overlap: with "ab" and "bc",
		// the name "abc" passes.
		return name.startsWith(prefix) && name.endsWith(suffix);
	}
}
