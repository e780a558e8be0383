/*
 * fetchPatch never returns normally: each call throws an AssertionError saying that a downloader
 * implementation must be configured.
 */
package app.dispatch4;

import yads.dp0;
import yads.f03;
import yads.x11;

abstract public class PatchLoader {
    public static f03 fetchPatch(dp0 holder, String key, x11 options) {
        throw new AssertionError("To load patch you must provide implementation of DivDownloader to your DivConfiguration. ");
    }
}
