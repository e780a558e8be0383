// Stand-in for Jetpack Compose runtime's ChangeList (Compose is not served): the operations a
// composition records for its applier (b). The stand-in composer changes nodes directly and applies
// no change list.
package androidx.compose.runtime.changelist;

public final class ChangeList {
    public final Operations b = new Operations(16);
}
