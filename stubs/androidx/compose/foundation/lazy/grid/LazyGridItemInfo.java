// Stand-in for Compose foundation's LazyGridItemInfo (see stubs/androidx/compose): one visible item of
// a lazy grid; its size is packed as width in the high 32 bits and height in the low 32 bits.
package androidx.compose.foundation.lazy.grid;

public interface LazyGridItemInfo {
    int getRow();

    int getColumn();

    long getSize_YbymL2g();
}
