// Stand-in for Compose runtime-saveable's SaveableStateHolder (Compose is not served): composes a
// content under a key whose saved state it keeps.
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public interface SaveableStateHolder {
    void SaveableStateProvider(Object key, Function2 content, Composer composer, int changed);
}
